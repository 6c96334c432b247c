/*
 * Checked exception wrapping another exception; registration logs IOExceptions through it.
 */
package com.brarilio.driverapp.banner;

public class PushException extends Exception {
  public PushException(Exception e) {
    super(e);
  }
}
