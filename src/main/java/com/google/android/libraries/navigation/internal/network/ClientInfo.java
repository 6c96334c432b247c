package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.zt.bt;

/** Information about the client to be sent with a request to the server. */
public final class ClientInfo {
  /**
   * Package and version name are written into every request header by WireFormat.writeHeader.
   */
  public final String packageName;
  public final String versionName;
  public final bt<String> localeProvider;

  public ClientInfo(String packageName, String versionName, bt<String> localeProvider) {
    this.packageName = packageName;
    this.versionName = versionName;
    this.localeProvider = localeProvider;
  }
}
