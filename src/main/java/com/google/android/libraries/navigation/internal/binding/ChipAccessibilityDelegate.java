package com.google.android.libraries.navigation.internal.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * An accessibility delegate which assigns accessibility attributes to the chip's {@link
 * AccessibilityNodeInfo}. It takes the content description from the chip's first text child and
 * identifies a clickable chip as a Button to accessibility services.
 */
final class ChipAccessibilityDelegate extends View.AccessibilityDelegate {
  @Override
  public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(view, info);
    // Clickable chips report as Button so services announce them as actionable; other chips report
    // as a plain View.
    info.setClickable(view.isClickable());
    info.setClassName(view.isClickable() ? Button.class.getName() : View.class.getName());
    // Non-group or childless views keep whatever description the superclass set.
    if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() <= 0) {
      return;
    }

    // Only the first child is read. If its content description is null or empty, its visible text
    // is used instead.
    View child = ((ViewGroup) view).getChildAt(0);
    if (child instanceof TextView) {
      TextView text = (TextView) child;
      CharSequence contentDescription = text.getContentDescription();
      if (contentDescription == null || contentDescription.length() == 0) {
        contentDescription = text.getText();
      }
      info.setContentDescription(contentDescription);
    }
  }
}
