/*
 * Runs several parts of the library once each and prints one numbered line per step. The steps
 * share one calls list, so step 2 prints only what came after step 1's three entries. Steps 3 to 6
 * share one ViewGraph, its live GraphGeometry and one GraphView whose repaint only counts frames.
 * The registries are process-wide singletons, so steps 1 and 2 remove what they added. Steps 9 and
 * 10 reach package-private types through reflection and method handles.
 */
import app.graph.render.BU;
import app.graph.render.BendHandler;
import app.graph.render.BoundsOverlay;
import app.graph.render.ConfigurableNodeRealizer;
import app.graph.render.ConfigurationRegistry;
import app.graph.render.DefaultBendHandler;
import app.graph.render.GraphCellEditor;
import app.graph.render.GraphRealizer;
import app.graph.render.GraphView;
import app.graph.render.LayoutSupport;
import app.graph.render.PathCalculator;
import app.graph.render.ProfileListener;
import app.graph.render.Router;
import app.graph.render.RouterRegistry;
import app.graph.render.ViewGraph;
import com.intellij.cipher.DateCodes;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import n.geom.Bounds;
import n.geom.Position;
import n.graph.Node;
import n.layout.EdgeGeometry;
import n.layout.EdgeLabelGeometry;
import n.layout.EdgeLabelModel;
import n.layout.GraphGeometry;
import n.layout.NodeGeometry;
import n.layout.NodeLabelGeometry;
import n.layout.NodeLabelModel;

/**
 * Runs each job of the library once and prints what it computed. Build first with mvn -B verify,
 * then: java -cp target/classes examples/GraphExample.java
 */
public class GraphExample {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // 1. Node realizer configurations
        List<String> calls = new ArrayList<>();
        ConfigurationRegistry configurations = ConfigurationRegistry.INSTANCE;
        // A raw map keyed by the Class of the implemented interface; the customizer is stored
        // under BU.class.
        Map map = configurations.newConfigurationMap();
        BU customizer = realizer -> calls.add("customizer");
        map.put(BU.class, customizer);
        configurations.addConfiguration("rounded", map);
        ConfigurableNodeRealizer nodeRealizer = new ConfigurableNodeRealizer() {
            protected void configurationChanged() { calls.add("configurationChanged"); }
            protected void invalidate() { calls.add("invalidate"); }
        };
        // The same name is applied twice, yet the printed calls hold each hook once, in the order
        // customizer, configurationChanged, invalidate, as the registry test also expects.
        configurations.setConfiguration(nodeRealizer, "rounded");
        configurations.setConfiguration(nodeRealizer, "rounded");
        System.out.println("1 configurations: names " + configurations.getConfigurationNames()
                + ", BU found " + (configurations.lookupConfigurationValue("rounded", BU.class) == customizer)
                + ", applied twice: " + calls);
        // ConfigurationRegistry.INSTANCE is shared by the whole process, so the name is removed to
        // leave the registry as it was found.
        configurations.removeConfiguration("rounded");

        // 2. Router profiles
        RouterRegistry routers = RouterRegistry.INSTANCE;
        // Starts from the default factories so the profile has its usual components, then adds a
        // listener that records each application.
        Map factories = routers.createDefaultFactories();
        factories.put(ProfileListener.class, (ProfileListener) router -> calls.add("profileApplied"));
        routers.addProfile("orthogonal", factories);
        Router router = new Router() {
            protected void update() { calls.add("update"); }
        };
        routers.applyProfile(router, "orthogonal");
        routers.applyProfile(router, "orthogonal");
        // Ends up holding either the exception message or "accepted", so the printed line shows
        // whether addProfile took a map with a BendHandler but no PathCalculator.
        String refused;
        try {
            Map withoutPathCalculator = new HashMap();
            withoutPathCalculator.put(BendHandler.class, new DefaultBendHandler());
            routers.addProfile("broken", withoutPathCalculator);
            refused = "accepted";
        } catch (IllegalArgumentException e) {
            refused = e.getMessage();
        }
        // subList(3, ...) skips the three entries that step 1 left in calls; if step 1 records a
        // different number, this index must change with it.
        System.out.println("2 router profiles: names " + routers.getProfileNames()
                + ", BendHandler " + routers.getComponent("orthogonal", BendHandler.class).getClass().getSimpleName()
                + ", applied twice: " + calls.subList(3, calls.size()) + ", without a PathCalculator: " + refused);
        routers.removeProfile("orthogonal");

