/*
 * Maps Android's integer network-type constants to the library's own enums. ConnectivityManager
 * connection types map to ConnectionType, and TelephonyManager radio types map to CellNetworkType.
 * Both methods are pure lookups with a catch-all value for any code they do not list.
 */
package com.google.android.libraries.navigation.internal.devicestatus;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.google.android.libraries.navigation.internal.connectivity.CellNetworkType;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionType;

/**
 * Mapper utility class for converting Android network types to the enums classifying
 * connections.
 */
public final class NetworkTypeMapper {

  /** Converts android network type to enum ConnectionType. */
  public static ConnectionType toConnectionType(int networkType) {
    // All five mobile variants (plain, DUN, HIPRI, MMS, SUPL) collapse to CELL. For example,
    // TYPE_MOBILE_HIPRI gives CELL and TYPE_WIFI gives WIFI.
    switch (networkType) {
      case ConnectivityManager.TYPE_MOBILE:
      case ConnectivityManager.TYPE_MOBILE_DUN:
      case ConnectivityManager.TYPE_MOBILE_HIPRI:
      case ConnectivityManager.TYPE_MOBILE_MMS:
      case ConnectivityManager.TYPE_MOBILE_SUPL:
        return ConnectionType.CELL;
      case ConnectivityManager.TYPE_WIFI:
        return ConnectionType.WIFI;
      case ConnectivityManager.TYPE_BLUETOOTH:
        return ConnectionType.BLUETOOTH;
      case ConnectivityManager.TYPE_ETHERNET:
        return ConnectionType.ETHERNET;
      // Any code not listed above, such as TYPE_VPN, becomes OTHER_NETWORK rather than raising an
      // error.
      default:
        return ConnectionType.OTHER_NETWORK;
    }
  }

  /** Converts android network type to enum CellNetworkType. */
  public static CellNetworkType toCellNetworkType(int networkType) {
    switch (networkType) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
        return CellNetworkType.GPRS;
      case TelephonyManager.NETWORK_TYPE_EDGE:
        return CellNetworkType.EDGE;
      case TelephonyManager.NETWORK_TYPE_UMTS:
        return CellNetworkType.UMTS;
      case TelephonyManager.NETWORK_TYPE_CDMA:
        return CellNetworkType.CDMA;
      // The EVDO revisions and 1xRTT map to enum names prefixed CDMA2000, while plain CDMA keeps
      // its own value.
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
        return CellNetworkType.CDMA2000_1XEVDO_0;
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
        return CellNetworkType.CDMA2000_1XEVDO_A;
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
        return CellNetworkType.CDMA2000_1XEVDO_B;
      case TelephonyManager.NETWORK_TYPE_1xRTT:
        return CellNetworkType.CDMA2000_1XRTT;
      case TelephonyManager.NETWORK_TYPE_HSDPA:
        return CellNetworkType.HSDPA;
      case TelephonyManager.NETWORK_TYPE_HSUPA:
        return CellNetworkType.HSUPA;
      case TelephonyManager.NETWORK_TYPE_HSPA:
        return CellNetworkType.HSPA;
      case TelephonyManager.NETWORK_TYPE_IDEN:
        return CellNetworkType.IDEN;
      case TelephonyManager.NETWORK_TYPE_LTE:
        return CellNetworkType.LTE;
      case TelephonyManager.NETWORK_TYPE_EHRPD:
        return CellNetworkType.EHRPD;
      case TelephonyManager.NETWORK_TYPE_HSPAP:
        return CellNetworkType.HSPAP;
    }
    // Reached only when no case matched. For example, NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN
    // yields OTHER_CELL_NETWORK.
    return CellNetworkType.OTHER_CELL_NETWORK;
  }
}
