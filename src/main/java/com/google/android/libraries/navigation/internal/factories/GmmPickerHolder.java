package com.google.android.libraries.navigation.internal.factories;

/** Holds the shared {@link GmmPickerProvider} instance. */
public final class GmmPickerHolder {

  /**
   * Created once at class load and shared by every caller.
   */
  public static final GmmPickerProvider gmmPickerProvider = new GmmPickerProvider();
}
