/*
 * Each router starts on the registry's default profile, read at construction.
 */
package app.graph.render;

public class Router
{
    RouterProfile profile = RouterRegistry.INSTANCE.getDefaultProfile();

    /**
     * called after a profile was applied; a hook for subclasses.
     */
    protected void update()
    {
    }
}
