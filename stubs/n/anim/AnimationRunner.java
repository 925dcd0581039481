// Stand-in for the graph library the view code is built on: plays an animation frame by frame in the calling thread.
package n.anim;

import java.util.ArrayList;
import java.util.List;

public class AnimationRunner {
    private static final long FRAME_MILLIS = 20;

    private final List<AnimationListener> listeners = new ArrayList<>();

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void play(Animatable animatable) {
        long duration = animatable.getDuration();
        long frames = Math.max(1, duration / FRAME_MILLIS);
        animatable.run();
        for (long frame = 1; frame <= frames; frame++) {
            try {
                Thread.sleep(duration / frames);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            animatable.setScale((double) frame / frames);
            for (AnimationListener listener : listeners) {
                listener.frameShown(frame == frames);
            }
        }
    }
}
