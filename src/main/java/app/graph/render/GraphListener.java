/*
 * The callback that ViewGraph.update invokes; GraphCellEditor uses one to end edits.
 */
package app.graph.render;

public interface GraphListener {
    // Told by ViewGraph.update() that the graph changed.
    void graphChanged();
}
