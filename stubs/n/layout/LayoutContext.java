// Stand-in for the graph library the view code is built on: a graph to lay out and a copy of its geometry for the algorithm to change.
package n.layout;

import n.graph.NodeEdgeGraph;

public class LayoutContext {
    private final NodeEdgeGraph graph;
    private final GraphGeometry layout;

    public LayoutContext(NodeEdgeGraph graph, GraphGeometry geometry) {
        this.graph = graph;
        this.layout = new GraphGeometry(geometry);
    }

    public NodeEdgeGraph getGraph() {
        return graph;
    }

    public GraphGeometry getLayout() {
        return layout;
    }
}
