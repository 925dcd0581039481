/*
 * Something that draws itself onto given graphics, without a scale argument.
 */
package app.graph.render;

import java.awt.Graphics2D;

interface Paintable {
    void paint(Graphics2D gfx);
}
