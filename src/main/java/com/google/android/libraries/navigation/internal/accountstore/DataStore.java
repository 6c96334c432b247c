package com.google.android.libraries.navigation.internal.accountstore;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;

/** A store of accounts. */
public interface DataStore {

  /**
   * Returns the account object corresponding to an account name, or {@code null} if no
   * such account exists.
   */
  AccountId findByName(String nameId);

  /**
   * DefaultDataStore always returns false, since it always holds the signed-out account.
   */
  boolean isEmpty();

  /** Returns the default account. */
  AccountId getDefault();

  void clear();

  /** Returns a future that completes when this store is ready. */
  bb<Void> whenReady();

  /** Returns a value holder to listen to account information. */
  ListenableValue<AccountId> getValues();

  /**
   * DefaultDataStore leaves its values unchanged on refresh.
   */
  void refresh();
}
