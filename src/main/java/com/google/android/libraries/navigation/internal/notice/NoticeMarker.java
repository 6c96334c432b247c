/*
 * Declares an empty interface with no methods, usable as a type tag.
 */
package com.google.android.libraries.navigation.internal.notice;

public interface NoticeMarker {
}
