package com.google.android.libraries.navigation.internal.binding2;

import android.widget.DatePicker;

/** Values and a change listener for a {@link DatePicker}. */
public abstract class DatePickerValues {

  public abstract DatePicker.OnDateChangedListener getDateChangedListener();

  /**
   * The values are boxed, so an implementation may return null.
   */
  public abstract Integer getYear();

  public abstract Integer getMonth();

  public abstract Integer getDay();
}
