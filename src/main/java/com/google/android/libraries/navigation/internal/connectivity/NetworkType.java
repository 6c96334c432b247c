/*
 * Enumerates six network kinds, each carrying a fixed int number. It converts in both directions:
 * a() reads the number, and forNumber maps a number back to a constant or to null when none
 * matches.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum NetworkType implements bb {
  OTHER_NETWORK(0), 
  DISCONNECTED(1), 
  WIFI(2), 
  CELL(3), 
  BLUETOOTH(4), 
  ETHERNET(5);
  
  public final int number;
  
  private NetworkType(int i) {
    this.number = i;
  }
  
  public static NetworkType forNumber(int i) {
    // Tests 0 through 5 in turn. For example, 3 fails the first three tests and yields CELL, while
    // 6 or -1 fall through every test to null.
    NetworkType networkType = 
        i != 0 ? (i != 1 ? (i != 2 ? (i != 3 ? (i != 4 ? (i != 5 ? null : ETHERNET) : BLUETOOTH) : CELL) : WIFI) : DISCONNECTED) : OTHER_NETWORK;
    return networkType;
  }
  
  public static bd internalGetValueMap() {
    return NetworkTypeVerifier.INSTANCE;
  }
  
  @Override
  public final int a() {
    return this.number;
  }
  
  @Override
  public final String toString() {
    // The output looks like <NetworkType class name@hex number=2 name=WIFI>. The hex part is the
    // identity hash, so it differs between runs.
    StringBuilder stringBuilder = new StringBuilder("<");
    stringBuilder.append(NetworkType.class.getName());
    stringBuilder.append('@');
    stringBuilder.append(Integer.toHexString(System.identityHashCode((Object)this)));
    stringBuilder.append(" number=");
    stringBuilder.append(this.number);
    stringBuilder.append(" name=");
    stringBuilder.append(this.name());
    stringBuilder.append('>');
    return stringBuilder.toString();
  }
}
