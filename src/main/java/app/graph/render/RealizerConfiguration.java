/*
 * One object per registered name; each field holds at most one implementation and stays null when
 * the configuration has none.
 */
package app.graph.render;

/**
 * The implementations a named configuration holds, one per type.
 */
class RealizerConfiguration {
    final String name;
    ef efImpl;
    Xu xuImpl;
    vt vtImpl;
    vg vgImpl;
    sm smImpl;
    bP bpImpl;
    sU suImpl;
    Kh khImpl;
    nv nvImpl;
    n3 n3Impl;
    BG bgImpl;
    n.i.n.S sImpl;
    Xa xaImpl;
    /**
     * The customizer run when this configuration is applied.
     */
    BU buImpl;
    XG xgImpl;
    B8 b8Impl;
    Xm xmImpl;

    RealizerConfiguration(String name) {
        this.name = name;
    }
}
