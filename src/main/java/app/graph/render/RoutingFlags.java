/*
 * A single static switch shared by every caller in the process.
 */
package app.graph.render;

public class RoutingFlags
{
    // when set, RouterRegistry.applyProfile rejects the change after applying it
    public static boolean disabled = false;
}
