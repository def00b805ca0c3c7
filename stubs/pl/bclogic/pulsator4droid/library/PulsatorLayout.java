// Stand-in for the Pulsator4Droid PulsatorLayout: expanding, fading circles behind its children,
// configured by the Pulsator4Droid attributes in app.ui.pulsator.PulsatorStyleable.
package pl.bclogic.pulsator4droid.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import app.ui.pulsator.PulsatorStyleable;

import java.util.ArrayList;
import java.util.List;

public class PulsatorLayout extends RelativeLayout {
    private final int color, count, duration, interpolatorType, repeat;
    private final float maxScale;
    private final boolean startFromScratch;
    private final List<View> circles = new ArrayList<>();
    private AnimatorSet animatorSet;

    public PulsatorLayout(Context context) {
        this(context, null);
    }

    public PulsatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, PulsatorStyleable.Pulsator4Droid);
        color = values.getColor(PulsatorStyleable.Pulsator4Droid_pulse_color, Color.rgb(0, 116, 193));
        count = values.getInt(PulsatorStyleable.Pulsator4Droid_pulse_count, 4);
        duration = values.getInt(PulsatorStyleable.Pulsator4Droid_pulse_duration, 7000);
        interpolatorType = values.getInt(PulsatorStyleable.Pulsator4Droid_pulse_interpolator, 0);
        maxScale = values.getFloat(PulsatorStyleable.Pulsator4Droid_pulse_maxScale, 1f);
        repeat = values.getInt(PulsatorStyleable.Pulsator4Droid_pulse_repeat, 0);
        startFromScratch = values.getBoolean(PulsatorStyleable.Pulsator4Droid_pulse_startFromScratch, true);
        values.recycle();
    }

    /**
     * Only start exists here, with no stop or isStarted, unlike Pulsator4Droid, and the pulses
     * always use the values read once in the constructor, since this stub has none of its setters.
     */
    public void start() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        for (View circle : circles) {
            removeView(circle);
        }
        circles.clear();
        List<Animator> animators = new ArrayList<>();
        long delay = duration / count;
        TimeInterpolator interpolator = new TimeInterpolator[] {new LinearInterpolator(), new AccelerateInterpolator(),
                new DecelerateInterpolator(), new AccelerateDecelerateInterpolator()}[interpolatorType];
        for (int i = 0; i < count; i++) {
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(color);
            View circle = new View(getContext());
            circle.setBackground(oval);
            circle.setScaleX(0f);
            circle.setScaleY(0f);
            // Each pulse is an oval filling the whole layout, so a non-square layout gets
            // ellipses, unlike Pulsator4Droid, which draws circles sized by the layout's shorter
            // side.
            addView(circle, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            circles.add(circle);
            for (ObjectAnimator animator : new ObjectAnimator[] {
                    ObjectAnimator.ofFloat(circle, "scaleX", 0f, maxScale),
                    ObjectAnimator.ofFloat(circle, "scaleY", 0f, maxScale),
                    ObjectAnimator.ofFloat(circle, "alpha", 1f, 0f)}) {
                animator.setDuration(duration);
                animator.setInterpolator(interpolator);
                animator.setRepeatCount(repeat == 0 ? ValueAnimator.INFINITE : repeat);
                if (startFromScratch) {
                    animator.setStartDelay(i * delay);
                } else {
                    animator.setCurrentPlayTime(i * delay);
                }
                animators.add(animator);
            }
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }
}
