// Stand-in for the graph library the view code is built on: places an edge label at an offset from the middle between the edge's two ports.
package n.layout;

import n.geom.Bounds;
import n.geom.Position;

public class EdgeLabelModel {
    public Bounds placement(Bounds size, EdgeGeometry edge, NodeGeometry source, NodeGeometry target, Position offset) {
        double middleX = (source.x + source.width / 2 + edge.sourcePort().x + target.x + target.width / 2 + edge.targetPort().x) / 2;
        double middleY = (source.y + source.height / 2 + edge.sourcePort().y + target.y + target.height / 2 + edge.targetPort().y) / 2;
        return new Bounds(middleX + offset.x, middleY + offset.y, size.width, size.height);
    }
}
