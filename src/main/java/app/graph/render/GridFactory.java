/*
 * Declares no methods; RouterProfile keeps one component of this type.
 */
package app.graph.render;

public interface GridFactory {
}
