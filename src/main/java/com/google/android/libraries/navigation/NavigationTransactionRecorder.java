package com.google.android.libraries.navigation;

import java.util.List;
import java.util.UUID;

/**
 * Records transactions (e.g. dropoff, pickup). The engine's analytics event, local record and
 * server send are not part of this build, so a transaction is checked and then goes no further.
 */
public class NavigationTransactionRecorder
{
  NavigationTransactionRecorder() {}

  /**
   * Thrown when a transaction cannot be recorded.
   */
  public static class TransactionException extends Exception {
    public TransactionException(final String message) {
      super("ERROR: Unable to record transaction. " + message);
    }
  }

  /** Helper method to generate a UUID String. */
  public static String generateTransactionId() {
    // A random UUID in its 36-character text form: 32 hex digits in groups of 8-4-4-4-12.
    return UUID.randomUUID().toString();
  }

  /**
   * Checks the transaction messages: at least one, none empty, and exactly one when a single
   * transaction is expected.
   */
  private static void checkTransactions(List<String> jsonMsgs, boolean expectSingleTransaction)
      throws TransactionException {
    if (jsonMsgs == null || jsonMsgs.isEmpty()) {
      throw new TransactionException("No transaction given.");
    }
    for (String entry : jsonMsgs) {
      if (entry == null || entry.isEmpty()) {
        throw new TransactionException("Empty transaction.");
      }
    }
    if (expectSingleTransaction && jsonMsgs.size() != 1) {
      throw new TransactionException("Expected a single transaction.");
    }
  }

  /**
   * Records a dropoff for the given transaction messages.
   *
   * @param waypoint Waypoint.
   * @param jsonMsgs Transaction messages.
   */
  public void dropoff(Waypoint waypoint, List<String> jsonMsgs)
      throws TransactionException {
    checkTransactions(jsonMsgs, /* expectSingleTransaction= */ false);
  }

  /**
   * Records a pickup for the given transaction messages.
   *
   * @param waypoint Waypoint.
   * @param jsonMsgs Transaction messages.
   */
  public void pickup(Waypoint waypoint, List<String> jsonMsgs)
      throws TransactionException {
    checkTransactions(jsonMsgs, /* expectSingleTransaction= */ false);
  }
}
