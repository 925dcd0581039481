/*
 * A realizer that ConfigurationRegistry updates and notifies through two overridable hooks.
 */
package app.graph.render;

/**
 * A node realizer whose implementations come from a configuration of ConfigurationRegistry.
 */
public class ConfigurableNodeRealizer {
    /**
     * Read from the shared registry at construction, so every new realizer starts on the default
     * configuration.
     */
    RealizerConfiguration configuration = ConfigurationRegistry.INSTANCE.getDefaultConfiguration();

    // Called when a configuration is applied, after its BU customizer; a hook for subclasses.
    protected void configurationChanged() {
    }

    // Called last when a configuration is applied; a hook for subclasses.
    protected void invalidate() {
    }
}