        // A view of three nodes in a column, joined by two edges, each node and edge labelled.
        ViewGraph graph = new ViewGraph();
        GraphGeometry geometry = graph.getGeometry();
        // Three nodes in a column at y 0, 100 and 200, each 30 by 30, each with a 40 by 10 label
        // placed at (0, 32).
        Node[] nodes = {graph.createNode(), graph.createNode(), graph.createNode()};
        for (int i = 0; i < nodes.length; i++) {
            geometry.setNodeGeometry(nodes[i], new NodeGeometry(0, 100 * i, 30, 30));
            geometry.setNodeLabelGeometries(nodes[i], new NodeLabelGeometry(new NodeLabelModel(), new Bounds(0, 0, 40, 10), new Position(0, 32)));
        }
        for (int i = 1; i < nodes.length; i++) {
            n.graph.Edge edge = graph.createEdge(nodes[i - 1], nodes[i]);
            // The ports sit at the bottom of the upper node and the top of the lower one (offsets
            // 15 and -15). The single bend lies 20 to the left at the midpoint: y 50 for the first
            // edge and 150 for the second.
            geometry.setEdgeGeometry(edge, new EdgeGeometry(new Position(0, 15), new Position(0, -15), new Position(-20, 100 * i - 50)));
            geometry.setEdgeLabelGeometries(edge, new EdgeLabelGeometry(new EdgeLabelModel(), new Bounds(0, 0, 20, 10), new Position(5, -5)));
        }
        int[] repaints = {0};
        // repaint is overridden so that each animation frame, which GraphView.frameShown turns
        // into a repaint, only bumps the counter.
        GraphView view = new GraphView(graph) {
            public void repaint() { repaints[0]++; }
        };
        int[] graphChanges = {0};
        graph.addGraphListener(() -> graphChanges[0]++);

        // 3. Layout morph: the nodes move to a row.
        GraphGeometry row = new GraphGeometry();
        for (int i = 0; i < nodes.length; i++) {
            row.setNodeGeometry(nodes[i], new NodeGeometry(60 * i, 0, 30, 30));
        }
        GraphRealizer morph = new GraphRealizer();
        morph.setDuration(100);
        // The print that follows reads positions and counters straight away, so it relies on
        // startWith returning after the last frame.
        morph.startWith(view, row);
        System.out.println("3 layout morph: nodes at " + positions(graph) + " after " + repaints[0]
                + " frames, graph listeners told " + graphChanges[0] + " time(s)");

        // 4. Layout bounds, with a negative width so the first node starts the rectangle
        Rectangle2D bounds = new GraphRealizer() {
            Rectangle2D bounds() { return computeBounds(graph, geometry, new Rectangle2D.Double(0, 0, -1, -1)); }
        }.bounds();
        System.out.println("4 layout bounds: " + bounds);

        // 5. Layout run: an algorithm that puts the nodes on a diagonal
        new LayoutSupport().doLayout(view, context -> {
            int i = 0;
            for (n.graph.NodeIterator it = context.getGraph().nodes(); it.isValid(); it.advance(), i++) {
                context.getLayout().setNodeGeometry(it.currentNode(), new NodeGeometry(40 * i, 40 * i, 30, 30));
            }
        }, result -> System.out.print("5 layout run: listener heard a layout, "),
                () -> System.out.println("nodes at " + positions(graph) + ", done runnable ran"));

        // 6. Editing in a view: replacing the view's graph ends the edit.
        GraphCellEditor editor = new GraphCellEditor();
        editor.startEditing(view);
        boolean editingBefore = editor.isEditing();
        // Replacing the graph fires the view's "graph" property change, which ends the edit, so
        // the second flag printed is false.
        view.setGraph(new ViewGraph());
        System.out.println("6 editing: editing " + editingBefore + " before the graph was replaced, " + editor.isEditing() + " after");

