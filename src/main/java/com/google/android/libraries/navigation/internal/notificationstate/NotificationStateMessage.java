/*
 * Holds a notification key and its raw state number, with its behavior reached through the single
 * dispatch method a(int, Object), which callers select with a method code. The static block
 * creates the default instance and registers it with at before publishing it. Builder and case 5
 * of a() both hand back that same instance. state_ keeps the raw integer, which
 * NotificationState.forNumber turns into a constant; the default 0 maps to
 * NOTIFICATION_STATE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.notificationstate;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

/**
 * Proto message holding the state of a notification.
 */
public final class NotificationStateMessage
    extends at<NotificationStateMessage, NotificationStateMessage.Builder>
    implements ci {
  private NotificationStateMessage() {
    key_ = "";
    state_ = 0;
  }
  public int bitField0_;
  public String key_;
  public int state_;

  @Override
  protected final Object a(int method, Object arg0) {
    // Codes are shifted by one: method 1 hits case 0 and returns 1, and method 7 hits case 6 and
    // returns the shared parser. Any code outside 1 to 7 throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          NotificationState.validator(),
        };
        return at.a(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new NotificationStateMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: the volatile field is read once into a local, and the re-check
        // under the class lock keeps two threads from each creating a parser.
        cp<NotificationStateMessage> lastCopy = PARSER;
        if (lastCopy == null) {
          synchronized (NotificationStateMessage.class) {
            lastCopy = PARSER;
            if (lastCopy == null) {
              PARSER = lastCopy =
                  new at.a<>(DEFAULT_INSTANCE);
            }
          }
        }
        return lastCopy;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends
          at.b<
              NotificationStateMessage, Builder>
          implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final NotificationStateMessage DEFAULT_INSTANCE;
  static {
    // The instance is registered with at before DEFAULT_INSTANCE is assigned.
    NotificationStateMessage defaultInstance = new NotificationStateMessage();
    at.a(NotificationStateMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile cp<NotificationStateMessage> PARSER;
}
