/*
 * Declares three boolean queries, for visibility, the enabled state and selection.
 */
package com.google.android.libraries.navigation.internal.notice;

public interface FlagSet {

  boolean isVisible();

  boolean isEnabled();

  boolean isSelected();
}
