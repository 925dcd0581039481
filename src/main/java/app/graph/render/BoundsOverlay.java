/*
 * Collects rectangles and paints them all through one shared Painter. addFrame wraps each
 * rectangle in a PaintableBounds numbered by its insertion position. paint hands every frame the
 * scale and asks it to paint, in insertion order. Painter restores the colour and stroke of the
 * graphics after each outline, so painting leaves gfx as it found it.
 */
package app.graph.render;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

/**
 * Frames painted in one style colour, one pixel wide at the scale they are painted at.
 */
public class BoundsOverlay {
    private final Painter painter;
    private final List frames = new ArrayList();

    public BoundsOverlay(Color style) {
        this.painter = new Painter(style);
    }

    /**
     * Gives same-package code the overlay's single shared Painter.
     */
    static Painter getPainter(BoundsOverlay overlay) {
        return overlay.painter;
    }

    public void addFrame(int x, int y, int width, int height) {
        PaintableBounds frame = new PaintableBounds(this);
        frame.setBounds(x, y, width, height);
        // The index equals the list size before the add, so frames are numbered 0, 1, 2 in
        // insertion order.
        frame.index = this.frames.size();
        this.frames.add(frame);
    }

    // Paints every frame on graphics scaled by the given scale.
    public void paint(Graphics2D gfx, double scale) {
        for (int i = 0; i < this.frames.size(); i++) {
            PaintableBounds frame = (PaintableBounds) this.frames.get(i);
            // The scale is set on each frame just before it paints, so a later call with another
            // scale paints every frame at that scale.
            frame.scale = scale;
            frame.paint(gfx);
        }
    }

    static class Painter {
        final Color style;

        Painter(Color style) {
            this.style = style;
        }

        // Draws the outline 1/scale wide, so it stays one pixel wide on graphics scaled by scale.
        void paintBounds(Graphics2D gfx, int x, int y, int width, int height, double scale, Color style) {
            Color oldColor = gfx.getColor();
            Stroke oldStroke = gfx.getStroke();
            gfx.setColor(style);
            // For example, scale 2 gives a 0.5 stroke, which the graphics' factor of 2 turns into
            // one device pixel. A negative scale gives a negative width, which BasicStroke
            // rejects.
            gfx.setStroke(new BasicStroke((float) (1 / scale)));
            gfx.drawRect(x, y, width, height);
            gfx.setStroke(oldStroke);
            gfx.setColor(oldColor);
        }
    }
}
