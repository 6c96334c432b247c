/*
 * Collapsing toolbar layout that styles its title from its XML attributes and tints its child
 * Toolbar's navigation and menu icons to match whether scrims are shown. The Toolbar is found
 * lazily during measure or draw, and tinting does nothing until one is found. The last applied
 * color is kept in currentTint and is where each tint animation starts, so a new animation picks
 * up from the color shown mid-way through a cancelled one.
 */
package com.salesforce.android.knowledge.ui.internal.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.service.common.ui.internal.text.TextStyler;

public class TintedCollapsingToolbarLayout extends CollapsingToolbarLayout {
    @Nullable
    private Toolbar toolbar;

    private ValueAnimator tintAnimator;

    /**
     * Start color of the first animation; updated only when a tint is really applied to a toolbar.
     */
    private int currentTint = 0xffffff;

    public TintedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TextStyler reads the layout's attributes, so the same typeface is used for the
        // expanded and collapsed title.
        TextStyler textStyler = TextStyler.create(context, attrs);

        setExpandedTitleTypeface(textStyler.getTypeface());
        setCollapsedTitleTypeface(textStyler.getTypeface());

        CharSequence title = getTitle();
        setTitle(textStyler.styleText(title));
    }

    @Override
    public void setScrimsShown(boolean inverted, boolean animate) {
        super.setScrimsShown(inverted, animate);

        // The true case uses the inverted toolbar color, the false case the brand primary inverted
        // color.
        int toolbarTint = ContextCompat.getColor(getContext(), inverted
                ? R.color.salesforce_toolbar_inverted
                : R.color.salesforce_brand_primary_inverted);

        if (animate) {
            animateTint(toolbarTint);
        } else {
            setToolbarTint(toolbarTint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Looking up the toolbar before each draw and measure lets tinting work once the Toolbar
        // child exists; the lookup stops after it succeeds.
        findToolbar();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findToolbar();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    void setToolbarTint(int color) {
        if (toolbar != null) {
            // currentTint changes only with a toolbar present, so it always matches what the
            // toolbar's icons show.
            currentTint = color;
            ViewUtils.tintToolbar(toolbar, color);
        }
    }

    private void animateTint(int toColor) {
        // One animator is built and reused, so its update listener is added only once.
        if (tintAnimator == null) {
            tintAnimator = ValueAnimator.ofObject(
                    new ArgbEvaluator(),
                    currentTint,
                    toColor);

            tintAnimator.setDuration(600);

            tintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int color = (int) animation.getAnimatedValue();
                    setToolbarTint(color);
                }
            });
        } else if (tintAnimator.isRunning()) {
            // Cancelling leaves currentTint at the last frame's color, so the restart below runs
            // from there to the new target.
            tintAnimator.cancel();
        }

        // For example, cancelled half way from one color to another, the new animation starts at
        // that half-way color and moves to toColor over 600 ms.
        tintAnimator.setIntValues(currentTint, toColor);
        tintAnimator.start();
    }

    private void findToolbar() {
        if (toolbar == null) {
            Toolbar foundToolbar = null;

            int childCount = getChildCount();
            // Only direct children are checked and the first Toolbar wins; if none is found,
            // toolbar stays null and the search repeats next time.
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                if (childView instanceof Toolbar) {
                    foundToolbar = (Toolbar) childView;
                    break;
                }
            }

            toolbar = foundToolbar;
        }
    }
}
