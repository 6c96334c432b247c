package com.brarilio.driverapp.services;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** The device's Play services, which issue the app's push token (Robolectric's device has none). */
@Implements(FirebaseInstanceId.class)
public class DeviceMessaging {
    /** The token the device issues now. */
    public static volatile String token = "fcm-token-1";

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        return Shadow.newInstanceOf(FirebaseInstanceId.class);
    }

    @Implementation
    protected String getToken(String senderId, String scope) {
        return token;
    }

    @Implementation
    protected String getId() {
        return "instance-1";
    }

    @Implementation
    protected long getCreationTime() {
        return 0L;
    }
}
