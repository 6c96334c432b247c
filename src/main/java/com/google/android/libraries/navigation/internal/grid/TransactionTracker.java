/*
 * Collects pickup and drop-off records in one list and later turns them into EventLog event
 * builders. Callers set a session ID with setSessionId, then record transactions with addPickup or
 * addDropoff, and each record keeps the session ID current at that moment. drainEvents walks the
 * list in insertion order and builds one event per record, holding the matching payload and the
 * timestamp. It then empties the list, so a successful drain reports each record once. Every
 * public method locks the same instance, so no record can be added between building the events and
 * clearing the list.
 */
package com.google.android.libraries.navigation.internal.grid;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.eventproto.DropoffEvent;
import com.google.android.libraries.navigation.internal.eventproto.EventLog;
import com.google.android.libraries.navigation.internal.eventproto.PickupEvent;
import com.google.android.libraries.navigation.internal.zt.y;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.List;

public class TransactionTracker {

  /**
   * Holds one transaction as recorded. The session ID is captured when the record is built, so a
   * later setSessionId call does not change it, and it is null if no session was set yet.
   */
  static final class TransactionRecord {
    public final Long sessionId;
    public final TransactionType type;
    public final long timestamp;
    public final dy<String> transactionIds;

    TransactionRecord(
        TransactionType type,
        long timestamp,
        List<String> transactionIds,
        Long sessionId) {
      this.type = type;
      this.transactionIds = dy.a(transactionIds);
      this.timestamp = timestamp;
      this.sessionId = sessionId;
    }

    @Override
    public final String toString() {
      // A null sessionId prints as the text null, since Formatter writes null for a null argument
      // with %x. A set one prints as 16 hex digits, e.g. 255 gives 0x00000000000000ff.
      return String.format(
          "sessionId: 0x%016x, type: %s, timestamp: %d, transactionIds: {%s}",
          sessionId,
          type,
          timestamp,
          y.a(",")
              .a(transactionIds));
    }
  }

  /**
   * Shared instance; the package-private constructor still allows other instances inside this
   * package, each with its own list and session ID.
   */
  public static final TransactionTracker INSTANCE = new TransactionTracker();
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vt/a");

  private final List<TransactionRecord> transactions = new ArrayList<TransactionRecord>();
  /**
   * Null until setSessionId is first called; records made before that carry no session ID, and
   * their events get no session field.
   */
  private Long sessionId;

  TransactionTracker() {}

  /** Records a pickup. */
  public synchronized void addPickup(long timestamp, List<String> transactionIds) {
    // Records keep insertion order, which drainEvents keeps in its output.
    TransactionRecord record =
        new TransactionRecord(
            TransactionType.PICKUP, timestamp, transactionIds, sessionId);
    transactions.add(record);
  }

  /** Records a drop-off. */
  public synchronized void addDropoff(long timestamp, List<String> transactionIds) {
    TransactionRecord record =
        new TransactionRecord(
            TransactionType.DROPOFF, timestamp, transactionIds, sessionId);
    transactions.add(record);
  }

  public final synchronized void setSessionId(long sessionId) {
    this.sessionId = sessionId;
  }

