/*
 * Tests the shared RouterRegistry singleton. It registers a profile from a map of component
 * factories keyed by class, looks components up by profile name and class, applies a profile to a
 * Router, and removes it. Because the registry and RoutingFlags.disabled are global, every test
 * uses the one profile name orthogonal, and reset clears both after each test.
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
class RouterRegistryTest {
    private final RouterRegistry registry = RouterRegistry.INSTANCE;
    private final List<String> calls = new ArrayList<>();
    // update is overridden to log, so the tests can count how many times applying a profile
    // reached the router.
    private final Router router = new Router() {
        protected void update() {
            calls.add("update");
        }
    };

    @AfterEach
    void reset() {
        // This runs after every test so that the profile left in the singleton, and the static
        // flag, do not leak into the next test.
        registry.removeProfile("orthogonal");
        RoutingFlags.disabled = false;
    }

    @Test
    void registersLooksUpAppliesOnceAndRemoves() {
        Map factories = registry.createDefaultFactories();
        // The listener records whether the router's profile had already moved off the default when
        // it was called, and the expected list requires that it had.
        factories.put(ProfileListener.class, (ProfileListener) r -> calls.add(r.profile != registry.getDefaultProfile() ? "listener" : "too early"));
        registry.addProfile("orthogonal", factories);

        assertSame(factories.get(BendHandler.class), registry.getComponent("orthogonal", BendHandler.class));
        // Lookup uses the key as given: asking under DefaultBendHandler gives null even though a
        // BendHandler factory is registered.
        assertNull(registry.getComponent("orthogonal", DefaultBendHandler.class));
        registry.applyProfile(router, "orthogonal");
        // Applying the same profile a second time adds nothing, so the listener and update each
        // run only once.
        registry.applyProfile(router, "orthogonal");
        assertEquals(List.of("listener", "update"), calls);

        assertEquals(Set.of("orthogonal"), registry.getProfileNames());
        registry.removeProfile("orthogonal");
        assertTrue(registry.getProfileNames().isEmpty());
    }

    @Test
    void profileWithoutPathCalculatorOrBendHandlerIsRefusedAndTheOldOneKept() {
        Map factories = registry.createDefaultFactories();
        registry.addProfile("orthogonal", factories);
        // Each required key is dropped in turn from an otherwise default map.
        for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
            Map incomplete = registry.createDefaultFactories();
            incomplete.remove(required);
            assertThrows(IllegalArgumentException.class, () -> registry.addProfile("orthogonal", incomplete));
            // After each refused add, the earlier profile's components are still the ones
            // registered.
            assertSame(factories.get(BendHandler.class), registry.getComponent("orthogonal", BendHandler.class));
        }
    }

    @Test
    void unknownProfileThrowsAndDisabledRoutingThrowsAfterApplying() {
        // An unknown name throws before the router is touched, so update never runs.
        assertThrows(IllegalArgumentException.class, () -> registry.applyProfile(router, "missing"));
        assertTrue(calls.isEmpty());

        registry.addProfile("orthogonal", registry.createDefaultFactories());
        RoutingFlags.disabled = true;
        // With routing disabled the call still throws, but only after the profile has been
        // applied: update ran once and the router holds the profile's bend handler.
        assertThrows(IllegalArgumentException.class, () -> registry.applyProfile(router, "orthogonal"));
        assertEquals(List.of("update"), calls);
        assertSame(registry.getComponent("orthogonal", BendHandler.class), router.profile.bendHandler);
    }
}
