package com.google.android.libraries.navigation.internal.accountstoreimpl;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.MutableValue;

import java.util.concurrent.Executor;

/** A data store that only knows the signed-out account. */
public final class DefaultDataStore implements DataStore {

  /** A future that is completed once this store is ready. */
  private final br<Void> readyFuture;

  /** A helper class to hold on values in this store and expose them. */
  private final MutableValue<AccountId> valueHolder;

  /** The executor on which the ready future is completed. */
  private final Executor executor;

  /**
   * The ready future completes only through notifyReady.
   */
  public DefaultDataStore(Executor executor) {
    this.readyFuture = new br<>();
    this.valueHolder = new MutableValue<>(AccountId.signedOutAccountId);
    this.executor = executor;
  }

  /**
   * nameId must not be null; only the signed-out account's id matches, and anything else returns
   * null.
   */
  @Override
  public final AccountId findByName(String nameId) {
    if (nameId.equals(AccountId.signedOutAccountId.accountId)) {
      return AccountId.signedOutAccountId;
    }
    return null;
  }

  /**
   * Never empty: the signed-out account is always present.
   */
  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final AccountId getDefault() {
    return AccountId.signedOutAccountId;
  }

  @Override
  public final void clear() {
    // Noop by design.
  }

  @Override
  public final void refresh() {
    // Nothing will be altered in the accounts when refreshing.
  }

  @Override
  public final bb<Void> whenReady() {
    return this.readyFuture;
  }

  /**
   * Nothing in this class changes the held value, so it stays the signed-out account.
   */
  @Override
  public final ListenableValue<AccountId> getValues() {
    return this.valueHolder.future;
  }

  /** Completes the ready future on the executor. */
  public final void notifyReady() {
    // Completion is queued on the executor, not run inline; until it runs, whenReady stays
    // pending.
    executor.execute(() -> readyFuture.a((Void) null));
  }
}
