package com.google.android.libraries.navigation.internal.accounts;

/**
 * Indicates where a given account ID came from, and how it was chosen.
 */
public enum AccountOrigin {
  /**
   * Default origin of every AccountId until accountOrigin is assigned.
   */
  UNKNOWN,
  RESTORED_FROM_STORAGE,
  AUTO_PICKED,
  PICKED_BY_USER_OR_TASK
}
