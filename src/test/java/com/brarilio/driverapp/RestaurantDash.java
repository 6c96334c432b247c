/*
 * Puts a Robolectric test on an active dash against the local server, and returns the task manager
 * that holds it. onDash binds the dash service and seeds the server with a token for user 1004. It
 * gives the app's HTTP authenticator the same token, sets the shift and refreshes the cache, then
 * polls until delivery d-701 loads. The token goes into the server's store before the
 * authenticator is given it, and the shift is set before refreshCache runs.
 */
package com.brarilio.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.services.dash.DashService;
import com.google.gson.JsonObject;

import java.util.Date;

import localserver.IdentityRoutes;
import localserver.LocalServer;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

/**
 * The drive-to-store tests' start: the application (StartTest.Device) against the local server, the
 * seed dasher (1004) signed in and on the seed's dash 9701, whose order d-701 (accepted, on the way
 * to the store) the task manager has fetched.
 */
public final class RestaurantDash {
    private RestaurantDash() {
    }

    public static TaskManager onDash(LocalServer server) throws InterruptedException {
        // Registers DashService's component name for bindService under Robolectric, with a null
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DashService.class), null);
        JsonObject token = new JsonObject();
        token.addProperty("id", "restaurant-test-token");
        token.addProperty("user_id", "1004");
        // A Long.MAX_VALUE expiry keeps the seeded token from going stale during the test.
        token.addProperty("expires_at", Long.MAX_VALUE);
        server.store().put(IdentityRoutes.TOKENS, token);
        DoorDashAppImpl app = (DoorDashAppImpl) RuntimeEnvironment.getApplication();
        ((TokenAuthenticator) ((OkHttpClient) app.retrofit.callFactory()).authenticator()).setAuthToken("JWT restaurant-test-token");

        TaskManager taskManager = app.networkHelper;
        // The shift id 9701 is the dash whose order d-701 is awaited below.
        taskManager.setShift(new ScheduledDelivery("9701", new Date(), 1, 0, null, null, new Date(), null, 0, null, null,
                null, 1, 0, null, 21, "Downtown", null, false, null, null));
        taskManager.refreshCache();
        // A failed lookup yields null rather than false, so the probe reports "not yet" until the
        // delivery loads successfully.
        DropOffDash.await(() -> taskManager.getDeliveryOnce("d-701").blockingGet().isSuccess() ? true : null, "the dash's order");
        return taskManager;
    }
}
