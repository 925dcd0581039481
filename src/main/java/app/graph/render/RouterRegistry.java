/*
 * Keeps one shared table of named router profiles, each a bundle of routing components. Components
 * arrive as a map keyed by component interface class. addProfile copies them into a profile's
 * fields, getComponent reads them back one at a time, and applyProfile installs a profile on a
 * Router, notifies the profile's listener and then updates the router. createDefaultFactories
 * builds a map holding the two components that addProfile requires. The default profile is held
 * apart and is never entered in the name table.
 */
package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * registry of named router profiles. every profile holds the components used by the router,
 * which can be retrieved by their class type.
 */
public final class RouterRegistry
{
    public static final RouterRegistry INSTANCE = new RouterRegistry();

    /**
     * Built in the constructor with only a bend handler and a path calculator. It is never put
     * into profiles, so looking up the name "DEFAULT" finds a profile only if one of that name has
     * been added separately.
     */
    private final RouterProfile defaultProfile;
    /**
     * Raw map from profile name to RouterProfile. A later addProfile with the same name replaces
     * the earlier entry.
     */
    Map profiles;
    Set profileNames;

    private RouterRegistry()
    {
        defaultProfile = new RouterProfile("DEFAULT");
        defaultProfile.
                bendHandler = new DefaultBendHandler();

        defaultProfile.
                pathCalculator = new DefaultPathCalculator();

        profiles = new HashMap();
        // The set is a read-only view over the map's keys, not a copy, so names that are added or
        // removed later show up in it.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * @return default factories for DEFAULT ROUTER PROFILE
     */
    public Map createDefaultFactories()
    {
        // New component instances are made on each call, so two maps from separate calls never
        // share a component.
        Map map = new HashMap();
        map.
                put(BendHandler.class, new DefaultBendHandler());

        map.
                put(PathCalculator.class, new DefaultPathCalculator());
        return map;
    }

    /**
     * registers a profile built from the given components, keyed by their class type.
     * a path calculator and a bend handler are required.
     */
    public void addProfile( String name, Map factories )
    {
        // Each lookup below yields null when its key is absent, and a value of the wrong type
        // makes its cast throw ClassCastException. Only the path calculator and the bend handler
        // are checked afterwards, so every other component may stay null.
        RouterProfile profile = new RouterProfile(name);
        profile.
                portAssigner = (PortAssigner) factories.
                get(PortAssigner.class);

        profile.
                gridFactory = (GridFactory) factories.
                get(GridFactory.class);

        profile.
                obstacleProvider = (ObstacleProvider) factories.
                get(ObstacleProvider.class);

        profile.
                costFunction = (CostFunction) factories.
                get(CostFunction.class);

        profile.
                edgeSorter = (EdgeSorter) factories.
                get(EdgeSorter.class);

        profile.
                pathCalculator = (PathCalculator) factories.
                get(PathCalculator.class);

        profile.
                pathSmoother = (PathSmoother) factories.
                get(PathSmoother.class);

        profile.
                crossingHandler = (CrossingHandler) factories.
                get(CrossingHandler.class);

        profile.
                segmentDistributor = (SegmentDistributor) factories.
                get(SegmentDistributor.class);

        profile.
                channelBuilder = (ChannelBuilder) factories.
                get(ChannelBuilder.class);

        profile.
                bendHandler = (BendHandler) factories.
                get(BendHandler.class);

        profile.
                nodeSideSelector = (NodeSideSelector) factories.
                get(NodeSideSelector.class);

        profile.
                selfLoopRouter = (SelfLoopRouter) factories.
                get(SelfLoopRouter.class);

        profile.
                profileListener = (ProfileListener) factories.
                get(ProfileListener.class);

        profile.
                groupHandler = (GroupHandler) factories.
                get(GroupHandler.class);

        profile.
                routeValidator = (RouteValidator) factories.
                get(RouteValidator.class);

        // The checks run after all fields are filled but before the put, so a rejected profile is
        // never registered and an existing profile of the same name stays in place. For example, a
        // map holding only a PathCalculator passes this check and fails the next one.
        if (profile.
                pathCalculator == null)
            throw new IllegalArgumentException("Need PathCalculator instance!");
        if (profile.
                bendHandler == null)
            throw new IllegalArgumentException("Need BendHandler instance!");
        profiles.put(name, profile);
    }

    public Object getComponent( String profileName, Class componentType )
    {
        RouterProfile profile = (RouterProfile) profiles.
                get(profileName);
        if (profile == null)
            return null;
        // Class objects are compared by identity, so only exact interface-class keys match. An
        // implementing class such as DefaultBendHandler.class falls through to null, as does any
        // unlisted type.
        if (componentType == PortAssigner.class)
            return profile.
                    portAssigner;
        if (componentType == GridFactory.class)
            return profile.
                    gridFactory;
        if (componentType == ObstacleProvider.class)
            return profile.
                    obstacleProvider;
        if (componentType == CostFunction.class)
            return profile.
                    costFunction;
        if (componentType == EdgeSorter.class)
            return profile.
                    edgeSorter;
        if (componentType == PathCalculator.class)
            return profile.
                    pathCalculator;
        if (componentType == PathSmoother.class)
            return profile.
                    pathSmoother;
        if (componentType == CrossingHandler.class)
            return profile.
                    crossingHandler;
        if (componentType == SegmentDistributor.class)
            return profile.
                    segmentDistributor;
        if (componentType == ChannelBuilder.class)
            return profile.
                    channelBuilder;
        if (componentType == BendHandler.class)
            return profile.
                    bendHandler;
        if (componentType == NodeSideSelector.class)
            return profile.
                    nodeSideSelector;
        if (componentType == SelfLoopRouter.class)
            return profile.
                    selfLoopRouter;
        if (componentType == ProfileListener.class)
            return profile.
                    profileListener;
        if (componentType == GroupHandler.class)
            return profile.
                    groupHandler;
        if (componentType == RouteValidator.class)
            return profile.
                    routeValidator;
        return null;
    }

    RouterProfile getDefaultProfile()
    {
        return defaultProfile;
    }

    /**
     * throws an IllegalArgumentException if profileName is not known
     */
    public void applyProfile( Router router, String profileName )
    {
        RouterProfile profile = (RouterProfile) profiles.
                get(profileName);
        if (profile == null)
        {
            throw new IllegalArgumentException();
        }

        // in case we are called twice
        if (router.profile == profile)
            return;

        // The identity check above skips both the listener and the update only when this same
        // profile object is applied again. A different profile object with equal contents is still
        // applied in full.
        router.profile = profile;
        // The listener runs after the router's profile has been switched and before update, so it
        // already sees the new profile on the router.
        if (router.profile.
                profileListener != null)
            router.profile.
                    profileListener.profileApplied(router);

        router.update();

        // a set flag rejects the change after it has been applied
        if (RoutingFlags.disabled)
            throw new IllegalArgumentException();
    }

    public Set getProfileNames()
    {
        // Callers get the shared view, so it reflects later adds and removes.
        return profileNames;
    }

    public void removeProfile( String profileName )
    {
        // Routers that already hold this profile keep their own reference and are unaffected.
        // Removing an unknown name changes nothing.
        profiles.
                remove(profileName);
    }
}
