/*
 * Callback that receives the failing service type, an ErrorCode category and a message text.
 */
package com.google.android.libraries.navigation.internal.auth;

public interface ErrorListener {
  void onError(int serviceType, ErrorCode errorCode, String errorMessage);
}
