/*
 * Tests the shared ConfigurationRegistry singleton, so each test must leave no configuration named
 * "rounded" behind. The realizer records its hooks into calls so that the order in which they run
 * can be checked.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
class ConfigurationRegistryTest {
    private final ConfigurationRegistry registry = ConfigurationRegistry.INSTANCE;
    private final List<String> calls = new ArrayList<>();
    private final ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer() {
        protected void configurationChanged() {
            calls.add("configurationChanged");
        }

        protected void invalidate() {
            calls.add("invalidate");
        }
    };

    // Runs after every test, including a failing one, so a leftover "rounded" cannot change a
    // later test's name set.
    @AfterEach
    void removeConfiguration() {
        registry.removeConfiguration("rounded");
    }

    @Test
    void registersListsLooksUpAppliesOnceAndRemoves() {
        // The set is taken before anything is added, so the later equality shows it is a live view
        // of the registry; the add attempt shows it is read-only.
        Set names = registry.getConfigurationNames();
        Map map = registry.newConfigurationMap();
        BU customizer = r -> calls.add("customizer");
        map.put(BU.class, customizer);
        registry.addConfiguration("rounded", map);

        assertEquals(Set.of("rounded"), names);
        assertThrows(UnsupportedOperationException.class, () -> names.add("other"));
        assertSame(customizer, registry.lookupConfigurationValue("rounded", BU.class));
        // The name is applied twice, yet the expected calls hold each hook once, so reapplying the
        // name a realizer already has does nothing.
        registry.setConfiguration(realizer, "rounded");
        registry.setConfiguration(realizer, "rounded");
        assertEquals(List.of("customizer", "configurationChanged", "invalidate"), calls);

        registry.removeConfiguration("rounded");
        // The same set empties on removal, which again shows that it follows the registry.
        assertTrue(names.isEmpty());
    }

    @Test
    void unknownNameThrowsNamingIt() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> registry.setConfiguration(realizer, "missing"));
        // The message quotes the requested name, and no hook has run before the failure.
        assertTrue(e.getMessage().contains("\"missing\""));
        assertTrue(calls.isEmpty());
    }
}
