package com.google.android.libraries.navigation.internal.ae;

/**
 * Kinds of fragments, each with the tag it is registered under.
 */
public enum FragmentKind {
    ACTIVITY_FRAGMENT("activity-fragment"),
    DIALOG_FRAGMENT("dialog-fragment");

    public final String tag;

    FragmentKind(String tag) {
        this.tag = tag;
    }
}
