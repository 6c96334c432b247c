/*
 * Single-method callback that receives one result value of type T.
 */
package com.brarilio.driverapp.analytics;

public interface ResultCallback<T> {
  void onResult(T t);
}
