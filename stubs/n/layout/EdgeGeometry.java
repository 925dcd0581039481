// Stand-in for the graph library the view code is built on: an edge's ports, offsets from the node centres, and its bends, absolute points.
package n.layout;

import n.geom.Position;

public class EdgeGeometry {
    private final Position sourcePort;
    private final Position targetPort;
    private final Position[] bends;

    public EdgeGeometry(Position sourcePort, Position targetPort, Position... bends) {
        this.sourcePort = sourcePort;
        this.targetPort = targetPort;
        this.bends = bends.clone();
    }

    public Position sourcePort() {
        return sourcePort;
    }

    public Position targetPort() {
        return targetPort;
    }

    public int bendCount() {
        return bends.length;
    }

    public Position bend(int i) {
        return bends[i];
    }
}
