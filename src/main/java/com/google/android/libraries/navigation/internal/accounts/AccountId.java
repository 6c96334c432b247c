package com.google.android.libraries.navigation.internal.accounts;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.accountstore.DataStoreMarker;
import com.google.android.libraries.navigation.internal.zt.ae;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.Arrays;

/**
 * Represents an account by an opaque account id string. The {@link AccountType} is derived from
 * the prefix of that string.
 */
public final class AccountId {
  /**
   * Can be set at most once; a second setContextProvider call fails its check.
   */
  private static ContextProvider contextProvider;
  public final String accountId;

  /**
   * The id is exactly the prefix, which the constructor requires for UNKNOWN and SIGNED_OUT ids.
   */
  public static final AccountId unknownAccountId = new AccountId(AccountType.UNKNOWN.prefix, null);

  public static final AccountId signedOutAccountId = new AccountId(AccountType.SIGNED_OUT.prefix,
      null);

  private final Account systemAccount;

  /**
   * Replaced in the constructor by the type derived from accountId; equals and hashCode ignore it.
   */
  private AccountType accountType = AccountType.UNKNOWN;

  /** See {@link AccountOrigin}. */
  public AccountOrigin accountOrigin = AccountOrigin.UNKNOWN;

  public static void setContextProvider(ContextProvider contextProvider) {
    ak.a(contextProvider, "Parameter 'contextProvider' may not be null.");
    ak.b(AccountId.contextProvider == null,
        "setContextProvider() may only be called once.");
    AccountId.contextProvider = contextProvider;
  }

  private static DataStoreMarker fallbackContext = null;

  /**
   * GOOGLE ids need a system account, and all other types must have none. UNKNOWN and SIGNED_OUT
   * ids must equal their prefix. INCOGNITO ids need the prefix plus at least one more character,
   * or exactly 16 characters.
   */
  private AccountId(String accountId, Account account) {
    this.accountId = accountId;
    accountType = typeOfAccountId(accountId);
    systemAccount = account;
    if (accountType == AccountType.GOOGLE) {
      ak.a(
          account != null, "'account' must not be null for GOOGLE account with accountId '%s'",
          accountId);
      // Returns early, so the null-account check at the end applies only to non-GOOGLE types.
      return;
    } else if (accountType == AccountType.INCOGNITO) {
      // 16-character ids count as incognito without carrying the prefix.
      if (accountId.length() != 16) {
        ak.a(accountId.startsWith(accountType.prefix));
        // Example: "incognito@" alone (10 characters) fails this check, but "incognito@a" passes.
        ak.a(
            accountId.length() > accountType.prefix.length(),
            "%s account ids must include a uniqueifier.",
            accountType.prefix);
      }
    } else {
      ak.a(
          accountId.equals(accountType.prefix),
          "%s account ids must only be the AccountType prefix.",
          accountType.prefix);
    }
    ak.a(
        account == null, "'account' must be null for account with accountId '%s'", accountId);
  }

  @Deprecated
  public final boolean hasSpacePrefix() {
    return startsWithSpace(accountId);
  }

  @Deprecated
  public static boolean startsWithSpace(String accountId) {
    // A null id yields false instead of throwing.
    return accountId != null && accountId.startsWith(" ");
  }

  @Deprecated
  public static AccountType accountTypeOf(AccountId accountId) {
    if (accountId == null) {
      // A missing id counts as signed out.
      return AccountType.SIGNED_OUT;
    }
    return accountId.accountType;
  }

  /** Returns the underlying AccountId with "accountId=" prefix stripped. */
  private String stripAccountIdPrefix() {
    // Example: "accountId=123" becomes "123". Ids without the prefix are returned unchanged.
    return accountId.startsWith("accountId=")
        ? accountId.substring("accountId=".length())
        : accountId;
  }

  public boolean isGoogle() {
    return accountType == AccountType.GOOGLE;
  }

  public boolean isIncognito() {
    return accountType == AccountType.INCOGNITO;
  }

  public boolean isSignedOut() {
    return accountType == AccountType.SIGNED_OUT;
  }

  @Deprecated
  public static boolean isSignedOutAccount(AccountId account) {
    return accountTypeOf(account) == AccountType.SIGNED_OUT;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof AccountId) {
      // Don't compare accountType, as its derived from accountId.
      AccountId other = (AccountId) obj;
      return this.accountId.equals(other.accountId);
    }
    return false;
  }

  public boolean isUnknown() {
    return accountType == AccountType.UNKNOWN;
  }

  /**
   * Throws for every non-GOOGLE id, because the constructor allows a system account only on GOOGLE
   * ids.
   */
  public Account getSystemAccount2() {
    if (systemAccount == null) {
      throw new UnsupportedOperationException("getSystemAccount() only valid for GOOGLE accounts.");
    }
    return systemAccount;
  }

  /**
   * Returns the name of the system account, or null if there is none.
   */
  public String getAccountName() {
    return systemAccount != null ? systemAccount.name : null;
  }

  @Deprecated
  public static AccountId orDefaultAccountId(AccountId account) {
    // Null maps to the shared signed-out instance.
    return account == null ? signedOutAccountId : account;
  }

  @Override
  public int hashCode() {
    // Hashes only accountId, which matches equals.
    return Arrays.hashCode(new Object[] {accountId});
  }

  private static AccountType typeOfAccountId(String accountId) {
    // Explicit prefixes win over the 16-character rule, so "signedout@abcdef" (16 characters) is
    // SIGNED_OUT.
    if (accountId.startsWith(AccountType.INCOGNITO.prefix)) {
      return AccountType.INCOGNITO;
    }
    if (accountId.startsWith(AccountType.SIGNED_OUT.prefix)) {
      return AccountType.SIGNED_OUT;
    }
    if (accountId.startsWith(AccountType.UNKNOWN.prefix)) {
      return AccountType.UNKNOWN;
    }
    // Unprefixed ids of 16 characters are incognito ids.
    if (accountId.length() == 16) {
      return AccountType.INCOGNITO;
    }
    // Any other unprefixed id, of any length other than 16, is GOOGLE, and the constructor then
    // requires a system account.
    return AccountType.GOOGLE;
  }

  /**
   * Returns the accountId, or {@code null} if the given id is null or represents {@code signed-out}
   * or {@code unknown} accounts.
   */
  @Deprecated
  public static String accountIdOrNull(AccountId accountId) {
    if (accountId == null) {
      return null;
    }
    // accountId is not null here, so this is the type stored on the instance.
    AccountType accountType = AccountId.accountTypeOf(accountId);
    if (accountType == AccountType.SIGNED_OUT || accountType == AccountType.UNKNOWN) {
      return null;
    }
    return accountId.accountId;
  }

  @Override
  public String toString() {
    // Includes the system account and origin, though equality uses only accountId.
    return ae.a(this)
        .a("accountId", accountId)
        .a("account", systemAccount)
        .a("accountType", accountType)
        .a("accountOrigin", accountOrigin)
        .toString();
  }

  /**
   * Returns the account id without its "accountId=" prefix for Google accounts whose id does not
   * start with a space, or null otherwise.
   */
  public String getGaiaId() {
    // The space check runs on the unstripped id, so " accountId=x" still yields null.
    return isGoogle() && !AccountId.startsWithSpace(accountId) ? stripAccountIdPrefix() : null;
  }

}
