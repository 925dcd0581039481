/*
 * Holds animation settings (selection model, duration, enabled, animated and three flags) and
 * mirrors each into a GraphRealizerDelegate once initialize creates one. Setters store the value
 * and forward it only when a delegate exists, and initialize copies all stored values in, so
 * settings may be made before or after it. start plays this object through an AnimationRunner that
 * also notifies the view and a RealizerAnimationListener. stop drops the delegate, after which
 * start and run do nothing until initialize or startWith is called again. computeBounds measures a
 * graph and its labels under a given geometry.
 */
package app.graph.render;

import java.awt.geom.Rectangle2D;

public class GraphRealizer implements n.anim.Animatable {
	private n.graph.SelectionModel selectionModel;

	private long duration;

	private boolean enabled;

	private boolean flagN;

	private boolean animated;

	private boolean flagX;

	private boolean flagV;

	private static final boolean DEFAULT_ENABLED = true;

	private static final long DEFAULT_DURATION = 300;

	private static final boolean DEFAULT_FLAG = true;

	private GraphRealizerDelegate delegate;

	public GraphRealizer() {
		// Duration defaults to 300, and enabled, flagN and flagV to true; animated and flagX start
		// false.
		this.duration = DEFAULT_DURATION;
		this.enabled = DEFAULT_ENABLED;
		this.flagN = DEFAULT_FLAG;
		this.flagV = DEFAULT_FLAG;
	}

	public GraphRealizer(final GraphView view,
			final n.layout.GraphGeometry target) {
		this();
		// Creates the delegate right away, so start can be called without startWith.
		this.initialize(view, target);
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
		if (this.delegate != null)
			this.delegate.setEnabled(enabled);
	}

	public long getDuration() {
		return this.duration;
	}

	public void setDuration(final long duration) {
		this.duration = duration;
		if (this.delegate != null)
			this.delegate.setDuration(duration);
	}

	public n.graph.SelectionModel getSelectionModel() {
		return this.selectionModel;
	}

	public void setSelectionModel(final n.graph.SelectionModel selectionModel) {
		this.selectionModel = selectionModel;
		if (this.delegate != null)
			this.delegate.setSelectionModel(selectionModel);
	}

	public boolean isAnimated() {
		return this.animated;
	}

	public void setAnimated(final boolean animated) {
		this.animated = animated;
		if (this.delegate != null)
			this.delegate.setAnimated(animated);
	}

	public void run() {
		if (this.delegate != null)
			this.delegate.run();
	}

