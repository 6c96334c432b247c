/*
 * Wraps an optional click listener so that each click flashes the view's background in a
 * translucent brand colour that fades to transparent, and then forwards the click. The create
 * factory resolves the colour once from the context. onClick keeps the running animator in a field
 * so that the next click can cancel it.
 */
package com.salesforce.android.knowledge.ui.model;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.salesforce.android.knowledge.ui.R;

/**
 * {@link android.view.View.OnClickListener} that assigns a backgroundColor to the view and fades to zero alpha.
 */
public class FlashClickListener implements View.OnClickListener {

    private final View.OnClickListener clickListener;
    private ValueAnimator flashAnimator;

    private final int targetColor;
    private final int startColor;
    private final int durationMs;

    private FlashClickListener(Context context, View.OnClickListener listener) {
        int flashColor = ContextCompat.getColor(context, R.color.salesforce_brand_secondary);

        targetColor = Color.TRANSPARENT;
        // Keeps the brand colour's RGB values but sets alpha to 63 of 255, roughly a quarter
        // opacity, so the flash tints the content rather than covering it.
        startColor = Color.argb(63, Color.red(flashColor), Color.green(flashColor), Color.blue(flashColor));
        durationMs = 300;
        clickListener = listener;
    }

    public static FlashClickListener create(Context context, View.OnClickListener listener) {
        return new FlashClickListener(context, listener);
    }

    @Override
    public final void onClick(final View view) {
        // Starting a new flash interrupts any in-progress animation.
        if (flashAnimator != null) {
            flashAnimator.cancel();
        }

        // ArgbEvaluator interpolates each channel separately. Over 300 ms the background moves
        // from the translucent colour to fully transparent, and a completed flash leaves the
        // background transparent.
        flashAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, targetColor);
        flashAnimator.setDuration(durationMs);
        flashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
            });
        flashAnimator.start();

        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
