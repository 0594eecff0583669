/*
 * Builds touch feedback on a view: make wraps a fade animation, with the given duration and
 * interpolator, that show starts. The mask overload fills in defaults for the arguments left out.
 * animateFade and animatePress also return ready animators for callers that start them directly.
 */
package effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Short animations that show a view was touched. */
public final class ViewFeedback {
    private final Animator animator;

    private ViewFeedback(Animator animator) {
        this.animator = animator;
    }

    public static ViewFeedback make(View view, long duration, TimeInterpolator interpolator) {
        // animateFade sets 200 ms, which the next line overrides with the given duration.
        Animator animator = animateFade(view);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return new ViewFeedback(animator);
    }

    // Bit 0 of mask gives the default duration, bit 1 the default interpolator.
    public static ViewFeedback make(View view, long duration, TimeInterpolator interpolator, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 gives 200 ms and a null interpolator, which Android's animators
        // treat as linear; mask 0 keeps both arguments.
        return make(view, (mask & 1) != 0 ? 200L : duration, (mask & 2) != 0 ? null : interpolator);
    }

    public void show() {
        // Starting again while it runs restarts the same animator from the beginning.
        animator.start();
    }

    public static Animator animateFade(View view) {
        // Alpha goes from 1 to 0.3 and back to 1, so the view briefly dims.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).setDuration(200L);
    }

    public static Animator animatePress(View view) {
        // Both axes shrink to 0.8 and return to 1 together, so the view pulses around its pivot.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1f)).setDuration(200L);
    }
}
