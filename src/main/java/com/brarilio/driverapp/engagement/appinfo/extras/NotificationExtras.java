/*
 * Defines typed keys for notification extras stored in Bundles and Intents, one enum per value
 * type. Each enum uses its constant's name() as the string key, so DASHER_ID is stored under
 * "DASHER_ID", and the Bundle and Intent putValue overloads write the same key. The interface
 * constants give shorter aliases for the keys used elsewhere, such as in NotificationBuilder.
 * Getters accept a null bundle and fall back to a default for each type.
 */
package com.brarilio.driverapp.engagement.appinfo.extras;

import android.content.Intent;
import android.os.Bundle;

import com.brarilio.driverapp.banner.PushMessageType;
import com.brarilio.driverapp.notification.NotificationAction;

public interface NotificationExtras {
    public static final NotificationStringKey dasherIdKey = NotificationStringKey.DASHER_ID;
    public static final NotificationStringKey shiftIdKey = NotificationStringKey.SHIFT_ID;
    public static final NotificationStringKey storeIdKey = NotificationStringKey.STORE_ID;
    public static final NotificationStringKey deliveryIdKey = NotificationStringKey.DELIVERY_ID;
    public static final NotificationTypeKey notificationTypeKey = NotificationTypeKey.NOTIFICATION_TYPE;
    public static final NotificationActionKey notificationActionKey = NotificationActionKey.NOTIFICATION_ACTION;
    public static final NotificationBundleKey dataKey = NotificationBundleKey.DATA;
    public static final NotificationStringKey buttonTextKey = NotificationStringKey.BUTTON_TEXT;
    public static final ButtonIconKey buttonIconKey = ButtonIconKey.BUTTON_ICON_RES_ID;

    public enum ButtonIconKey {
        BUTTON_ICON_RES_ID;

        public int getValue(Bundle bundle) {
            if (bundle != null) {
                // An absent key and a null bundle both read as 0, so a stored 0 looks the same as
                // no icon being set.
                return bundle.getInt(name(), 0);
            }
            return 0;
        }

        public void putValue(Bundle bundle, int resId) {
            bundle.putInt(name(), resId);
        }

        public void putValue(Intent intent, int resId) {
            intent.putExtra(name(), resId);
        }
    }

    public enum DeeplinkOriginKey {
        DEEPLINK_ORIGIN_PUSH;

        /**
         * A null bundle gives null, while a bundle without the key gives false.
         */
        public Boolean getValue(Bundle bundle) {
            if (bundle == null) {
                return null;
            }
            return Boolean.valueOf(bundle.getBoolean(name(), false));
        }

        public void putValue(Bundle bundle, Boolean value) {
            // The value is unboxed, so it must not be null.
            bundle.putBoolean(name(), value.booleanValue());
        }
    }

    public enum NotificationActionKey {
        NOTIFICATION_ACTION;

        public NotificationAction getValue(Bundle bundle) {
            // A missing bundle and a missing key both yield NONE instead of null.
            return (bundle == null || !bundle.containsKey(name())) ? NotificationAction.NONE : (NotificationAction) bundle.getSerializable(name());
        }

        public void putValue(Bundle bundle, NotificationAction notificationAction) {
            bundle.putSerializable(name(), notificationAction);
        }

        public void putValue(Intent intent, NotificationAction notificationAction) {
            intent.putExtra(name(), notificationAction);
        }
    }

    public enum NotificationBundleKey {
        DATA;

        public Bundle getValue(Bundle bundle) {
            if (bundle == null) {
                return null;
            }
            // Returns null when the key is absent or does not hold a Bundle.
            return bundle.getBundle(name());
        }

        public void putValue(Bundle bundle, Bundle data) {
            bundle.putBundle(name(), data);
        }
    }

    public enum NotificationStringKey {
        ACTION,
        BUTTON_TEXT,
        DASHER_ID,
        SHIFT_ID,
        STORE_ID,
        DELIVERY_ID,
        DEEPLINK_PUSH_MESSAGE,
        INTENT_ACTION;

        public String getValue(Bundle bundle) {
            if (bundle != null) {
                // An absent key reads as null, and a null string stored through putValue reads the
                // same way.
                return bundle.getString(name(), null);
            }
            return null;
        }

        public void putValue(Bundle bundle, String value) {
            bundle.putString(name(), value);
        }

        public void putValue(Intent intent, String value) {
            intent.putExtra(name(), value);
        }
    }

    public enum NotificationTypeKey {
        NOTIFICATION_TYPE;

        public PushMessageType getValue(Bundle bundle) {
            if (bundle == null) {
                return null;
            }
            // Because putValue below skips null types, an absent key is how "no type" is
            // represented, and it reads back as null.
            return (PushMessageType) bundle.getSerializable(name());
        }

        public void putValue(Bundle bundle, PushMessageType pushMessageType) {
            // A null type is not written, so any value already stored under this key stays in
            // place.
            if (pushMessageType != null) {
                bundle.putSerializable(name(), pushMessageType);
            }
        }
    }
}
