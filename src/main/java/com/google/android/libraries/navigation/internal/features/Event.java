/*
 * Final, field-less payload type that EventHandler casts each message's obj to.
 */
package com.google.android.libraries.navigation.internal.features;

public final class Event {
}
