package com.google.android.apps.gmm.base.views.textview;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with greater constraints on how it measures itself. Its width is limited by a
 * {@link LimitProvider}.
 *
 * <p>Optionally, a fixed text size determines how wide and tall the view wants to be.
 */
public final class ConstrainedTextView extends AppCompatTextView {

  /**
   * LimitProvider that returns the maximum possible size of an Integer and therefore has no
   * limit.
   */
  public static LimitProvider unlimitedProvider = () -> Integer.MAX_VALUE;

  /**
   * Its limit applies even when the parent gives no AT_MOST bound, so it is the only width cap
   * under UNSPECIFIED.
   */
  public LimitProvider limitProvider = unlimitedProvider;

  // Internal TextPaint member used solely for calculations.
  private final TextPaint measurePaint = new TextPaint();

  // Negative indicates that no fixed text size is used for measuring.
  private float fixedTextSize = -1.0f;

  public ConstrainedTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Any dimension not already EXACTLY is forced to EXACTLY: width becomes min(desired, provider
   * limit, AT_MOST size) and height becomes min(desired, spec size).
   */
  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
    final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

    // If both measure dimensions are exact, we need not bother making adjustments, just go with the
    // defaults.
    if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // Unlimited size by default.
    int unconstrainedWidth = Integer.MAX_VALUE;
    // Without a fixed text size these stay at MAX_VALUE, so width falls to maxWidth and height to
    // the spec size, whatever the height mode.
    int unconstrainedHeight = Integer.MAX_VALUE;

    // If we use a fixed TextSize, we can determine how tall and wide we want to be given a certain
    // textSize.
    if (fixedTextSize > 0) {
      // Update the internal measurePaint with the layout's paint to ensure everything carries over.
      measurePaint.set(getPaint());
      // Only the size differs from the live paint, so desired width follows the drawn text's
      // typeface, flags and spacing.
      measurePaint.setTextSize(fixedTextSize);

      // Get the desired width.
      unconstrainedWidth =
          (int) Math.ceil(Layout.getDesiredWidth(getText(), measurePaint))
              + getPaddingLeft()
              + getPaddingRight();

      // Get the desired height.
      Paint.FontMetrics fontMetrics = measurePaint.getFontMetrics();
      // One line from font top to bottom, e.g. top -20.5 and bottom 5.2 give ceil(25.7) = 26, plus
      // vertical padding.
      unconstrainedHeight =
          (int) Math.ceil(fontMetrics.bottom - fontMetrics.top)
              + getPaddingTop()
              + getPaddingBottom();
    }

    // The maximum withd we are allowed to be, if we're not directly specifying it.
    int maxWidth = limitProvider.getMaxWidth();
    if (widthMode == View.MeasureSpec.AT_MOST) {
      // An UNSPECIFIED width ignores widthSize.
      maxWidth = Math.min(maxWidth, widthSize);
    }

    // Constrain dimensions to Size if size specified by Spec.
    int constrainedWidth = Math.min(unconstrainedWidth, maxWidth);
    // Example: desired width 120, provider 200, AT_MOST 100 gives a width of 100.
    int constrainedHeight = Math.min(unconstrainedHeight, heightSize);

    // Create a new widthMeasureSpec if an override is necessary.
    int adjustedWidthMeasureSpec =
        widthMode != View.MeasureSpec.EXACTLY
            ? View.MeasureSpec.makeMeasureSpec(constrainedWidth, View.MeasureSpec.EXACTLY)
            : widthMeasureSpec;

    // Create a new heightMeasureSpec if an override is necessary.
    int adjustedHeightMeasureSpec =
        heightMode != View.MeasureSpec.EXACTLY
            ? View.MeasureSpec.makeMeasureSpec(constrainedHeight, View.MeasureSpec.EXACTLY)
            : heightMeasureSpec;

    super.onMeasure(adjustedWidthMeasureSpec, adjustedHeightMeasureSpec);
  }

  public ConstrainedTextView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }
}
