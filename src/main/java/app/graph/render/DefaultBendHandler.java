/*
 * Adds nothing to BendHandler; the example puts one in a profile map.
 */
package app.graph.render;

public class DefaultBendHandler implements BendHandler
{
}
