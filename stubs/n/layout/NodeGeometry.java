// Stand-in for the graph library the view code is built on: the rectangle a node takes.
package n.layout;

import n.geom.Bounds;

public class NodeGeometry extends Bounds {
    public NodeGeometry(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
