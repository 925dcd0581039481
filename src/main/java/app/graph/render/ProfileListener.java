/*
 * Kept per profile in RouterProfile; the example's listener records each application.
 */
package app.graph.render;

public interface ProfileListener
{
    /**
     * called when a profile is applied, before the router updates.
     */
    void profileApplied( Router router );
}
