// Stand-in for the graph library the view code is built on: what an AnimationRunner plays.
package n.anim;

public interface Animatable {
    // Takes the start state.
    void run();

    // Shows the given fraction, 0 to 1, of the animation.
    void setScale(double fraction);

    long getDuration();
}
