// Stand-in for the graph library the view code is built on: a directed graph.
package n.graph;

import java.util.ArrayList;
import java.util.List;

public class NodeEdgeGraph {
    private final List<Node> nodes = new ArrayList<>();
    private final List<Edge> edges = new ArrayList<>();

    public Node createNode() {
        Node node = new Node();
        nodes.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        return edge;
    }

    public NodeIterator nodes() {
        return new NodeIterator(nodes);
    }

    public EdgeIterator edges() {
        return new EdgeIterator(edges);
    }
}
