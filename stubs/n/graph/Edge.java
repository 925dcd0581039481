// Stand-in for the graph library the view code is built on: an edge between two nodes.
package n.graph;

public class Edge {
    private final Node source;
    private final Node target;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node sourceNode() {
        return source;
    }

    public Node targetNode() {
        return target;
    }
}
