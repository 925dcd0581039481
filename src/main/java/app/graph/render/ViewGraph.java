/*
 * A node-edge graph that owns one geometry for its whole life, plus a list of change listeners it
 * calls on update.
 */
package app.graph.render;

import java.util.ArrayList;
import java.util.List;

/**
 * The graph a GraphView shows, with its geometry.
 */
public class ViewGraph extends n.graph.NodeEdgeGraph {
    /**
     * Final and created once, so a geometry fetched earlier stays the graph's live geometry.
     */
    private final n.layout.GraphGeometry geometry = new n.layout.GraphGeometry();
    private final List listeners = new ArrayList();

    public n.layout.GraphGeometry getGeometry() {
        return this.geometry;
    }

    public void addGraphListener(GraphListener listener) {
        this.listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        this.listeners.remove(listener);
    }

    // Tells the listeners that the graph changed. A listener may remove itself while it is told.
    public void update() {
        // Iterating over a copy lets a listener remove itself without a
        // ConcurrentModificationException, as GraphCellEditor does when cancelling. A listener
        // added during the call is not told this time.
        Object[] listeners = this.listeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((GraphListener) listeners[i]).graphChanged();
        }
    }
}
