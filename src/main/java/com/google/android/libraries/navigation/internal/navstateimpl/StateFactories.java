/*
 * Holds one shared StateBroadcasterFactory in a static field.
 */
package com.google.android.libraries.navigation.internal.navstateimpl;

public final class StateFactories {
    public static final StateBroadcasterFactory factory = new StateBroadcasterFactory();
}
