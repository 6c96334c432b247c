/*
 * A slide-to-confirm control: dragging an inner SeekBar repaints the background and moves an icon,
 * and an OnSlideListener is told when the drag passes the halfway point. initViews inflates the
 * layout and wires the inner SeekListener, and readAttributes optionally sets the label from XML.
 * Each progress change paints a gradient centred on the thumb position. Releasing the finger snaps
 * the bar back to zero and restores the default look.
 */
package com.brarilio.driverapp.ui.onDash.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarilio.driverapp.R;

public class SlidingButton extends FrameLayout {

    /**
     * Eight radii, one x and y pair per corner as RoundRectShape expects, giving 10-pixel rounded
     * corners on the painted background.
     */
    private static final float ROUND_CORNERS[] = {10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f};

    private View background;
    private ImageView slideIcon;
    private TextView description;

    private OnSlideListener slideListener;
    private SeekListener seekListener = new SeekListener();

    public interface OnSlideListener {
        void onSlideComplete();
    }

    public SlidingButton(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Only the XML constructors read attributes; the one-argument constructor keeps the layout's
     * default label.
     */
    public SlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(context, attrs);
    }

    public SlidingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(context, attrs);
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_sliding_button, this);

        background = view.findViewById(R.id.background);
        slideIcon = view.findViewById(R.id.slide_icon);
        description = view.findViewById(R.id.description);

        SeekBar seekBar = view.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingButton);
        // Index 0 is the first attribute of the SlidingButton styleable; a missing value leaves
        // the current text in place.
        String descriptionText = typedArray.getString(0);
        if (descriptionText != null) {
            description.setText(descriptionText);
        }
        typedArray.recycle();
    }

    /**
     * Undoes what onProgressChanged paints: the rounded-corner resource replaces the gradient
     * drawable and the icon's left padding returns to 0.
     */
    public void resetState() {
        background.setBackgroundResource(R.drawable.bg_rounded_corner);
        slideIcon.setPadding(0, slideIcon.getPaddingTop(), slideIcon.getPaddingRight(), slideIcon.getPaddingBottom());
    }

    public void setButtonText(String text) {
        description.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner background follows the enabled state too, and onProgressChanged picks the gray
        // gradient colours while the button is disabled.
        background.setEnabled(enabled);
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    private class SeekListener implements SeekBar.OnSeekBarChangeListener {

        private boolean fired = false;
        private boolean armed = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Treats progress as a percentage of this view's width. For a 400-pixel button at
            // progress 75, mPos is 300, so the gradient runs from 250 to 350 and the icon is
            // padded 300 pixels from the left.
            float mPos = ((float) getWidth()) * ((float) progress) / 100f;

            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(ROUND_CORNERS, null, null));

            boolean isEnabled = isEnabled();
            LinearGradient shader = new LinearGradient(mPos - 50f, 0f, mPos + 50f, 0f,
                    getResources().getColor(isEnabled ? R.color.slider_dark_red : R.color.slider_dark_gray),
                    getResources().getColor(isEnabled ? R.color.red: R.color.slider_gray),
                    Shader.TileMode.CLAMP);
            drawable.getPaint().setShader(shader);
            background.setBackground(drawable);

            slideIcon.setPadding((int) mPos, slideIcon.getPaddingTop(), slideIcon.getPaddingRight(), slideIcon.getPaddingBottom());

            // Notify once per drag, and only if the thumb was first seen at or below the midpoint
            if (progress > 50 && slideListener != null && armed && !fired) {
                fired = true;
                slideListener.onSlideComplete();
            } else if (progress <= 50) {
                armed = true;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        /**
         * Snaps back and disarms for the next drag. setProgress(0) can call onProgressChanged
         * synchronously and set armed, so the flags are cleared after it; resetState runs last to
         * replace the gradient that call painted.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekBar.setProgress(0);
            fired = false;
            armed = false;
            resetState();
        }
    }

}
