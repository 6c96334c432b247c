/*
 * Holds named int constants copied from R.string, so callers refer to these fields instead of the
 * generated R class. Each field stores only an id. The text comes from the app's string resources
 * for the current locale when the id is resolved.
 */
package com.google.android.libraries.navigation.internal.wazeres;

import com.google.android.libraries.navigation.R;

/** String resource ids for traffic incidents and Waze attribution. */
public final class WazeStringResources {
  /**
   * The fields hold ids only; reading one gives no text until it is resolved, for example with
   * ResourceValues.getString.
   */
  public static final int genericDelaySubtitle = R.string.GENERIC_DELAY_SUBTITLE;
  public static final int reportedViaWazeApp = R.string.REPORTED_VIA_WAZE_APP;
  /**
   * NavCardLayout resolves this id with ResourceValues.getString as the cancel button's content
   * description, which accessibility services read aloud.
   */
  public static final int trafficIncidentCancelButton = R.string.TRAFFIC_INCIDENT_CANCEL_BUTTON;
  public static final int trafficIncidentCauseLabel = R.string.TRAFFIC_INCIDENT_CAUSE_LABEL;
  public static final int trafficIncidentClearedUp = R.string.TRAFFIC_INCIDENT_CLEARED_UP;
  public static final int trafficIncidentGetMoreInfoLinkLabel =
      R.string.TRAFFIC_INCIDENT_GET_MORE_INFO_LINK_LABEL;
  public static final int unableToLoadData = R.string.UNABLE_TO_LOAD_DATA;
  public static final int wazeAttributionDialogContentAlreadyInstalled =
      R.string.WAZE_ATTRIBUTION_DIALOG_CONTENT_ALREADY_INSTALLED;
  public static final int wazeAttributionDialogContentNotInstalled =
      R.string.WAZE_ATTRIBUTION_DIALOG_CONTENT_NOT_INSTALLED;
  public static final int wazeAttributionDialogDismiss = R.string.WAZE_ATTRIBUTION_DIALOG_DISMISS;
  public static final int wazeAttributionDialogGetWaze = R.string.WAZE_ATTRIBUTION_DIALOG_GET_WAZE;
  public static final int wazeAttributionDialogOpenWaze =
      R.string.WAZE_ATTRIBUTION_DIALOG_OPEN_WAZE;
  public static final int wazeAttributionDialogTitle = R.string.WAZE_ATTRIBUTION_DIALOG_TITLE;
  public static final int wazeNotAvailable = R.string.WAZE_NOT_AVAILABLE;
}
