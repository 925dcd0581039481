/*
 * Performs the morph in three steps that must run in order. run records each node's current
 * geometry, setScale places nodes part of the way along, and stop applies the whole target, edges
 * and labels included. Between steps the start geometries live in the start map, and the target is
 * never changed. The setting fields are package-private so that GraphRealizer and the tests can
 * read them directly.
 */
package app.graph.render;

import java.util.HashMap;
import java.util.Map;

/**
 * Moves the nodes of a view's graph from where run finds them to where the target geometry puts
 * them. Holds the settings GraphRealizer hands on.
 */
class GraphRealizerDelegate {
    final GraphView view;
    final ViewGraph graph;
    private final n.layout.GraphGeometry target;
    private final Map start = new HashMap();
    n.graph.SelectionModel selectionModel;
    long duration;
    boolean enabled;
    boolean flagN;
    boolean animated;
    boolean flagX;
    boolean flagV;

    GraphRealizerDelegate(GraphView view, n.layout.GraphGeometry target, GraphRealizer owner) {
        this.view = view;
        this.graph = view.getGraph();
        this.target = target;
    }

    // Takes each node's current geometry as the start of the move.
    void run() {
        for (n.graph.NodeIterator nodes = this.graph.nodes(); nodes.isValid(); nodes.advance()) {
            this.start.put(nodes.currentNode(), this.graph.getGeometry().nodeGeometry(nodes.currentNode()));
        }
    }

    // Puts each node the target places at the point scale of the way from its start to its target.
    void setScale(double scale) {
        for (n.graph.NodeIterator nodes = this.graph.nodes(); nodes.isValid(); nodes.advance()) {
            n.layout.NodeGeometry from = (n.layout.NodeGeometry) this.start.get(nodes.currentNode());
            n.layout.NodeGeometry to = this.target.nodeGeometry(nodes.currentNode());
            if (from != null && to != null) {
                this.graph.getGeometry().setNodeGeometry(nodes.currentNode(), new n.layout.NodeGeometry(
                        from.getX() + scale * (to.getX() - from.getX()), from.getY() + scale * (to.getY() - from.getY()),
                        from.getWidth(), from.getHeight()));
            }
        }
    }

    // Puts nodes and edges where the target puts them.
    void stop() {
        // Uses the same copy step as a layout run, so nodes and edges that the target has no entry
        // for keep their geometry.
        new LayoutSupport().applyLayout(this.graph, this.target);
    }

    void setSelectionModel(n.graph.SelectionModel selectionModel) {
        this.selectionModel = selectionModel;
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setFlagN(boolean flagN) {
        this.flagN = flagN;
    }

    void setAnimated(boolean animated) {
        this.animated = animated;
    }

    void setFlagX(boolean flagX) {
        this.flagX = flagX;
    }

    void setFlagV(boolean flagV) {
        this.flagV = flagV;
    }
}
