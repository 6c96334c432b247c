package com.brarilio.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;

import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.services.dash.DashService;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.function.Supplier;

import localserver.DashRoutes;
import localserver.IdentityRoutes;
import localserver.LocalServer;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The drop-off tests' start: the application (StartTest.Device) against the local server, the seed
 * dasher (1002) signed in and on the seed's dash (9601), whose deliveries at the customer (d-601,
 * d-602 a return, ...) the task manager has fetched; the device's storage is mounted.
 */
public final class DropOffDash {
    private DropOffDash() {
    }

    public static TaskManager onDash(LocalServer server) throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The dash service binds (the screens' dasher model); Robolectric names no service unless told.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DashService.class), null);
        JsonObject token = new JsonObject();
        token.addProperty("id", "dropoff-test-token");
        token.addProperty("user_id", "1002");
        token.addProperty("expires_at", Long.MAX_VALUE);
        server.store().put(IdentityRoutes.TOKENS, token);
        DoorDashAppImpl app = (DoorDashAppImpl) RuntimeEnvironment.getApplication();
        ((TokenAuthenticator) ((OkHttpClient) app.retrofit.callFactory()).authenticator()).setAuthToken("JWT dropoff-test-token");

        TaskManager taskManager = app.networkHelper;
        taskManager.setShift(new ScheduledDelivery("9601", new Date(), 2, 0, null, null, new Date(), null, 0, null, null,
                null, 2, 0, null, 21, "Downtown", null, false, null, null));
        taskManager.refreshCache();
        // Each delivery is fetched on its own thread: wait for all that the server holds active on the dash.
        for (JsonObject delivery : new ArrayList<>(server.store().table(DashRoutes.DELIVERIES).values())) {
            if (delivery.has("shift_id") && delivery.get("shift_id").getAsString().equals("9601") && !delivery.has("actual_delivery_time")) {
                String id = delivery.get("id").getAsString();
                await(() -> taskManager.getDeliveryOnce(id).blockingGet().isSuccess() ? true : null, "delivery " + id);
            }
        }
        return taskManager;
    }

    /** Runs the main looper until the probe gives a value (network and database work runs on other threads). */
    public static <T> T await(Supplier<T> probe, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + StartTest.WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }
}
