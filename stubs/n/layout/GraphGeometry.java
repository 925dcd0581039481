// Stand-in for the graph library the view code is built on: the geometry of a graph's nodes, edges and labels.
package n.layout;

import java.util.HashMap;
import java.util.Map;

import n.graph.Edge;
import n.graph.Node;

public class GraphGeometry {
    private final Map<Node, NodeGeometry> nodeGeometries = new HashMap<>();
    private final Map<Node, NodeLabelGeometry[]> nodeLabelGeometries = new HashMap<>();
    private final Map<Edge, EdgeGeometry> edgeGeometries = new HashMap<>();
    private final Map<Edge, EdgeLabelGeometry[]> edgeLabelGeometries = new HashMap<>();

    public GraphGeometry() {
    }

    // A copy of the given geometry; the geometries it holds do not change, so they are shared.
    public GraphGeometry(GraphGeometry source) {
        nodeGeometries.putAll(source.nodeGeometries);
        nodeLabelGeometries.putAll(source.nodeLabelGeometries);
        edgeGeometries.putAll(source.edgeGeometries);
        edgeLabelGeometries.putAll(source.edgeLabelGeometries);
    }

    public NodeGeometry nodeGeometry(Node node) {
        return nodeGeometries.get(node);
    }

    public void setNodeGeometry(Node node, NodeGeometry geometry) {
        nodeGeometries.put(node, geometry);
    }

    public NodeLabelGeometry[] nodeLabelGeometries(Node node) {
        return nodeLabelGeometries.get(node);
    }

    public void setNodeLabelGeometries(Node node, NodeLabelGeometry... labels) {
        nodeLabelGeometries.put(node, labels);
    }

    public EdgeGeometry edgeGeometry(Edge edge) {
        return edgeGeometries.get(edge);
    }

    public void setEdgeGeometry(Edge edge, EdgeGeometry geometry) {
        edgeGeometries.put(edge, geometry);
    }

    public EdgeLabelGeometry[] edgeLabelGeometries(Edge edge) {
        return edgeLabelGeometries.get(edge);
    }

    public void setEdgeLabelGeometries(Edge edge, EdgeLabelGeometry... labels) {
        edgeLabelGeometries.put(edge, labels);
    }
}
