package com.google.android.libraries.navigation.internal.resources;

/** Chip resource IDs. */
public final class ChipResourceIds {
}
