/*
 * ConfigurationRegistry stores it under BU.class; it runs before configurationChanged.
 */
package app.graph.render;

/**
 * Customizes a realizer when a configuration holding it is applied.
 */
public interface BU {
    void configure(ConfigurableNodeRealizer realizer);
}
