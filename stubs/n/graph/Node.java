// Stand-in for the graph library the view code is built on: a node of a NodeEdgeGraph.
package n.graph;

public class Node {
}
