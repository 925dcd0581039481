// Stand-in for the graph library the view code is built on: walks the edges of a graph.
package n.graph;

import java.util.List;

public class EdgeIterator {
    private final List<Edge> edges;
    private int index;

    EdgeIterator(List<Edge> edges) {
        this.edges = edges;
    }

    public boolean isValid() {
        return index < edges.size();
    }

    public Edge currentEdge() {
        return edges.get(index);
    }

    public void advance() {
        index++;
    }
}
