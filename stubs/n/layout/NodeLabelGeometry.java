// Stand-in for the graph library the view code is built on: a node label's box, model and model parameter.
package n.layout;

import n.geom.Bounds;
import n.geom.Position;

public class NodeLabelGeometry {
    private final NodeLabelModel model;
    private final Bounds box;
    private final Position parameter;

    public NodeLabelGeometry(NodeLabelModel model, Bounds box, Position parameter) {
        this.model = model;
        this.box = box;
        this.parameter = parameter;
    }

    public NodeLabelModel labelModel() {
        return model;
    }

    public Bounds box() {
        return box;
    }

    public Position modelParameter() {
        return parameter;
    }
}
