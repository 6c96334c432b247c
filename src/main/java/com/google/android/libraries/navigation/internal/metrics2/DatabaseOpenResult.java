package com.google.android.libraries.navigation.internal.metrics2;

/** An enum representing possible results of opening the cache database. */
public enum DatabaseOpenResult {
  /**
   * SUCCESS is 0. Codes 3 and 5 are successes reached only by recreating the database. Codes 4 and
   * 6 mean recreating it failed.
   */
  SUCCESS(0),
  FAILURE_NOT_ENOUGH_SPACE(1),
  FAILURE_DATABASE_LOCKED(2),
  SUCCESS_OPEN_FAILED_RECREATED(3),
  FAILURE_OPEN_FAILED_RECREATE_FAILED(4),
  SUCCESS_VERSION_FAILURE_RECREATED(5),
  FAILURE_VERSION_FAILURE_RECREATE_FAILED(6);

  public final int value;

  DatabaseOpenResult(int value) {
    this.value = value;
  }
}
