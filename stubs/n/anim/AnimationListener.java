// Stand-in for the graph library the view code is built on: told of each frame an AnimationRunner plays.
package n.anim;

public interface AnimationListener {
    void frameShown(boolean last);
}
