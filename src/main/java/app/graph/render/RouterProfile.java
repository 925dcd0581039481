/*
 * A plain holder with one field per component interface, filled by the registry from a map keyed
 * by interface Class.
 */
package app.graph.render;

/**
 * the components of a named router profile.
 */
class RouterProfile
{
    final String name;
    PortAssigner portAssigner;
    GridFactory gridFactory;
    ObstacleProvider obstacleProvider;
    CostFunction costFunction;
    EdgeSorter edgeSorter;
    /**
     * The example checks whether addProfile takes a map without this component.
     */
    PathCalculator pathCalculator;
    PathSmoother pathSmoother;
    CrossingHandler crossingHandler;
    SegmentDistributor segmentDistributor;
    ChannelBuilder channelBuilder;
    BendHandler bendHandler;
    NodeSideSelector nodeSideSelector;
    SelfLoopRouter selfLoopRouter;
    ProfileListener profileListener;
    GroupHandler groupHandler;
    RouteValidator routeValidator;

    RouterProfile( String name )
    {
        this.name = name;
    }
}
