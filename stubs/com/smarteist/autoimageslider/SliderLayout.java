/*
 * Slides change only on the timer, with no swiping and no drawn indicator (setIndicatorAnimation
 * is only stored), unlike the library, which pages with a ViewPager and animates an indicator.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.imageloader.ImageLoader;
import app.imageloader.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the auto image slider: shows one slide at a time and moves on every
 * scrollTimeInSec seconds. A slide's URL is loaded by the project's image loader at the size the
 * slider has once it is laid out.
 */
public class SliderLayout extends FrameLayout {

    public IndicatorAnimations indicatorAnimation;
    public int scrollTimeInSec = 2;
    public int current;
    /** The slides, in the order of this layout's children, their views. */
    public final List<DefaultSliderView> slides = new ArrayList<>();
    private final ImageLoader imageLoader = new ImageLoader();

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void addSliderView(DefaultSliderView slide) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(slide.imageScaleType);
        if (slide.imageRes != 0) {
            view.setImageResource(slide.imageRes);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slides.add(slide);
        if (getWidth() > 0) {
            load(slide, view);
        }
        show(current);
        removeCallbacks(advance);
        if (slides.size() > 1) {
            postDelayed(advance, scrollTimeInSec * 1000L);
        }
    }

    public void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < slides.size(); i++) {
            load(slides.get(i), (ImageView) getChildAt(i));
        }
    }

    private void load(DefaultSliderView slide, ImageView view) {
        if (slide.imageUrl != null) {
            imageLoader.load(new Request(Uri.parse(slide.imageUrl), getWidth(), getHeight(),
                    slide.imageScaleType == ImageView.ScaleType.CENTER_INSIDE), view);
        }
    }
}
