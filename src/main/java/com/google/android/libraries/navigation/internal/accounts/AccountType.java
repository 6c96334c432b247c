/*
 * Lists the account types, each with the id prefix that AccountId uses to classify an id.
 */
package com.google.android.libraries.navigation.internal.accounts;

/** Denotes the type of account. */
public enum AccountType {
  UNKNOWN("unknown@"),
  GOOGLE(""),
  INCOGNITO("incognito@"),
  SIGNED_OUT("signedout@");

  public final String prefix;

  AccountType(String prefix) {
    this.prefix = prefix;
  }
}
