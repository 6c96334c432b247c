package com.brarilio.driverapp.ui.login;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarilio.driverapp.R;

/**
 * UI Component for displaying an animated logo and text. Supports "centered" and
 * "shifted" states controlled by {@link #animateCenter()} and {@link #animateShift()}.
 *
 * <p>The logo consists of the ImageView {@link #logoView} and the {@link ClipImageView}
 * {@link #textView} as children of a RelativeLayout. Tweens are achieved by modifying the TranslationX
 * of the views, and events are propagated by updating a listener for {@link #logoView} when the
 * tween is running.
 */
public class LogoAnimatedView extends RelativeLayout {
    /**
     * Amount of space (in pixels) between the logo and the text {@link #textView}
     */
    private int textSpacing;

    /**
     * ImageView for the logo drawable
     */
    private ImageView logoView;

    /**
     * Child view for animated text drawable
     */
    private ClipImageView textView;

    /**
     * Attribute for logo drawable
     */
    private Drawable logoDrawable;
    /**
     * Attribute for text drawable
     */
    private Drawable textDrawable;

    /**
     * Whether the logo is centered. Updated with {@link #animateCenter()} and {@link #animateShift()}
     */
    private boolean centered = true;

    public LogoAnimatedView(Context context) {
        this(context, null);
    }

