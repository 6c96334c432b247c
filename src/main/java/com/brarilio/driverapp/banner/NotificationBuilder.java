/*
 * Assembles the extras Bundles and the multi-line body text for delivery push notifications.
 * createBundle writes the delivery, store, shift and dasher ids. The with*Action methods copy that
 * base and add an action, and the accept and decline variants also add button text and an icon.
 * buildBodyText joins localized strings from the app instance's resources with distances computed
 * from the tracker's last known location and the delivery's addresses.
 */
package com.brarilio.driverapp.banner;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.DeliveryAddress;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras;
import com.brarilio.driverapp.notification.NotificationAction;
import com.brarilio.driverapp.models.domain.Delivery;

class NotificationBuilder {
    private LocationTracker locationProvider;

    NotificationBuilder(LocationTracker locationTracker) {
        this.locationProvider = locationTracker;
    }

    // Distance in miles (meters / 1609.34).
    private static double distanceMiles(double latitude, double longitude, DeliveryAddress deliveryAddress) {
        // distanceBetween writes meters to results[0] and, when the array has room, bearings to
        // the later slots; only the first slot is read.
        float[] results = new float[3];
        Location.distanceBetween(latitude, longitude, deliveryAddress.getLatitude(), deliveryAddress.getLongitude(), results);
        // Example: 3218.68 m gives 3218.68 / 1609.34 = 2.0 miles.
        return results[0] / 1609.34d;
    }

    private String formatDistance(double latitude, double longitude, DeliveryAddress deliveryAddress) {
        return getFormattedString(R.string.push_notification_new_order_distance_miles_format, Double.valueOf(distanceMiles(latitude, longitude, deliveryAddress)));
    }

    private String pickupDistanceText(DeliveryAddress deliveryAddress) {
        Location lastLocation = this.locationProvider.getLastLocation();
        // Without a location fix, the plain word "unknown" is passed to the pickup format instead
        // of a distance.
        return lastLocation == null ? "unknown" : formatDistance(lastLocation.getLatitude(), lastLocation.getLongitude(), deliveryAddress);
    }

    private String getNotes(Delivery delivery) {
        // Null and empty badge types are both treated as absent, so buildBodyText then leaves out
        // the extra dot section.
        if (TextUtils.isEmpty(delivery.getBadgeType())) {
            return null;
        }
        return delivery.getBadgeType();
    }

    private String itemCountText(Delivery delivery) {
        // The count serves twice, as the plural selector and as the format argument, so counts of
        // 1 and 3 can pick different plural forms.
        return getQuantityText(R.plurals.items_count_generic_format, delivery.getItemCount(), Integer.valueOf(delivery.getItemCount()));
    }

    private String getQuantityText(int resId, int quantity, Object... formatArgs) {
        return DoorDashApp.getInstance().getResources().getQuantityString(resId, quantity, formatArgs);
    }

    private String getStringRes(int resId) {
        return DoorDashApp.getInstance().getString(resId);
    }

    private String getFormattedString(int resId, Object... formatArgs) {
        return DoorDashApp.getInstance().getString(resId, formatArgs);
    }

    public Bundle withAcceptAction(Bundle bundle) {
        // Copying keeps the caller's base bundle unchanged, so one createBundle result can feed
        // the accept, decline and view variants without keys leaking between them.
        Bundle actionBundle = new Bundle(bundle);
        NotificationExtras.notificationActionKey.putValue(actionBundle, NotificationAction.ACCEPT_DELIVERY);
        NotificationExtras.buttonTextKey.putValue(actionBundle, getStringRes(R.string.button_accept));
        NotificationExtras.buttonIconKey.putValue(actionBundle, R.drawable.check_black);
        return actionBundle;
    }

    public Bundle withDeclineAction(Bundle bundle) {
        Bundle actionBundle = new Bundle(bundle);
        NotificationExtras.notificationActionKey.putValue(actionBundle, NotificationAction.DECLINE_DELIVERY);
        NotificationExtras.buttonTextKey.putValue(actionBundle, getStringRes(R.string.button_decline));
        NotificationExtras.buttonIconKey.putValue(actionBundle, R.drawable.circle_gray);
        return actionBundle;
    }

    public Bundle createBundle(String deliveryId, String storeId, String shiftId, String dasherId) {
        Bundle bundle = new Bundle();
        NotificationExtras.deliveryIdKey.putValue(bundle, deliveryId);
        NotificationExtras.storeIdKey.putValue(bundle, storeId);
        NotificationExtras.shiftIdKey.putValue(bundle, shiftId);
        NotificationExtras.dasherIdKey.putValue(bundle, dasherId);
        return bundle;
    }

    public Bundle withViewAction(Bundle bundle) {
        Bundle actionBundle = new Bundle(bundle);
        NotificationExtras.notificationActionKey.putValue(actionBundle, NotificationAction.VIEW_DELIVERY);
        return actionBundle;
    }

    public String buildBodyText(String title, Delivery delivery) {
        // With no delivery the body is just the title, and no address or location is read.
        if (delivery == null) {
            return title;
        }
        StringBuilder sb = new StringBuilder(title);
        String lineSeparator = getStringRes(R.string.separator_section_lf);
        sb.append(getStringRes(R.string.separator_section_dot));
        sb.append(itemCountText(delivery));
        String notes = getNotes(delivery);
        if (notes != null) {
            sb.append(getStringRes(R.string.separator_section_dot));
            sb.append(notes);
        }
        // Two line separators leave a blank line between the summary line and the address block.
        sb.append(lineSeparator).append(lineSeparator);
        // The pickup distance is measured from the driver's last location, while the dropoff
        // distance below is measured from the pickup coordinates, so the dropoff distance is shown
        // even without a fix.
        sb.append(getFormattedString(R.string.push_notification_new_order_pickup_format, pickupDistanceText(delivery.getPickupAddress()))).append(lineSeparator);
        // Both addresses must be non-null here, since their methods are called directly.
        sb.append(delivery.getPickupAddress().getPrintableAddress()).append(lineSeparator);
        sb.append(getFormattedString(R.string.push_notification_new_order_dropoff_format, formatDistance(delivery.getPickupAddress().getLatitude(), delivery.getPickupAddress().getLongitude(), delivery.getDeliveryAddress()))).append(lineSeparator);
        sb.append(delivery.getDeliveryAddress().getPrintableAddress());
        return sb.toString();
    }
}
