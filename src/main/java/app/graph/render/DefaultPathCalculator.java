/*
 * Implements PathCalculator and declares no members of its own.
 */
package app.graph.render;

public class DefaultPathCalculator implements PathCalculator
{
}
