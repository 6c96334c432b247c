package com.google.android.libraries.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.core.ag;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.nn.j_2;
import com.google.android.libraries.navigation.internal.nn.o_2;
import com.google.android.libraries.navigation.internal.route3.u;

import java.util.List;
import java.util.UUID;

/** Records transactions (e.g. dropoff, pickup). */
public class NavigationTransactionRecorder
{
  private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/NavigationTransactionRecorder");

  private final com.google.android.libraries.navigation.internal.pv.m_2 dispatcher;
  private final com.google.android.libraries.navigation.internal.ne.e_2 settings;
  private final com.google.android.libraries.navigation.internal.adk.c transactionSender;
  private final com.google.android.libraries.navigation.internal.mo.g_2 sessionManager;
  private final com.google.android.libraries.navigation.internal.tj.a contextProvider;
  /**
   * Null until an update carrying a location arrives; later updates without one keep the previous
   * value, so it is never cleared once set.
   */
  private com.google.android.libraries.navigation.internal.ed.b lastLocation;

  NavigationTransactionRecorder(com.google.android.libraries.navigation.internal.pv.m_2 dispatcher,
                                com.google.android.libraries.navigation.internal.ne.e_2 settings,
                                com.google.android.libraries.navigation.internal.adk.c apiService,
                                com.google.android.libraries.navigation.internal.mo.g_2 sessionManager,
                                com.google.android.libraries.navigation.internal.tj.a timeService) {
    this.dispatcher = dispatcher;
    this.settings = settings;
    this.transactionSender = apiService;
    this.sessionManager = sessionManager;
    this.contextProvider = timeService;
  }

  /**
   * Sends a transaction on the background thread pool.
   */
  private final void sendTransaction(com.google.android.libraries.navigation.internal.adk.a transaction) {
    // The send is asynchronous, so dropoff and pickup return before it completes, and neither
    // callback passes an outcome back to them.
    this.transactionSender.a(transaction, new com.google.android.libraries.navigation.internal.nn.e_2<com.google.android.libraries.navigation.internal.adk.a, ag>() {
      @Override
      public void a(j_2<com.google.android.libraries.navigation.internal.adk.a> call, o_2 error) {
        for (String entry : transaction.c_3) {}
      }

      @Override
      public void a(j_2<com.google.android.libraries.navigation.internal.adk.a> call, ag response) {
      }
    }, com.google.android.libraries.navigation.internal.op.aq.BACKGROUND_THREADPOOL);
  }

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
   * Records a dropoff for the given transaction messages.
   *
   * @param waypoint Waypoint.
   * @param jsonMsgs Transaction messages.
   */
  public void dropoff(Waypoint waypoint, List<String> jsonMsgs)
      throws TransactionException {
    try {
      // Runs before the event, the local record and the server send, so if it throws none of them
      // happens. sendEvent repeats the same call.
      u.a(jsonMsgs, /* expectSingleTransaction= */ false);

      sendEvent(com.google.android.libraries.navigation.internal.aal.j_2.aO, jsonMsgs);
      com.google.android.libraries.navigation.internal.vt.a.a_5.b(this.contextProvider.d(), jsonMsgs);

      // The analytics event and the local record above are kept whether or not this setting allows
      // the server transaction.
      if (this.settings.O().b) {
        sendTransaction(buildTransaction(com.google.android.libraries.navigation.internal.adk.a.b.DROP_OFF, jsonMsgs));
      }
    } catch (Error | RuntimeException e) {
      // Errors and runtime exceptions go to this handler and are rethrown unchanged; a
      // TransactionException skips it.
      com.google.android.libraries.navigation.internal.xc.a.c(e);
      throw e;
    }
  }

