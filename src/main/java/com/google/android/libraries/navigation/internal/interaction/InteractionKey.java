package com.google.android.libraries.navigation.internal.interaction;

/** Keys under which interaction values are stored. */
public enum InteractionKey {
  UNKNOWN_KEY(""),
  LAST_VE_INTERACTION_KEY("last_interaction_ve"),
  LAST_VE_PAGE_KEY("last_ve_page");

  /**
   * Name under which this key's value is looked up.
   */
  public final String lookupKey;

  InteractionKey(String lookupKey) {
    this.lookupKey = lookupKey;
  }
}
