/*
 * A final subclass that inherits all of NotificationLogActivity's behavior unchanged.
 */
package com.google.android.libraries.navigation.internal.ks;

public final class DefaultNotificationLogActivity extends NotificationLogActivity {
}
