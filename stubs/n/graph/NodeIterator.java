// Stand-in for the graph library the view code is built on: walks the nodes of a graph.
package n.graph;

import java.util.List;

public class NodeIterator {
    private final List<Node> nodes;
    private int index;

    NodeIterator(List<Node> nodes) {
        this.nodes = nodes;
    }

    public boolean isValid() {
        return index < nodes.size();
    }

    public Node currentNode() {
        return nodes.get(index);
    }

    public void advance() {
        index++;
    }
}
