/*
 * Declares one query, isReady, for implementers to report readiness.
 */
package com.google.android.libraries.navigation.internal.notice;

public interface Checkable2 {

  boolean isReady();
}