	// Grows rect to enclose all nodes, edges and their labels; a negative width starts it at the first node.
	protected Rectangle2D computeBounds(final n.graph.NodeEdgeGraph graph,
			final n.layout.GraphGeometry geometry, final Rectangle2D rect) {
		n.graph.NodeIterator nodes = graph.nodes();
		while (nodes.isValid()) {
			final n.layout.NodeGeometry nr = geometry.nodeGeometry(nodes
					.currentNode());
			// Only a negative width resets the rect, to the first node's frame; width is then at
			// least zero, so later nodes just extend it. Example: rect (0,0,-1,-1) and a node at
			// (10,20) sized 30x40 give (10,20,30,40).
			if (rect.getWidth() < 0)
				rect.setFrame(nr.getX(), nr.getY(), nr.getWidth(),
						nr.getHeight());
			rect.add(nr.getX(), nr.getY());
			rect.add(nr.getX() + nr.getWidth(), nr.getY()
					+ nr.getHeight());
			final n.layout.NodeLabelGeometry[] labels = geometry.nodeLabelGeometries(nodes
					.currentNode());
			if (labels != null && labels.length > 0) {
				for (int i = 0; i < labels.length; i++) {
					// Each label's box is placed by its model against the node geometry and
					// parameter, and both corners of the result are added.
					final n.geom.Bounds bnd =
							labels[i].labelModel()
									.placement(labels[i].box().size(),
											nr, labels[i].modelParameter())
									.bounds();
					rect.add(bnd.x, bnd.y);
					rect.add(bnd.x + bnd.width, bnd.y
							+ bnd.height);
				}
			}
			nodes.advance();
		}
		n.graph.EdgeIterator edges = graph.edges();
		while (edges.isValid()) {
			final n.layout.EdgeLabelGeometry[] elrs = geometry
					.edgeLabelGeometries(edges.currentEdge());
			final n.layout.EdgeGeometry er = geometry
					.edgeGeometry(edges.currentEdge());
			final n.layout.NodeGeometry sourceNR =
					geometry.nodeGeometry(edges.currentEdge().sourceNode());
			final n.layout.NodeGeometry targetNR =
					geometry.nodeGeometry(edges.currentEdge().targetNode());
			// Ports are offsets from the node centre: a source node at (10,20) sized 30x40 with
			// port (5,0) adds the point (30,40).
			rect.add(sourceNR.getX() + 0.5 * sourceNR.getWidth()
					+ er.sourcePort().x, sourceNR.getY() + 0.5
					* sourceNR.getHeight() + er.sourcePort().y);
			rect.add(targetNR.getX() + 0.5 * targetNR.getWidth()
					+ er.targetPort().x, targetNR.getY() + 0.5
					* targetNR.getHeight() + er.targetPort().y);
			for (int i = 0; i < er.bendCount(); i++) {
				final n.geom.Position p = er.bend(i);
				rect.add(p.x, p.y);
			}
			if (elrs != null && elrs.length > 0) {
				for (int i = 0; i < elrs.length; i++) {
					// Edge labels are placed against the edge geometry and both end nodes.
					final n.geom.Bounds bnd =
							elrs[i].labelModel()
									.placement(elrs[i].box()
											.size(),
											er, sourceNR,
											targetNR,
											elrs[i]
													.modelParameter())
									.bounds();
					rect.add(bnd.x, bnd.y);
					rect.add(bnd.x + bnd.width, bnd.y
							+ bnd.height);
				}
			}
			edges.advance();
		}
		return rect;
	}

	public void setScale(final double scale) {
		if (this.delegate != null)
			this.delegate.setScale(scale);
	}

	public void stop() {
		if (this.delegate != null) {
			this.delegate.stop();
			// With the delegate gone, later setters only store their values locally.
			this.delegate = null;
		}
	}

	public void start() {
		if (this.delegate != null) {
			final n.anim.AnimationRunner animator =
					new n.anim.AnimationRunner();
			animator.addAnimationListener(this.delegate.view);
			animator.addAnimationListener(new RealizerAnimationListener(this,
					this.delegate.graph));
			// When enabled, the decorated form of this is played; otherwise this itself is played.
			// The return keeps it from being played twice.
			if (this.enabled) {
				animator.play(n.anim.Animations.decorate(this));
				return;
			}
			animator.play(this);
		}
	}

	public void startWith(final GraphView view,
			final n.layout.GraphGeometry target) {
		this.initialize(view, target);
		this.start();
	}

	protected void initialize(final GraphView view,
			final n.layout.GraphGeometry target) {
		// Any earlier delegate is overwritten, and the values below are pushed from this object's
		// stored fields.
		this.delegate = new GraphRealizerDelegate(view, target,
				this);
		this.delegate.setFlagX(this.isFlagX());
		this.delegate.setSelectionModel(this.getSelectionModel());
		this.delegate.setEnabled(this.isEnabled());
		this.delegate.setDuration(this.getDuration());
		this.delegate.setAnimated(this.isAnimated());
		this.delegate.setFlagV(this.isFlagV());
		this.delegate.setFlagN(this.isFlagN());
	}

	public boolean isFlagX() {
		return this.flagX;
	}

	public void setFlagX(final boolean flagX) {
		this.flagX = flagX;
		if (this.delegate != null)
			this.delegate.setFlagX(flagX);
	}

	public boolean isFlagV() {
		return this.flagV;
	}

	public void setFlagV(final boolean flagV) {
		this.flagV = flagV;
		if (this.delegate != null)
			this.delegate.setFlagV(flagV);
	}

	public boolean isFlagN() {
		return this.flagN;
	}

	public void setFlagN(final boolean flagN) {
		this.flagN = flagN;
		if (this.delegate != null)
			this.delegate.setFlagN(flagN);
	}
}
