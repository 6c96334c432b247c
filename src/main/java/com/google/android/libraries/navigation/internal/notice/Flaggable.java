/*
 * Declares one boolean query, isPending, for implementers to answer.
 */
package com.google.android.libraries.navigation.internal.notice;

public interface Flaggable {

  boolean isPending();
}
