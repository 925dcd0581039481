// Stand-in for the graph library the view code is built on: a rectangle, also a label's box and a label placement.
package n.geom;

public class Bounds {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Bounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Bounds size() {
        return new Bounds(0, 0, width, height);
    }

    public Bounds bounds() {
        return this;
    }
}
