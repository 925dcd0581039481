/*
 * doLayout wraps the view, its graph and the algorithm in a DoneNotifyingRealizer and runs it at
 * once, so the layout is applied before doLayout returns. applyLayout is the copy step that the
 * morph's stop uses as well.
 */
package app.graph.render;

/**
 * Lays out the graph of a GraphView and applies the result to it.
 */
public class LayoutSupport {
    /**
     * The listener hears the applied layout; done runs afterwards, and also when the algorithm
     * throws.
     */
    public void doLayout(GraphView view, n.layout.LayoutAlgorithm layouter, LayoutListener listener, Runnable done) {
        new DoneNotifyingRealizer(this, view, view.getGraph(), layouter, false, listener, done).run();
    }

    // Copies the geometry the layout holds for each node and edge, labels included, into the graph.
    void applyLayout(ViewGraph target, n.layout.GraphGeometry layout) {
        // Writes into the graph's live geometry, so the view sees the change without further
        // calls.
        n.layout.GraphGeometry geometry = target.getGeometry();
        for (n.graph.NodeIterator nodes = target.nodes(); nodes.isValid(); nodes.advance()) {
            n.graph.Node node = nodes.currentNode();
            // Only entries the layout has are copied, so a node or edge absent from it keeps its
            // geometry. The morph test finds the target's very EdgeGeometry object in the graph
            // afterwards.
            if (layout.nodeGeometry(node) != null)
                geometry.setNodeGeometry(node, layout.nodeGeometry(node));
            if (layout.nodeLabelGeometries(node) != null)
                geometry.setNodeLabelGeometries(node, layout.nodeLabelGeometries(node));
        }
        for (n.graph.EdgeIterator edges = target.edges(); edges.isValid(); edges.advance()) {
            n.graph.Edge edge = edges.currentEdge();
            if (layout.edgeGeometry(edge) != null)
                geometry.setEdgeGeometry(edge, layout.edgeGeometry(edge));
            if (layout.edgeLabelGeometries(edge) != null)
                geometry.setEdgeLabelGeometries(edge, layout.edgeLabelGeometries(edge));
        }
    }
}
