/*
 * Acts only on the last frame. The realizer is stopped before the graph is updated, so listeners
 * see the final geometry, and they are told once per morph.
 */
package app.graph.render;

/**
 * After the last frame, stops the realizer and tells the graph's listeners.
 */
class RealizerAnimationListener implements n.anim.AnimationListener {
    private final GraphRealizer realizer;
    private final ViewGraph graph;

    RealizerAnimationListener(GraphRealizer realizer, ViewGraph graph) {
        this.realizer = realizer;
        this.graph = graph;
    }

    public void frameShown(boolean last) {
        if (last) {
            this.realizer.stop();
            this.graph.update();
        }
    }
}
