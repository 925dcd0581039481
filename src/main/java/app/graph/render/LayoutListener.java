/*
 * Receives the geometry applied by a layout run that doLayout started.
 */
package app.graph.render;

public interface LayoutListener {
    // Told the layout that was applied to the graph.
    void layoutDone(n.layout.GraphGeometry result);
}