    public LogoAnimatedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before createChildViews, which hands logoDrawable and textDrawable
     * to the children. In the other order both images would be null.
     */
    public LogoAnimatedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        createChildViews();
    }

    private int getCenteredX() {
        // This translation puts the logo in the middle, counted from the parent's start where
        // logoView is aligned. For example, parent 400 and logo 100 give 200 - 50 = 150. Integer
        // division truncates odd widths.
        return (getWidth() / 2) - (logoView.getWidth() / 2);
    }

    private int getShiftedX() {
        // Centers logo, spacing and text as one group. For example, parent 400, logo 100, text 200
        // and spacing 20 give 200 - 50 - 100 - 10 = 40, which is (400 - 320) / 2. All sizes are 0
        // before layout.
        return (getWidth() / 2) - (logoView.getWidth() / 2) - (textView.getWidth() / 2) - (textSpacing / 2);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.LogoAnimatedView);

        // Styleable indices: 0 = initial state, 1 = logo drawable, 2 = text drawable
        logoDrawable = typedArray.getDrawable(1);
        textDrawable = typedArray.getDrawable(2);
        // A value of 0, or a missing attribute, starts centered. Any other value starts shifted.
        centered = typedArray.getInt(0, 0) == 0;

        typedArray.recycle();
    }

    private void createChildViews() {
        textSpacing = getResources().getDimensionPixelSize(R.dimen.login_logo_text_spacing);
        RelativeLayout.LayoutParams logoViewLayoutParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoViewLayoutParams.addRule(CENTER_VERTICAL);
        logoViewLayoutParams.addRule(ALIGN_PARENT_START);

        // Create and add logoView child
        logoView = new ImageView(getContext());
        logoView.setId(R.id.logo_anim_image);
        logoView.setLayoutParams(logoViewLayoutParams);
        logoView.setImageDrawable(logoDrawable);

        RelativeLayout.LayoutParams textParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_VERTICAL);
        // Anchored to logoView's id, so the text is laid out just after the logo. Changing the id
        // set above breaks this rule.
        textParams.addRule(END_OF, R.id.logo_anim_image);

        // Create and add textView child
        textView = new ClipImageView(getContext());
        textView.setId(R.id.logo_anim_text);
        // MATRIX draws the drawable unscaled from the top-left, so clipping the width reveals the
        // text from its start.
        textView.setScaleType(ImageView.ScaleType.MATRIX);
        textView.setLayoutParams(textParams);
        textView.setImageDrawable(textDrawable);

        addView(logoView);
        addView(textView);
    }

    /**
     * Immediately (without animation) set the "shifted" state.
     */
    public void shiftInstantly() {
        // Before the first layout every size read here is 0. onLayout calls this again once the
        // sizes are known.
        centered = false;
        // Immediately set logoView location
        textView.setTranslationX(getShiftedX() + textSpacing);
        logoView.setTranslationX(getShiftedX());
        textView.setClipFraction(true);
    }

    /**
     * Immediately (without animation) set the "centered" state.
     */
    public void centerInstantly() {
        centered = true;
        // The text translation is left as is. The text is hidden only through a clip fraction of
        // 0.
        logoView.setTranslationX(getCenteredX());
        textView.setClipFraction(false);
    }

    /**
     * Animate from the center state to the shifted state. Controls the TranslationX of {@link #logoView}
     * and uses a listener to set the TranslationX of {@link #textView}. Requires that view layout
     * is finished, otherwise internal dimensions will be zero.
     */
    public void animateShift() {
        // The target is computed when this is called, so a resize during the 500 ms tween does not
        // retarget it.
        logoView.animate()
                .translationX(getShiftedX())
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // getX() is the logo's layout left plus its current translation, so the
                        // text follows the logo on every frame.
                        textView.setTranslationX(logoView.getX() + textSpacing);
                    }
                });
        textView.animateIn();
        // Set when the animation starts rather than when it ends, so onLayout and
        // onSaveInstanceState already see the target state mid-animation.
        centered = false;
    }

    /**
     * Animate from the shifted state to the center state. Controls the TranslationX of {@link #logoView}
     * and uses a listener to set the TranslationX of {@link #textView}. Requires that view layout is finished,
     * otherwise internal dimensions will be zero.
     */
    public void animateCenter() {
        logoView.animate()
                .translationX(getCenteredX())
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(500)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        textView.setTranslationX(logoView.getX() + textSpacing);
                    }
                });
        textView.animateOut();
        centered = true;
    }

    /**
     * Use whether {@link #onLayout(boolean, int, int, int, int)} contains changes to determine whether
     * to apply the current state (centered or shifted). This is done after the layout is
     * processed so that child view dimensions are calculated.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            if (centered) {
                centerInstantly();
            } else {
                shiftInstantly();
            }
        }
    }

    /**
     * Child view that only displays a percentage of its content drawable. Updated by animating
     * {@link #clipFraction} using {@link #animateIn()} and {@link #animateOut()}.
     */
    private static class ClipImageView extends AppCompatImageView {
        /**
         * Part of the width that is drawn: 0 is hidden and 1 is fully shown. It starts hidden.
         */
        private float clipFraction = 0;
        private ValueAnimator animator;

        ClipImageView(Context context) {
            super(context);
        }

        private void startAnimation() {
            // Callers must assign a new animator first. The listener is attached to that animator
            // only.
            if (animator == null) throw new IllegalStateException("animation == null");
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    clipFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }

        /**
         * Start an animation to expand the visible fraction from its current value to 1
         */
        public void animateIn() {
            if (animator != null && animator.isRunning()) {
                // Cancelling keeps two animators from writing clipFraction. The new tween starts
                // from wherever the old one stopped, so a reversal does not jump.
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(clipFraction, 1f).setDuration(500);
            startAnimation();
        }

        /**
         * Start an animation to shrink the visible fraction from its current value to 0
         */
        public void animateOut() {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(clipFraction, 0f).setDuration(500);
            startAnimation();
        }

        /**
         * Set {@link #clipFraction} immediately
         *
         * @param in Whether clipFraction is set to 1 (or 0 when false)
         */
        public void setClipFraction(boolean in) {
            clipFraction = in ? 1 : 0;
            invalidate();
        }

        /**
         * Draw the view after applying a clip rectangle to a fraction of the view's width
         */
        @Override
        protected void onDraw(Canvas canvas) {
            // Clip only part of the view
            Rect rect = new Rect();
            canvas.getClipBounds(rect);
            // For example, with clip bounds 200 wide from left 0 and a fraction of 0.25, right = 0
            // + 50. Clipping before super.onDraw limits the drawable to that left part.
            rect.right = rect.left + Math.round(rect.width() * clipFraction);
            canvas.clipRect(rect);
            super.onDraw(canvas);
        }
    }

    @Override
    protected android.os.Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        // Stored as 1 or 0 because the parcel carries it with writeInt.
        savedState.centered = centered ? 1 : 0;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other Parcelable goes straight to the superclass. Only the flag is restored;
        // positions are applied by onLayout when the layout changes.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            centered = savedState.centered == 1;
        }
    }

    /**
     * Inner class for bundle save and restore methods.
     * <p>
     * Centered state for logo is stored
     */
    static class SavedState extends View.BaseSavedState {

        int centered;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Must read in the same order writeToParcel writes: superclass state first, then the
            // int.
            centered = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            super.writeToParcel(out, i);
            out.writeInt(centered);
        }

        /**
         * The framework looks up this static field to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public boolean isCentered() {
        return centered;
    }
}
