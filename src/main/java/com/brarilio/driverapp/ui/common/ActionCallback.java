/*
 * Single no-argument callback interface for triggering an action without passing any data.
 */
package com.brarilio.driverapp.ui.common;

public interface ActionCallback {

  void onAction();
}
