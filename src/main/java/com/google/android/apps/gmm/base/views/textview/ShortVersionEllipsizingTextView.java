package com.google.android.apps.gmm.base.views.textview;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/** Displays abbreviated version of the text when the provided text doesn't fit into one line. */
public final class ShortVersionEllipsizingTextView extends TextView {
  private CharSequence originalText;
  // Shown instead of the original text when the last line of the original text gets ellipsized.
  private CharSequence shortText;

  public ShortVersionEllipsizingTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShortVersionEllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Restoring the full text first lets every pass retry it, so a wider later measure can show it
    // again after the short text was used.
    if (originalText != null) {
      super.setText(originalText);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (length() == 0) {
      // There is no text to process.
      return;
    }

    Layout layout = getLayout();
    if (layout == null) {
      // Still don't know how big this text is.
      return;
    }

    int linesCount = layout.getLineCount();
    if (linesCount > 0) {
      // Only the last line is checked; ellipsis on earlier lines never switches to the short text.
      int ellipsisCount = layout.getEllipsisCount(linesCount - 1 /* last line */);
      if (ellipsisCount > 0) {
        // Some text was cut off, so show shorter version.
        super.setText(shortText);
        // Measures again so the reported size fits the short text rather than the ellipsized
        // original.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
  }

  /** Sets the original text. */
  public void setOriginalText(CharSequence text) {
    originalText = text;
    super.setText(text);
  }

  /** Sets the short text. */
  public void setShortText(CharSequence text) {
    shortText = text;
    // Nothing changes on screen here; the next measure pass decides which text to show.
    forceLayout();
  }
}
