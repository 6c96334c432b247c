package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.binding2.BindingKey;

/** Keys for chip properties. */
public enum ChipProperty implements BindingKey {
  // Background color of the chip
  CHIP_BACKGROUND_COLOR,
  CHIP_BACKGROUND_COLOR_RESOURCE,
  // Stroke Color of the chip
  CHIP_STROKE_COLOR,
  CHIP_STROKE_COLOR_RESOURCE,
  // Stroke Width of the chip
  CHIP_STROKE_WIDTH,
  // Text
  CHIP_TEXT,
  CHIP_TEXT_RESOURCE,
  /**
   * ChipStyles binds this key with an Integer resource ID. The chip text itself goes through
   * Attribute.TEXT, not CHIP_TEXT.
   */
  TEXT_APPEARANCE_RESOURCE,
  TEXT_START_PADDING,
  TEXT_END_PADDING,
  // Start icon
  CHIP_ICON_ENABLED,
  CHIP_ICON,
  CHIP_ICON_RESOURCE,
  ICON_START_PADDING,
  ICON_END_PADDING,
  CHIP_ICON_SIZE,
  CHIP_ICON_TINT,
  CHIP_ICON_TINT_RESOURCE,
  // End(Close) icon
  CLOSE_ICON_ENABLED,
  CLOSE_ICON,
  CLOSE_ICON_RESOURCE,
  CLOSE_ICON_SIZE,
  CLOSE_ICON_START_PADDING,
  CLOSE_ICON_END_PADDING,
  ON_CLOSE_ICON_CLICK_LISTENER,
  CLOSE_ICON_CONTENT_DESCRIPTION,
  // Size and Spacing
  CHIP_MIN_HEIGHT,
  /**
   * Size, padding and radius keys are bound with Dimension values, and color keys with a
   * ColorSpec.
   */
  CHIP_CORNER_RADIUS,
  RIPPLE_COLOR,
  RIPPLE_COLOR_RESOURCE,
  CHIP_START_PADDING,
  CHIP_END_PADDING,
  // Checked icon
  CHECKED_ICON,
  CHECKED_ICON_RESOURCE,
  CHECKED_ICON_ENABLED,
  CHECKABLE,
  // Touch target configuration
  ENSURE_MIN_TOUCH_TARGET_SIZE;
}
