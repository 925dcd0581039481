/*
 * A Swing component tied to one ViewGraph; it repaints on every animation frame, including the
 * last.
 */
package app.graph.render;

import javax.swing.JComponent;

/**
 * Shows a ViewGraph and repaints after each frame of an animation it listens to.
 */
public class GraphView extends JComponent implements n.anim.AnimationListener {
    private ViewGraph graph;

    public GraphView(ViewGraph graph) {
        this.graph = graph;
    }

    public ViewGraph getGraph() {
        return this.graph;
    }

    // Fires the bound property "graph".
    public void setGraph(ViewGraph graph) {
        ViewGraph oldGraph = this.graph;
        this.graph = graph;
        firePropertyChange("graph", oldGraph, graph);
    }

    public void frameShown(boolean last) {
        repaint();
    }
}
