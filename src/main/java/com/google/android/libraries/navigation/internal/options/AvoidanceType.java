package com.google.android.libraries.navigation.internal.options;

/**
 * Types of road features users can avoid.
 */
public enum AvoidanceType {

  /**
   * Each constant has a distinct single-character code, and new constants must keep it distinct.
   */
  AVOID_TOLLS('t'),
  AVOID_HIGHWAYS('h'),
  AVOID_FERRIES('f');

  /** Unique code for this avoidance type. */
  public final char code;

  private AvoidanceType(char code) {
    this.code = code;
  }
}
