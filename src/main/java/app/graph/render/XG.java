/*
 * Declares no methods; RealizerConfiguration keeps one implementation in a field.
 */
package app.graph.render;

public interface XG {
}
