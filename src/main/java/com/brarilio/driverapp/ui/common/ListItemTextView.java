/*
 * Text view that prefixes its text with a bold bullet or number drawn in the leading margin. The
 * constructors read the list type and item number from XML attributes. They then wrap the current
 * text in a span that reserves the margin and draws the marker on the first line only. Only the
 * text present when the view is built receives the span.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarilio.driverapp.R;

public class ListItemTextView extends AppCompatTextView {

  private int listType;
  private int itemNumber;

  /**
   * The margin is the indent plus the gap, and the marker is centred on the indent column.
   */
  private class BulletSpan2 implements LeadingMarginSpan {

    private final int gapWidth;
    private final int indent;
    private final int itemNumber;
    private int listType;

    BulletSpan2(int indent, int gapWidth, int listType, int itemNumber) {
      this.indent = indent;
      this.gapWidth = gapWidth;
      this.listType = listType;
      this.itemNumber = itemNumber;
    }

    @Override
    public void drawLeadingMargin(
        Canvas canvas,
        Paint paint,
        int x,
        int dir,
        int top,
        int baseline,
        int bottom,
        CharSequence text,
        int start,
        int end,
        boolean first,
        Layout layout) {

      if (!first) {
        return;
      }

      Paint.Style oldStyle = paint.getStyle();
      Typeface face = paint.getTypeface();
      paint.setStyle(Paint.Style.FILL);
      paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

      Context context = getContext();

      String bullet = "";
      // List type 0 uses the unordered bullet string; any other value formats the ordered string
      // with the item number.
      if (listType == 0) {
        bullet = context.getString(R.string.list_bullet_unordered);
      } else {
        bullet = context.getString(R.string.list_bullet_ordered, itemNumber);
      }

      float fontWidth = paint.measureText(bullet);

      // With x 0, indent 24, direction 1 and a 10-pixel-wide marker, the text starts at 19 and is
      // centred on 24, while the 32-pixel gap puts the body text at 56. Drawing at the bottom
      // minus the descent keeps descenders inside the line.
      canvas.drawText(
          bullet, (x + indent - fontWidth / 2) * dir, bottom - paint.descent(), paint);

      // The paint is shared with the text layout, so its style and typeface are put back.
      paint.setStyle(oldStyle);
      paint.setTypeface(face);
    }

    @Override
    public int getLeadingMargin(boolean first) {
      return indent + gapWidth;
    }
  }

  public ListItemTextView(Context context) {
    super(context);
    applyBulletSpan();
  }

  private void applyBulletSpan() {
    CharSequence text = getText();
    if (TextUtils.isEmpty(text)) return;

    SpannableString mySpannableString = new SpannableString(text);

    mySpannableString.setSpan(
        new BulletSpan2(24, 32, listType, itemNumber), 0, text.length(), 0);
    setText(mySpannableString);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray parentArribute =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListItemTextView, 0, 0);

    try {
      // The indexes follow the styleable array order; missing attributes default to 0, which gives
      // a bullet list with item number 0.
      listType = parentArribute.getInteger(1, 0); // 0 = BULLET, otherwise NUMBERED
      itemNumber = parentArribute.getInteger(0, 0);
    } finally {
      parentArribute.recycle();
    }
  }

  public ListItemTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    applyBulletSpan();
  }

  public ListItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
    applyBulletSpan();
  }
}
