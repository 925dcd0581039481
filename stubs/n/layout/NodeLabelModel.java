// Stand-in for the graph library the view code is built on: places a node label at an offset from the node's upper left corner.
package n.layout;

import n.geom.Bounds;
import n.geom.Position;

public class NodeLabelModel {
    public Bounds placement(Bounds size, NodeGeometry node, Position offset) {
        return new Bounds(node.x + offset.x, node.y + offset.y, size.width, size.height);
    }
}
