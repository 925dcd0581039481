/*
 * A Rectangle that paints itself by handing its integer bounds, its scale and the painter's style
 * to the overlay's painter.
 */
package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class PaintableBounds extends Rectangle implements Paintable {
	public double scale;

	int index;
	private final BoundsOverlay overlay;

	PaintableBounds(final BoundsOverlay overlay) {
		this.overlay = overlay;
	}

	public void paint(final Graphics2D gfx) {
		BoundsOverlay.getPainter(this.overlay).paintBounds(gfx, this.x,
				this.y, this.width, this.height,
				this.scale, BoundsOverlay.getPainter(this.overlay).style);
	}
}
