/*
 * Declares no methods; RouterProfile holds one, DefaultPathCalculator implements it.
 */
package app.graph.render;

public interface PathCalculator {
}
