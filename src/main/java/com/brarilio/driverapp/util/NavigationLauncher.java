/*
 * Opens navigation in an external maps app for a destination given either as coordinates or as an
 * address string. The MapProviderController setting picks Waze for MP_WAZE and Google Maps for any
 * other value. The matching builder forms a web URL, and an analytics event records the target
 * kind, the provider name and the URL. A view intent is then started. If no activity can handle
 * the intent, the failure is logged, not rethrown. navigateTo dispatches on the NavigationTarget
 * subtype to the two older entry points.
 */
package com.brarilio.driverapp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.MapProviderController;

public class NavigationLauncher {

    private MapProviderController navigationSettings;

    public NavigationLauncher(MapProviderController navigationSettings) {
        this.navigationSettings = navigationSettings;
    }

    private void launchGoogleMaps(Activity activity, String appUrl) {
        Uri gmmIntentUri = Uri.parse(appUrl);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pins the intent to the Google Maps app's activity so the URL opens there; if that app is
        // absent, startActivity throws and the catch below logs it.
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

        try {
            activity.startActivity(mapIntent);
        } catch (ActivityNotFoundException anfe) {
            Logger.logError(anfe, "Unexpected launch error for GoogleMaps deeplink " + appUrl);
        }
    }

    private void launchWaze(Activity activity, String appUrl) {
        Uri gmmIntentUri = Uri.parse(appUrl);
        // No package or class is set, so the system resolves whichever installed app handles this
        // URL.
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        try {
            activity.startActivity(mapIntent);
        } catch (ActivityNotFoundException anfe) {
            Logger.logError(anfe, "Unexpected launch error for Waze deeplink " + appUrl);
        }
    }

    String buildGoogleMapsUrl(double latitude, double longitude) {
        // Coordinates use Java's default double-to-text form: 37.5 and -122.25 give
        // destination=37.5,-122.25.
        return "https://www.google.com/maps/dir/?api=1&destination=" + latitude + "," + longitude;
    }

    String buildGoogleMapsUrlForAddress(String address) {
        // Uri.encode escapes spaces, commas and other reserved characters so the whole address
        // stays one query value.
        return "https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(address);
    }

    String buildWazeUrl(double latitude, double longitude) {
        return "https://www.waze.com/ul?ll=" + latitude + "," + longitude;
    }

    String buildWazeUrlForAddress(String address) {
        return "https://www.waze.com/ul?q=" + Uri.encode(address);
    }

    @Deprecated
    public void navigateToCoordinates(Activity activity, double latitude, double longitude, String orderIds) {
        // Readable coordinate text for the analytics event, for example "37.5, -122.25".
        String orderAddress = latitude + ", " + longitude;
        // Only MP_WAZE selects Waze; every other provider value falls through to Google Maps.
        if (this.navigationSettings.getCurrentProvider() == DoorDashApp.NavigationApp.MP_WAZE) {
            String wazeUrl = buildWazeUrl(latitude, longitude);
            AnalyticsEvents.navigationThirdPartyOpen(new MapLauncherEventPayload("lat/lng", this.navigationSettings.getCurrentProvider().name(), wazeUrl, orderAddress, orderIds));
            launchWaze(activity, wazeUrl);
        } else {
            String googleMapsUrl = buildGoogleMapsUrl(latitude, longitude);
            AnalyticsEvents.navigationThirdPartyOpen(new MapLauncherEventPayload("lat/lng", this.navigationSettings.getCurrentProvider().name(), googleMapsUrl, orderAddress, orderIds));
            launchGoogleMaps(activity, googleMapsUrl);
        }
    }

    public void navigateTo(Activity activity, NavigationTarget target, String orderIds) {
        // A target of any other NavigationTarget type is ignored and nothing opens.
        if (target instanceof NavigationTarget.LatLngNavigationTarget) {
            NavigationTarget.LatLngNavigationTarget latLngTarget = (NavigationTarget.LatLngNavigationTarget) target;
            navigateToCoordinates(activity, latLngTarget.getLat(), latLngTarget.getLng(), orderIds);
        } else if (target instanceof NavigationTarget.AddressStringNavigationTarget) {
            navigateToAddress(activity, ((NavigationTarget.AddressStringNavigationTarget) target).getAddress(), orderIds);
        }
    }

    @Deprecated
    public void navigateToAddress(Activity activity, String address, String orderIds) {
        if (this.navigationSettings.getCurrentProvider() == DoorDashApp.NavigationApp.MP_WAZE) {
            String wazeUrl = buildWazeUrlForAddress(address);
            // The address path sends null where the coordinate path sends its coordinate text.
            AnalyticsEvents.navigationThirdPartyOpen(new MapLauncherEventPayload("Printable address", this.navigationSettings.getCurrentProvider().name(), wazeUrl, null, orderIds));
            launchWaze(activity, wazeUrl);
        } else {
            String googleMapsUrl = buildGoogleMapsUrlForAddress(address);
            AnalyticsEvents.navigationThirdPartyOpen(new MapLauncherEventPayload("Printable address", this.navigationSettings.getCurrentProvider().name(), googleMapsUrl, null, orderIds));
            launchGoogleMaps(activity, googleMapsUrl);
        }
    }
}
