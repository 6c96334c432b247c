package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navevents2.StepInfo;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * CannedMessage in the route and navigation info.
 */
public class CannedMessage {
  
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/ha/k");

  /**
   * @return a CannedMessage with the proto's id, or with id 0 if the proto has none; null for a
   *     null proto.
   */
  public static CannedMessage fromProto(StepInfo stepInfo) {
    if (stepInfo == null) {
      return null;
    }
    CannedMessageId cannedMessageId = null;
    // Bit 0x8 of flags marks eventType as present. Without it the id falls back to 0.
    boolean hasId = (stepInfo.flags & 0x00000008) != 0;
    if (hasId) {
      cannedMessageId = new CannedMessageId(stepInfo.eventType);
    } else {
      cannedMessageId = new CannedMessageId(0);
    }

    return cannedMessageId;
  }

  /**
   * @return true if the CannedMessage is "resolved".
   */
  public boolean isResolved() {
    return false;
  }

  /**
   * Combines a list of CannedMessages into a single CannedMessage, flattening nested lists.
   */
  public static CannedMessage combine(List<CannedMessage> cannedMessages) {
    // Requires a non-empty list, since an empty one throws IndexOutOfBoundsException. A
    // single-element list returns that element unwrapped.
    CannedMessage result = cannedMessages.get(0);

    for (int i = 1; i < cannedMessages.size(); i++) {
      // mergePair returns null when either side is null, and result is then kept. A null element
      // after the first is therefore skipped, and a null first element makes the whole result
      // null.
      CannedMessage combined = mergePair(result, cannedMessages.get(i));
      if (combined != null) {
        result = combined;
      }
    }
    return result;
  }

  /**
   * When a message with id 0 (UNITLESS_ID_UNKNOWN) is found, drops it and everything after it,
   * starting from the last preceding message with id 83 (or from the start if there is none).
   * The list is never left empty.
   */
  static void fixUnitless(List<CannedMessage> fieldList) {
    // Index of the last id 83 seen before the first id 0. For ids [5, 83, 7, 0, 9] the list
    // becomes [5]. For [5, 0, 9] it is cleared and then refilled with [0]. Only the first 0
    // triggers the cut.
    int firstField = 0;
    for (int i = 0; i < fieldList.size(); ++i) {
      // Every element must be a CannedMessageId, because any other subclass throws
      // ClassCastException here.
      int id = ((CannedMessageId) fieldList.get(i)).messageId;
      if (id == 83) {
        firstField = i;
      } else if (id == 0) {
        Logs.log(logger, "Fixing up UNITLESS_ID_UNKNOWN");
        fieldList.subList(firstField, fieldList.size()).clear();
        break;
      }
    }

    // Also covers an input list that was already empty, so the list always ends with at least one
    // element.
    if (fieldList.isEmpty()) {
      fieldList.add(new CannedMessageId(0));
    }
  }

  private static CannedMessage mergePair(
      CannedMessage cannedMessage1, CannedMessage cannedMessage2) {
    if (cannedMessage1 == null || cannedMessage2 == null) {
      return null;
    }
    CannedMessageListBuilder builder = new CannedMessageListBuilder();
    builder.add(cannedMessage1);
    builder.add(cannedMessage2);
    return builder.build();
  }

  CannedMessage() {
  }

  /**
   * Collects CannedMessages, flattening CannedMessageLists, and builds a single CannedMessageList.
   */
  private static final class CannedMessageListBuilder {
    private final ArrayList<CannedMessage> cannedMessages = new ArrayList<>();

    CannedMessageListBuilder() {
    }

    public void add(CannedMessage cannedMessage) {
      // Only one level is flattened: the list's items are copied as they are. Lists built here are
      // always flat, so merging them stays flat.
      if (cannedMessage instanceof CannedMessageList) {
        Collections.addAll(
            this.cannedMessages, ((CannedMessageList) cannedMessage).items);
      } else {
        this.cannedMessages.add(cannedMessage);
      }
    }

    public CannedMessage build() {
      return new CannedMessageList(this.cannedMessages.toArray(new CannedMessage[0]));
    }
  }

  /** A CannedMessage with a numeric id. */
  public static final class CannedMessageId extends CannedMessage {
    /** A numeric ID that identifies the string. */
    public final int messageId;

    public CannedMessageId(int id) {
      this.messageId = id;
    }

    @Override
    public boolean equals(Object obj) {
      return (obj instanceof CannedMessageId) && ((CannedMessageId) obj).messageId == messageId;
    }

    @Override
    public int hashCode() {
      return this.messageId;
    }

    @Override
    public String toString() {
      int id = this.messageId;
      // The capacity of 33 is the 20-char prefix, plus up to 11 chars for an int such as
      // -2147483648, plus the 2-char suffix.
      return new StringBuilder(33)
          .append("<canned_message id=\"")
          .append(id)
          .append("\">")
          .toString();
    }
  }

  /**
   * A CannedMessage that is the result of concatenating multiple sub-messages.
   */
  public static final class CannedMessageList extends CannedMessage {
    /**
     * The CannedMessages that make up the list. This array may be empty. This array should not be
     * null.
     */
    public final CannedMessage[] items;

    public CannedMessageList(CannedMessage[] items) {
      this.items = items;
    }

    @Override
    public boolean isResolved() {
      for (CannedMessage message : items) {
        if (!message.isResolved()) {
          return false;
        }
      }
      // An empty list is never resolved, and any single unresolved item makes the whole list
      // unresolved.
      return items.length > 0;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof CannedMessageList) {
        // Arrays.equals compares items pairwise in order, so the same items in a different order
        // are not equal.
        return Arrays.equals(((CannedMessageList) obj).items, this.items);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(this.items);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Item strings are concatenated with no separator.
      for (CannedMessage cannedMessage : items) {
        builder.append(cannedMessage);
      }
      return builder.toString();
    }
  }
}
