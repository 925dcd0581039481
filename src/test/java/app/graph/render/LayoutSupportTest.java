/*
 * Tests that LayoutSupport.doLayout runs a layout algorithm against a copy of the view graph's
 * geometry and applies that copy to the graph only when the algorithm returns normally. It then
 * checks that the listener and the finishing callback are called after that. Each test gets a
 * fresh graph holding one node at the origin and a self-loop edge. A shared events list records
 * view repaints, graph-change notices and the two callbacks, so the tests can assert the order of
 * those calls.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import n.geom.Bounds;
import n.geom.Position;
import n.graph.Edge;
import n.graph.Node;
import n.layout.EdgeGeometry;
import n.layout.GraphGeometry;
import n.layout.NodeGeometry;
import n.layout.NodeLabelGeometry;
import n.layout.NodeLabelModel;
import org.junit.jupiter.api.Test;

class LayoutSupportTest {
    private final ViewGraph graph = new ViewGraph();
    private final Node node = graph.createNode();
    private final Edge loop = graph.createEdge(node, node);
    private final List<String> events = new ArrayList<>();
    /**
     * Repaint is overridden only to log it, so the tests can see where a repaint falls against the
     * graph listener.
     */
    private final GraphView view = new GraphView(graph) {
        public void repaint() {
            events.add("repaint");
        }
    };
    /**
     * This is the starting geometry moved 50 along x, so reading an x of 0 or 50 tells whether the
     * layout reached the graph.
     */
    private final NodeGeometry moved = new NodeGeometry(50, 0, 10, 10);

    LayoutSupportTest() {
        graph.getGeometry().setNodeGeometry(node, new NodeGeometry(0, 0, 10, 10));
        graph.addGraphListener(() -> events.add("graph changed"));
    }

    @Test
    void algorithmLaysOutACopyThatIsAppliedThenEveryoneIsTold() {
        NodeLabelGeometry label = new NodeLabelGeometry(new NodeLabelModel(), new Bounds(0, 0, 5, 5), new Position(0, 0));
        EdgeGeometry bent = new EdgeGeometry(new Position(0, 0), new Position(0, 0), new Position(30, 30));
        GraphGeometry[] heard = new GraphGeometry[1];

        new LayoutSupport().doLayout(view, context -> {
            context.getLayout().setNodeGeometry(node, moved);
            context.getLayout().setNodeLabelGeometries(node, label);
            context.getLayout().setEdgeGeometry(loop, bent);
            // Inside the algorithm the graph still shows x 0, so the algorithm writes into a copy
            // and not into the graph's own geometry.
            assertEquals(0, graph.getGeometry().nodeGeometry(node).getX());
        }, result -> {
            events.add("layout done");
            heard[0] = result;
        }, () -> events.add("done"));

        // The very same instances come back, so the laid-out geometries are put into the graph as
        // they are and not rebuilt.
        assertSame(moved, graph.getGeometry().nodeGeometry(node));
        assertSame(label, graph.getGeometry().nodeLabelGeometries(node)[0]);
        assertSame(bent, graph.getGeometry().edgeGeometry(loop));
        assertSame(moved, heard[0].nodeGeometry(node));
        // The repaint and the graph-change notice both come before the listener, and the finishing
        // callback comes last.
        assertEquals(List.of("repaint", "graph changed", "layout done", "done"), events);
    }

    @Test
    void throwingAlgorithmStillRunsDoneButTellsTheListenerNothing() {
        RuntimeException failure = new RuntimeException("layout failed");

        // doLayout rethrows the algorithm's own exception object, which the next assertSame
        // checks.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new LayoutSupport().doLayout(view, context -> {
            context.getLayout().setNodeGeometry(node, moved);
            throw failure;
        }, result -> events.add("layout done"), () -> events.add("done")));

        assertSame(failure, thrown);
        // After a failure the repaint and the graph change still happen and done still runs, but
        // the listener is skipped.
        assertEquals(List.of("repaint", "graph changed", "done"), events);
        // The move made before the throw never reaches the graph, since x stays 0.
        assertEquals(0, graph.getGeometry().nodeGeometry(node).getX());
    }
}