  /** Turns the recorded transactions into event builders and clears them. */
  public final synchronized List<EventLog.Event.Builder> drainEvents() {
    // With nothing recorded, returns dy.g() and builds no list.
    if (transactions.isEmpty()) {
      return dy.g();
    }

    List<EventLog.Event.Builder> events = new ArrayList<>();
    for (TransactionRecord transaction : transactions) {
      EventLog.Event.Builder newEvent;
      switch (transaction.type) {
        case PICKUP:
          PickupEvent.Builder pickupBuilder =
              ((PickupEvent.Builder) PickupEvent.defaultInstance.s())
                  .addAllTransactionIds(transaction.transactionIds);
          // The session field and its bit 1 are written only when the record has a session ID;
          // otherwise the payload carries just the transaction IDs.
          if (transaction.sessionId != null) {
            long pickupSessionId = transaction.sessionId;
            // Before each direct write to b_4, a set c_3 flag makes p() run and is then cleared;
            // the same step comes before every write below, so keep it when adding fields.
            if (pickupBuilder.c_3) {
              pickupBuilder.p();
              pickupBuilder.c_3 = false;
            }
            PickupEvent pickupInstance = (PickupEvent) pickupBuilder.b_4;
            pickupInstance.bits = 1 | pickupInstance.bits;
            pickupInstance.sessionId = pickupSessionId;
          }

          newEvent = (EventLog.Event.Builder) EventLog.Event.defaultInstance.s();
          if (newEvent.c_3) {
            newEvent.p();
            newEvent.c_3 = false;
          }
          EventLog.Event pickupEventInstance = (EventLog.Event) newEvent.b_4;
          PickupEvent pickup = (PickupEvent) ((at) pickupBuilder.t());
          // getClass() throws NullPointerException if t() returned null, before the payload is
          // stored.
          pickup.getClass();
          pickupEventInstance.payload = pickup;
          // Each case writes its own payloadCase value next to its own payload type: 25 here with
          // the pickup, 26 below with the drop-off.
          pickupEventInstance.payloadCase = 25;
          dt pickupTime = com.google.android.libraries.navigation.internal.aet.c.a(transaction.timestamp);
          if (newEvent.c_3) {
            newEvent.p();
            newEvent.c_3 = false;
          }
          EventLog.Event pickupTimedEvent = (EventLog.Event) newEvent.b_4;
          pickupTime.getClass();
          pickupTimedEvent.timestamp = pickupTime;
          // Bit 2 is set together with the timestamp. For example, a pickup added at 1000 with IDs
          // a and b after setSessionId(5) yields one event whose payload has IDs a and b, session
          // 5 and bit 1, with payloadCase 25 and the timestamp from aet.c.a(1000).
          pickupTimedEvent.bits |= 2;
          break;

        // Follows the pickup case step for step, using the drop-off payload and payloadCase 26.
        case DROPOFF:
          DropoffEvent.Builder dropoffBuilder =
              ((DropoffEvent.Builder) DropoffEvent.defaultInstance.s())
                  .addAllTransactionIds(transaction.transactionIds);
          if (transaction.sessionId != null) {
            long dropoffSessionId = transaction.sessionId;
            if (dropoffBuilder.c_3) {
              dropoffBuilder.p();
              dropoffBuilder.c_3 = false;
            }
            DropoffEvent dropoffInstance = (DropoffEvent) dropoffBuilder.b_4;
            dropoffInstance.bits = 1 | dropoffInstance.bits;
            dropoffInstance.sessionId = dropoffSessionId;
          }

          newEvent = (EventLog.Event.Builder) EventLog.Event.defaultInstance.s();
          if (newEvent.c_3) {
            newEvent.p();
            newEvent.c_3 = false;
          }
          EventLog.Event dropoffEventInstance = (EventLog.Event) newEvent.b_4;
          DropoffEvent dropoff = (DropoffEvent) ((at) dropoffBuilder.t());
          dropoff.getClass();
          dropoffEventInstance.payload = dropoff;
          dropoffEventInstance.payloadCase = 26;
          dt dropoffTime = com.google.android.libraries.navigation.internal.aet.c.a(transaction.timestamp);
          if (newEvent.c_3) {
            newEvent.p();
            newEvent.c_3 = false;
          }
          EventLog.Event dropoffTimedEvent = (EventLog.Event) newEvent.b_4;
          dropoffTime.getClass();
          dropoffTimedEvent.timestamp = dropoffTime;
          dropoffTimedEvent.bits |= 2;
          break;

        default:
          // A type without a case produces no event and skips the add below.
          continue;
      }
      events.add(newEvent);
    }
    // Cleared only after every record has been converted; an exception during conversion skips
    // this line and leaves the records for a later drain.
    transactions.clear();
    return dy.a(events);
  }

  public enum TransactionType {
    PICKUP,
    DROPOFF
  }
}
