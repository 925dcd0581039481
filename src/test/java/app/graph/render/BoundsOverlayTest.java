/*
 * Paints two frames at scale 2 on a black 40 by 40 image scaled by 2, then samples pixels on each
 * edge and just inside it.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class BoundsOverlayTest {
    @Test
    void framesArePaintedInTheStyleColourOnePixelWideAtTheScaleGiven() {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D gfx = image.createGraphics();
        gfx.scale(2, 2);
        BoundsOverlay overlay = new BoundsOverlay(Color.RED);
        overlay.addFrame(2, 2, 5, 5);
        overlay.addFrame(10, 10, 4, 4);

        overlay.paint(gfx, 2);

        int red = Color.RED.getRGB();
        int black = Color.BLACK.getRGB();
        // The first frame spans user 2 to 7, which is device 4 to 14. Row 8 is user 4, inside the
        // frame's height, so columns 4 and 14 are edges and 5 and 13 are inside.
        assertEquals(red, image.getRGB(4, 8));
        assertEquals(black, image.getRGB(5, 8));
        assertEquals(red, image.getRGB(14, 8));
        assertEquals(black, image.getRGB(13, 8));
        // The second frame's left edge at user 10 lands on device column 20, and column 21 is
        // inside.
        assertEquals(red, image.getRGB(20, 24));
        assertEquals(black, image.getRGB(21, 24));
    }
}
