/*
 * Tests GraphRealizer on a two-node graph whose view records node a's x at each repaint, one entry
 * per animation frame. The morph test runs with easing on and off. The settings test reads the
 * private delegate field by reflection. The bounds tests call computeBounds directly.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import n.geom.Bounds;
import n.geom.Position;
import n.graph.Edge;
import n.graph.Node;
import n.graph.SelectionModel;
import n.layout.EdgeGeometry;
import n.layout.EdgeLabelGeometry;
import n.layout.EdgeLabelModel;
import n.layout.GraphGeometry;
import n.layout.NodeGeometry;
import n.layout.NodeLabelGeometry;
import n.layout.NodeLabelModel;
import org.junit.jupiter.api.Test;

class GraphRealizerTest {
    private final ViewGraph graph = new ViewGraph();
    private final Node a = graph.createNode();
    private final Node b = graph.createNode();
    private final Edge edge = graph.createEdge(a, b);
    private final List<Double> frames = new ArrayList<>();
    /**
     * GraphView repaints once per frame, and each repaint appends a's current x, so frames holds
     * the path of the animation.
     */
    private final GraphView view = new GraphView(graph) {
        public void repaint() {
            frames.add(graph.getGeometry().nodeGeometry(a).getX());
        }
    };

    GraphRealizerTest() {
        graph.getGeometry().setNodeGeometry(a, new NodeGeometry(10, 20, 30, 40));
        graph.getGeometry().setNodeGeometry(b, new NodeGeometry(100, 20, 10, 10));
        // The source port lies 20 left of a's centre at x 25, which gives the bounds test's left
        // edge of 5; the bend at y -30 gives its top.
        graph.getGeometry().setEdgeGeometry(edge, new EdgeGeometry(new Position(-20, 0), new Position(0, 0), new Position(50, -30)));
    }

    @Test
    void morphMovesPlacedNodesFrameByFrameEasedWhileEnabledThenStops() {
        for (boolean enabled : new boolean[] {true, false}) {
            // a is reset on each pass because the previous pass left it at the target.
            graph.getGeometry().setNodeGeometry(a, new NodeGeometry(0, 0, 10, 10));
            frames.clear();
            int[] told = {0};
            GraphListener listener = () -> told[0]++;
            graph.addGraphListener(listener);
            GraphGeometry target = new GraphGeometry();
            target.setNodeGeometry(a, new NodeGeometry(100, 50, 10, 10));
            EdgeGeometry straight = new EdgeGeometry(new Position(0, 0), new Position(0, 0));
            target.setEdgeGeometry(edge, straight);
            GraphRealizer realizer = new GraphRealizer();
            realizer.setEnabled(enabled);
            // The expected arrays below have four entries, so a duration of 80 is expected to give
            // four frames.
            realizer.setDuration(80);

            realizer.startWith(view, target);

            double[] expected = new double[4];
            for (int i = 0; i < 4; i++) {
                double t = (i + 1) / 4.0;
                // When enabled, cosine easing is applied to the linear fraction t. For example,
                // the first frame has t 0.25, giving 100 times (1 - cos(π/4)) / 2, about 14.64,
                // against 25 when disabled. The last frame reaches 100 either way.
                expected[i] = 100 * (enabled ? (1 - Math.cos(Math.PI * t)) / 2 : t);
            }
            assertArrayEquals(expected, frames.stream().mapToDouble(Double::doubleValue).toArray(), 1e-9);
            // y 50 and b's unchanged x of 100 come from stop applying the target, which has no
            // entry for b; the edge ends up holding the target's own EdgeGeometry object.
            assertEquals(50, graph.getGeometry().nodeGeometry(a).getY());
            assertEquals(100, graph.getGeometry().nodeGeometry(b).getX());
            assertSame(straight, graph.getGeometry().edgeGeometry(edge));
            // Listeners are told exactly once, after the last frame.
            assertEquals(1, told[0]);
            // Calling setScale after the morph has ended does not move a back toward its start.
            realizer.setScale(0);
            assertEquals(100, graph.getGeometry().nodeGeometry(a).getX());
            // Removed so that only the new pass's listener is registered during the next pass.
            graph.removeGraphListener(listener);
        }
    }

    @Test
    void settingsReachTheDelegateWhetherSetBeforeOrAfterInitialize() throws Exception {
        GraphRealizer realizer = new GraphRealizer();
        SelectionModel selection = new SelectionModel() {
        };
        realizer.setSelectionModel(selection);
        realizer.setDuration(7);
        realizer.setEnabled(true);
        realizer.setFlagN(true);
        realizer.setAnimated(true);
        realizer.setFlagX(true);
        realizer.setFlagV(true);
        // Settings made before initialize must reach the delegate that initialize creates;
        // settings made afterwards go straight to it.
        realizer.initialize(view, new GraphGeometry());
        // The order follows the settings helper: selection model, duration, enabled, flagN,
        // animated, flagX, flagV.
        assertEquals(Arrays.asList(selection, 7L, true, true, true, true, true), settings(realizer));

        realizer.setSelectionModel(null);
        realizer.setDuration(9);
        realizer.setEnabled(false);
        realizer.setFlagN(false);
        realizer.setAnimated(false);
        realizer.setFlagX(false);
        realizer.setFlagV(false);
        assertEquals(Arrays.asList(null, 9L, false, false, false, false, false), settings(realizer));
    }

    @Test
    void afterStopRunSetScaleAndStartDoNothing() {
        GraphGeometry target = new GraphGeometry();
        target.setNodeGeometry(a, new NodeGeometry(100, 50, 10, 10));
        // Built with a view and target; stop alone applies the target to the graph.
        GraphRealizer realizer = new GraphRealizer(view, target);
        realizer.stop();
        assertEquals(100, graph.getGeometry().nodeGeometry(a).getX());
        // a is moved back by hand so that any later step moving it would show up.
        graph.getGeometry().setNodeGeometry(a, new NodeGeometry(0, 0, 10, 10));

        realizer.run();
        realizer.setScale(1);
        realizer.start();
        assertEquals(0, graph.getGeometry().nodeGeometry(a).getX());
        // No frames were recorded, so start after stop shows no animation.
        assertTrue(frames.isEmpty());
    }

    @Test
    void boundsEncloseNodesLabelsPortsAndBendsFromTheFirstNodeOnANegativeWidth() {
        // b's label is 20 wide at offset 20, and the edge label sits 40 down; both lie outside the
        // nodes, so the bounds must grow to enclose them.
        graph.getGeometry().setNodeLabelGeometries(b, new NodeLabelGeometry(new NodeLabelModel(), new Bounds(0, 0, 20, 10), new Position(20, 0)));
        graph.getGeometry().setEdgeLabelGeometries(edge, new EdgeLabelGeometry(new EdgeLabelModel(), new Bounds(0, 0, 10, 10), new Position(0, 40)));

        // The empty rectangle of width -1 keeps the origin out of the result: the expected x is 5,
        // not 0.
        Rectangle2D bounds = new GraphRealizer().computeBounds(graph, graph.getGeometry(), new Rectangle2D.Double(0, 0, -1, -1));

        // node label right to 140, source port left to 5, bend up to -30, edge label down to 82.5
        assertEquals(new Rectangle2D.Double(5, -30, 135, 112.5), bounds);
    }

    @Test
    void boundsOfAnEmptyGraphAreTheGivenRectangle() {
        Rectangle2D rect = new Rectangle2D.Double(1, 2, 3, 4);
        // With no nodes, the same rectangle object is returned, and it is left unchanged.
        assertSame(rect, new GraphRealizer().computeBounds(new ViewGraph(), new GraphGeometry(), rect));
        assertEquals(new Rectangle2D.Double(1, 2, 3, 4), rect);
    }

    /**
     * Reads the delegate that GraphRealizer keeps privately and lists its settings in a fixed
     * order for comparison.
     */
    private static List<Object> settings(GraphRealizer realizer) throws Exception {
        Field field = GraphRealizer.class.getDeclaredField("delegate");
        field.setAccessible(true);
        GraphRealizerDelegate d = (GraphRealizerDelegate) field.get(realizer);
        return Arrays.asList(d.selectionModel, d.duration, d.enabled, d.flagN, d.animated, d.flagX, d.flagV);
    }
}
