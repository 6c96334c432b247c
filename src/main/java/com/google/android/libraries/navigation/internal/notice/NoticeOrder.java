/*
 * Lists three notice orderings: preserved, descending importance and descending severity.
 */
package com.google.android.libraries.navigation.internal.notice;

/**
 * Orders for notices.
 */
public enum NoticeOrder {
  PRESERVED,
  DESCENDING_IMPORTANCE,
  DESCENDING_SEVERITY
}
