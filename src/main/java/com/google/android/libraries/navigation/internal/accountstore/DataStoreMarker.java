package com.google.android.libraries.navigation.internal.accountstore;

/** A marker interface. */
public interface DataStoreMarker {

}
