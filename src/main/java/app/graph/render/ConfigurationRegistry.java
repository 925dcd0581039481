/*
 * Keeps one process-wide table from configuration name to a RealizerConfiguration. Each
 * configuration is built by copying the entries for seventeen fixed Class keys out of a caller's
 * map into typed fields. A node realizer gets a configuration by name through setConfiguration, or
 * an unregistered one through assignConfiguration. Both paths end in applyConfiguration, which
 * runs the BU customizer and then notifies and invalidates the realizer. lookupConfigurationValue
 * reads one field back by its Class key, and the exposed name set is a live, read-only view of the
 * table's keys.
 */
package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigurationRegistry {
    /**
     * The constructor is private, so this is the only instance and every caller shares one table.
     */
    public static final ConfigurationRegistry INSTANCE = new ConfigurationRegistry();

    /**
     * Held apart from the table: it is not in the name set, and getConfigurationOrThrow("DEFAULT")
     * throws unless a configuration was added under that name.
     */
    private final RealizerConfiguration defaultConfiguration = new RealizerConfiguration("DEFAULT");
    Map configurations = new HashMap();
    Set configurationNames;

    private ConfigurationRegistry() {
        // A view, not a copy: names added or removed later show through it, and calls that would
        // change it throw UnsupportedOperationException.
        this.configurationNames = Collections.unmodifiableSet(this.configurations.keySet());
    }

    /**
     * Each call gives a new empty mutable map to fill with Class-to-implementation entries for
     * addConfiguration.
     */
    public Map newConfigurationMap() {
        return new HashMap();
    }

    public void addConfiguration(String name, Map classToFactoryMap) {
        // The fields are copied now, so later edits to the map do not reach the stored
        // configuration. Putting an existing name replaces the entry, while realizers already
        // holding the old object keep it.
        RealizerConfiguration configuration = createConfiguration(name, classToFactoryMap);
        this.configurations.put(name, configuration);
    }

    // Returns the implementation the named configuration holds for the given type, or null.
    public Object lookupConfigurationValue(String name, Class clazz) {
        // Keys are compared by identity, so a subclass or interface of a listed type gets null. So
        // does a listed type whose entry was absent when the configuration was built.
        RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(name);
        if (configuration == null) {
            return null;
        } else if (clazz == ef.class) {
            return configuration.efImpl;
        } else if (clazz == Xu.class) {
            return configuration.xuImpl;
        } else if (clazz == vt.class) {
            return configuration.vtImpl;
        } else if (clazz == vg.class) {
            return configuration.vgImpl;
        } else if (clazz == sm.class) {
            return configuration.smImpl;
        } else if (clazz == bP.class) {
            return configuration.bpImpl;
        } else if (clazz == sU.class) {
            return configuration.suImpl;
        } else if (clazz == Kh.class) {
            return configuration.khImpl;
        } else if (clazz == nv.class) {
            return configuration.nvImpl;
        } else if (clazz == n3.class) {
            return configuration.n3Impl;
        } else if (clazz == BG.class) {
            return configuration.bgImpl;
        } else if (clazz == n.i.n.S.class) {
            return configuration.sImpl;
        } else if (clazz == Xa.class) {
            return configuration.xaImpl;
        } else if (clazz == BU.class) {
            return configuration.buImpl;
        } else if (clazz == XG.class) {
            return configuration.xgImpl;
        } else if (clazz == B8.class) {
            return configuration.b8Impl;
        } else {
            return clazz == Xm.class ? configuration.xmImpl : null;
        }
    }

    RealizerConfiguration getDefaultConfiguration() {
        return this.defaultConfiguration;
    }

    RealizerConfiguration getConfigurationOrThrow(String name) {
        RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(name);
        if (configuration == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        } else {
            return configuration;
        }
    }

    public void setConfiguration(ConfigurableNodeRealizer genericNodeRealizer, String configurationName) {
        RealizerConfiguration configuration = this.getConfigurationOrThrow(configurationName);
        // Identity test: setting the configuration a realizer already holds does nothing, so the
        // customizer is not rerun and nothing is invalidated. An unknown name throws before the
        // realizer is touched.
        if (genericNodeRealizer.configuration != configuration) {
            genericNodeRealizer.configuration = configuration;
            applyConfiguration(genericNodeRealizer);
        }

    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    public void removeConfiguration(String configurationName) {
        // Realizers already using the removed configuration keep their reference; an unknown name
        // is ignored.
        this.configurations.remove(configurationName);
    }

    static void applyConfiguration(ConfigurableNodeRealizer genericNodeRealizer) {
        // The realizer's configuration must be non-null here. The customizer runs before
        // configurationChanged and invalidate, so both follow whatever it changed.
        BU nodeCustomizer = genericNodeRealizer.configuration.buImpl;
        if (nodeCustomizer != null) {
            nodeCustomizer.configure(genericNodeRealizer);
        }

        genericNodeRealizer.configurationChanged();
        genericNodeRealizer.invalidate();
    }

    static void assignConfiguration(ConfigurableNodeRealizer genericNodeRealizer, String configurationName, Map classToFactoryMap) {
        // Builds a fresh configuration that never enters the table and applies it every time, with
        // no identity check.
        genericNodeRealizer.configuration = createConfiguration(configurationName, classToFactoryMap);
        applyConfiguration(genericNodeRealizer);
    }

    private static RealizerConfiguration createConfiguration(String configurationName, Map classToFactoryMap) {
        // A key missing from the map leaves its field null; a value not of its key's type throws
        // ClassCastException.
        RealizerConfiguration configuration = new RealizerConfiguration(configurationName);
        configuration.efImpl = (ef) classToFactoryMap.get(ef.class);
        configuration.xuImpl = (Xu) classToFactoryMap.get(Xu.class);
        configuration.vtImpl = (vt) classToFactoryMap.get(vt.class);
        configuration.vgImpl = (vg) classToFactoryMap.get(vg.class);
        configuration.smImpl = (sm) classToFactoryMap.get(sm.class);
        configuration.bpImpl = (bP) classToFactoryMap.get(bP.class);
        configuration.suImpl = (sU) classToFactoryMap.get(sU.class);
        configuration.khImpl = (Kh) classToFactoryMap.get(Kh.class);
        configuration.nvImpl = (nv) classToFactoryMap.get(nv.class);
        configuration.n3Impl = (n3) classToFactoryMap.get(n3.class);
        configuration.bgImpl = (BG) classToFactoryMap.get(BG.class);
        configuration.sImpl = (n.i.n.S) classToFactoryMap.get(n.i.n.S.class);
        configuration.xaImpl = (Xa) classToFactoryMap.get(Xa.class);
        configuration.buImpl = (BU) classToFactoryMap.get(BU.class);
        configuration.xgImpl = (XG) classToFactoryMap.get(XG.class);
        configuration.b8Impl = (B8) classToFactoryMap.get(B8.class);
        configuration.xmImpl = (Xm) classToFactoryMap.get(Xm.class);
        return configuration;
    }
}
