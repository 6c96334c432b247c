/*
 * Casts its input to OverlayItem and returns that item's entry field, through one shared instance;
 * any other input type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.zt.v;

/**
 * Extracts the entry from an {@link OverlayItem}.
 */
final class EntryValueExtractor implements v {

  public static final v INSTANCE = new EntryValueExtractor();

  @Override
  public final Object a(Object value) {
    return ((OverlayItem) value).entry;
  }

  private EntryValueExtractor() {
  }
}
