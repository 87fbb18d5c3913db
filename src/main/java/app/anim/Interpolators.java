/*
 * Holds shared easing curves as Easing lambdas; since Easing is a TimeInterpolator, each maps an
 * animation's elapsed fraction to progress.
 */
package app.anim;

import android.animation.TimeInterpolator;

public class Interpolators {
    public static final Easing LINEAR = f -> f;
    // Mirror of BOUNCE_OUT; qualified name avoids an illegal forward reference
    public static final Easing BOUNCE_IN = f -> 1.0f - Interpolators.BOUNCE_OUT.getInterpolation(1.0f - f);
    /**
     * Four parabolas of equal curvature; f = 0 gives 0, and f = 1 gives 7.5625 × 0.04545456² +
     * 0.984375 ≈ 1.0.
     */
    public static final Easing BOUNCE_OUT = f -> {
        if (f < 0.36363637f) {
            return 7.5625f * f * f;
        } else if (f < 0.72727275f) {
            f -= 0.54545456f;
            return 7.5625f * f * f + 0.75f;
        } else if (f < 0.90909094f) {
            f -= 0.8181818f;
            return 7.5625f * f * f + 0.9375f;
        } else {
            f -= 0.95454544f;
            return 7.5625f * f * f + 0.984375f;
        }
    };
    public interface Easing extends TimeInterpolator {}
}