  /**
   * Records a pickup for the given transaction messages.
   *
   * @param waypoint Waypoint.
   * @param jsonMsgs Transaction messages.
   */
  public void pickup(Waypoint waypoint, List<String> jsonMsgs)
      throws TransactionException {
    try {
      u.a(jsonMsgs, /* expectSingleTransaction= */ false);

      sendEvent(com.google.android.libraries.navigation.internal.aal.j_2.aP, jsonMsgs);
      com.google.android.libraries.navigation.internal.vt.a.a_5.a(this.contextProvider.d(), jsonMsgs);

      if (this.settings.O().b) {
        sendTransaction(buildTransaction(com.google.android.libraries.navigation.internal.adk.a.b.PICK_UP, jsonMsgs));
      }
    } catch (Error | RuntimeException e) {
      // Same handling as in dropoff: report the throwable, then rethrow it unchanged.
      com.google.android.libraries.navigation.internal.xc.a.c(e);
      throw e;
    }
  }

  /**
   * Constructs a transaction and populates all appropriate fields.
   * @param quoteActionType Type of the quote action
   * @param transactions Transaction messages.
   */
  private final com.google.android.libraries.navigation.internal.adk.a buildTransaction(
          com.google.android.libraries.navigation.internal.adk.a.b quoteActionType, Iterable<String> transactions) {

    var eventBuilder = (com.google.android.libraries.navigation.internal.adk.a.a_2) com.google.android.libraries.navigation.internal.adk.a.j.s();
    // Make the builder's message writable before setting a field.
    if (eventBuilder.c_3) {
      eventBuilder.p();
      eventBuilder.c_3 = false;
    }
    ((com.google.android.libraries.navigation.internal.adk.a) eventBuilder.b_4).b = quoteActionType.a();
    com.google.android.libraries.navigation.internal.adk.a.a_2 builder = eventBuilder;

    // Add timestamp
    dt timestamp = com.google.android.libraries.navigation.internal.aet.c.a(this.contextProvider.a());
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    ((com.google.android.libraries.navigation.internal.adk.a) builder.b_4).i = timestamp;

    // Add transaction(s) data.
    builder = builder.a(transactions);

    // Add versions
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    ((com.google.android.libraries.navigation.internal.adk.a) builder.b_4).d = "2.7.1";

    // Add S2Cell
    attachS2CellId(builder);
    // The built message holds the action type, timestamp, messages and version string, plus the
    // cell id only when a location is known.
    return (com.google.android.libraries.navigation.internal.adk.a) builder.t();
  }

  /**
   * Stores the last known location when the update carries one.
   */
  final void onLocationUpdate(com.google.android.libraries.navigation.internal.ed.d lastLocation) {
    com.google.android.libraries.navigation.internal.ed.b loc = lastLocation.a();
    // Updates without a location are ignored, so the last known one still applies to later
    // transactions.
    if (loc != null) {
      this.lastLocation = loc;
    }
  }

  /**
   * Sets the level 12 cell id of the last known location, if there is one.
   */
  private final void attachS2CellId(com.google.android.libraries.navigation.internal.adk.a.a_2 builder) {
    g_2.a(this.sessionManager, this);
    Location location = this.lastLocation;
    // With no known location the cell id stays unset; the transaction is still built and sent.
    if (location != null) {
      // Only the level-12 cell id is stored, never the raw latitude and longitude.
      long cellId = com.google.android.libraries.navigation.internal.aag.i_2.a(
              com.google.android.libraries.navigation.internal.aag.l_2.a(location.getLatitude(), location.getLongitude())).b(12).a;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }
      ((com.google.android.libraries.navigation.internal.adk.a) builder.b_4).g = cellId;
    }
    this.sessionManager.d(this);
  }

  /**
   * Sends an event carrying the given transaction messages.
   *
   * @param internedValue Event type
   * @param jsonMsgs Transaction messages
   */
  private final void sendEvent(com.google.android.libraries.navigation.internal.aal.i_2 internedValue, List<String> jsonMsgs)
      throws TransactionException {
    u.a(jsonMsgs, /* expectSingleTransaction= */ false);
    com.google.android.libraries.navigation.internal.aan.aj analyticsSource = (com.google.android.libraries.navigation.internal.aan.aj)
            ((com.google.android.libraries.navigation.internal.aan.aj.a) com.google.android.libraries.navigation.internal.aan.aj.d.s())
            .a(jsonMsgs).t();
    var analyticsEvent = new com.google.android.libraries.navigation.internal.qa.o_2().a(internedValue)
            .a(analyticsSource)
            .a();
    this.dispatcher.a(analyticsEvent);
  }
}
