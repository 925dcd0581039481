// Stand-in for the graph library the view code is built on: a point, or an offset.
package n.geom;

public class Position {
    public final double x;
    public final double y;

    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
