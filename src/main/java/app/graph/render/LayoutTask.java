/*
 * run builds a LayoutContext on the target graph and its geometry and lets the algorithm fill it.
 * It passes the context to realizeNode and only then records the layout as result. onDone runs
 * last in every case. Subclasses supply realizeNode and may replace onDone.
 */
package app.graph.render;

/**
 * Runs a layout algorithm on a copy of a graph's geometry and hands the result to realizeNode.
 */
abstract class LayoutTask {
    private final GraphView view;
    final ViewGraph target;
    private final n.layout.LayoutAlgorithm layouter;
    private final boolean flag;
    n.layout.GraphGeometry result;

    LayoutTask(LayoutSupport owner, GraphView view, ViewGraph graph, n.layout.LayoutAlgorithm layouter, boolean flag) {
        this.view = view;
        this.target = graph;
        this.layouter = layouter;
        this.flag = flag;
    }

    // onDone runs when the algorithm throws too; result then stays null and the exception reaches
    // the caller.
    void run() {
        try {
            n.layout.LayoutContext context = new n.layout.LayoutContext(this.target, this.target.getGeometry());
            this.layouter.layout(context);
            realizeNode(context);
            // Set after realizeNode, so result stays null if either the algorithm or realizeNode
            // throws.
            this.result = context.getLayout();
        } finally {
            onDone();
        }
    }

    protected abstract void realizeNode(n.layout.LayoutContext context);

    /**
     * By default it only repaints the view.
     */
    protected void onDone() {
        this.view.repaint();
    }
}
