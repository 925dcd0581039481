/*
 * Declares no methods; RouterProfile holds one, DefaultBendHandler implements it.
 */
package app.graph.render;

public interface BendHandler {
}
