/*
 * Text view that limits itself to a configurable number of lines until expanded, then shows all
 * lines. A click reaches toggle through ToggleClickListener, and toggle flips the state through
 * setExpanded. setExpanded applies the new line limit, copies the state into an optional state
 * holder and logs the change when the view has a logging element. restoreState copies locked and
 * expanded from a saved holder.
 */
package com.google.android.apps.gmm.base.views.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.p.i_2;
import com.google.android.libraries.navigation.internal.pu.d;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.logging.p;
import com.google.android.libraries.navigation.internal.diagnostics2.af;

/**
 * {@link TextView} that can be collapsed to a certain number of lines and expanded by clicking on
 * it.
 */
public final class ExpandableTextView extends TextView {

  private int collapsedLineCount;
  private boolean expanded;
  /**
   * While true, setExpanded ignores every request, so the line limit stays as it is.
   */
  private boolean locked;

  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, i_2.c);
    // The collapsed limit comes from a styled attribute and is 0 when that attribute is absent.
    collapsedLineCount = a.getInt(i_2.d, 0);
    a.recycle();
    // expanded is still false at this point, so the view starts collapsed.
    setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLineCount);
    setOnClickListener(new ToggleClickListener(this));
  }

  /** Toggles {@link ExpandableTextView} when the user taps on it. */
  public final void toggle(ExpandableTextViewState data) {
    setExpanded(!expanded, null);
  }

  public final void restoreState(ExpandableTextViewState data) {
    locked = data.locked;
    expanded = data.expanded;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int lengthBefore,
      int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Reapplies the limit after each text change so that it matches the current state.
    setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLineCount);
  }

  public final void setCollapsedLineCount(int collapsedLineCount) {
    this.collapsedLineCount = collapsedLineCount;
    setMaxLines(expanded ? Integer.MAX_VALUE : this.collapsedLineCount);
    requestLayout();
  }

  public final void setExpanded(boolean expanded, ExpandableTextViewState data) {
    // An early return on a lock or on no change skips the state write and the log entry as well.
    if (locked || expanded == this.expanded) {
      return;
    }
    this.expanded = expanded;
    setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLineCount);
    if (data != null) {
      data.locked = locked;
      data.expanded = this.expanded;
    }
    m_2 logger = com.google.android.libraries.navigation.internal.mx.a.a(p.class).a();
    af element = d.b(this);
    if (element != null) {
      // A log entry is written only after a real change, and only when the view has an element; a
      // null element skips it.
      logger.a(d.a(this.expanded, element));
    }
  }
}