        // 7. Bounds overlay painted at scale 2
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D gfx = image.createGraphics();
        // The graphics are scaled by 2 and the overlay is painted at scale 2, so the stroke is 0.5
        // user units, one device pixel wide. The frame's left edge at user x 5 lands on device
        // column 10, and row 20 is user y 10, inside the frame. So (10,20) is expected in the
        // style colour, while (11,20) and (20,20) show the black background.
        gfx.scale(2, 2);
        BoundsOverlay overlay = new BoundsOverlay(Color.RED);
        overlay.addFrame(5, 5, 10, 10);
        overlay.paint(gfx, 2);
        gfx.dispose();
        // The alpha byte is masked off so that %06x prints only the RGB part.
        System.out.printf("7 bounds overlay: pixel (10,20) %06x, (11,20) %06x, (20,20) %06x%n",
                image.getRGB(10, 20) & 0xffffff, image.getRGB(11, 20) & 0xffffff, image.getRGB(20, 20) & 0xffffff);

        // 8. Date code state
        DateCodes.setState(0);
        int stateZero = DateCodes.stateCode();
        DateCodes.setState(5);
        System.out.println("8 date codes: state code " + stateZero + " at state 0, " + DateCodes.stateCode() + " at state " + DateCodes.getState());

        // 9. and 10. These types are package-private, for their package's own callers; the example reaches them by reflection.
        Class filterType = Class.forName("com.intellij.ide.bitmask.EventFilter");
        MethodHandles.Lookup inFilter = MethodHandles.privateLookupIn(filterType, MethodHandles.lookup());
        // Each call on the proxy runs the interface's own default body for that method, bound to
        // the proxy, so the printed results are the defaults with nothing overridden.
        InvocationHandler noOverrides = (proxy, method, methodArgs) ->
                inFilter.unreflectSpecial(method, filterType).bindTo(proxy).invokeWithArguments(methodArgs);
        Object filter = Proxy.newProxyInstance(filterType.getClassLoader(), new Class[] {filterType}, noOverrides);
        List<String> accepted = new ArrayList<>();
        for (java.lang.reflect.Method hook : filterType.getDeclaredMethods()) {
            // Parameters of type long get 0L and all others get null; a hook with another
            // primitive parameter type would make invoke throw on the null.
            Object[] hookArgs = new Object[hook.getParameterCount()];
            for (int i = 0; i < hookArgs.length; i++) {
                hookArgs[i] = hook.getParameterTypes()[i] == long.class ? (Object) 0L : null;
            }
            hook.setAccessible(true);
            accepted.add(hook.getName() + "=" + hook.invoke(filter, hookArgs));
        }
        System.out.println("9 event filters: " + accepted);
        System.out.println("10 switch tables: severity " + table("com.intellij.ide.bitmask.SeverityOrdinalMap", "severityOrdinals")
                + ", license type " + table("com.intellij.ide.licensing.LicenseEnumMaps", "licenseTypeOrdinals")
                + ", activation source " + table("com.intellij.ide.licensing.LicenseEnumMaps", "activationSourceOrdinals"));
    }

    /**
     * Lists each node's current x and y as "(x,y)" in node iteration order, separated by spaces.
     * It reads the geometry at call time, so it shows whatever the last step left.
     */
    static String positions(ViewGraph graph) {
        List<String> positions = new ArrayList<>();
        for (n.graph.NodeIterator it = graph.nodes(); it.isValid(); it.advance()) {
            NodeGeometry node = graph.getGeometry().nodeGeometry(it.currentNode());
            positions.add("(" + node.getX() + "," + node.getY() + ")");
        }
        return String.join(" ", positions);
    }

    /**
     * Reads a static int[] field by name, making it accessible first; a missing class or field
     * throws out of main.
     */
    static String table(String className, String fieldName) throws Exception {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return Arrays.toString((int[]) field.get(null));
    }
}
