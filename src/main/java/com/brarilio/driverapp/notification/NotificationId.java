/*
 * Pairs a name with an int id for posted notifications: four fixed ids (1, 2, 4, 5) kept as
 * constants, and fromTag, which names every result NEW_ORDER and uses the tag's hashCode as the
 * id, or 3 for a null tag.
 */
package com.brarilio.driverapp.notification;

public class NotificationId {
    public static final NotificationId DASH_STATUS = new NotificationId("DASH_STATUS", 2);
    public static final NotificationId DEFAULT = new NotificationId("DEFAULT", 1);
    public static final NotificationId DX_MESSAGES = new NotificationId("DX_MESSAGES", 5);
    public static final NotificationId FLOATING_WIDGET = new NotificationId("FLOATING_WIDGET", 4);
    private final int id;
    private final String name;

    NotificationId(String str, int i) {
        this.name = str;
        this.id = i;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public static NotificationId fromTag(String str) {
        return new NotificationId("NEW_ORDER", str != null ? str.hashCode() : 3);
    }
}
