package com.google.android.libraries.navigation.internal.resources;

/** Text style resource IDs. */
public final class TextResourceIds {
}
