// Stand-in for the graph library the view code is built on: ways to change how an animation is played.
package n.anim;

public final class Animations {
    private Animations() {
    }

    // Plays the given animation eased in and out: slow at its start and end.
    public static Animatable decorate(Animatable animatable) {
        return new Animatable() {
            public void run() {
                animatable.run();
            }

            public void setScale(double fraction) {
                animatable.setScale((1 - Math.cos(Math.PI * fraction)) / 2);
            }

            public long getDuration() {
                return animatable.getDuration();
            }
        };
    }
}
