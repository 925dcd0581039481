// Stand-in for the graph library the view code is built on: the caller's layout algorithm.
package n.layout;

public interface LayoutAlgorithm {
    // Changes context.getLayout(); the graph's own geometry stays as it is.
    void layout(LayoutContext context);
}
