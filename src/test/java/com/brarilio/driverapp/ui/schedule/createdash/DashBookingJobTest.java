/*
 * Books a dash through the create-dash screen opened for a fixed 17:00 to 21:00 slot at starting
 * point 21. It then checks the stored dash's starting point, start and end times and vehicle on
 * the local server. Home must load first so a preferred vehicle is in the local database, and the
 * booking waits for the time pickers to enable Save.
 */
package com.brarilio.driverapp.ui.schedule.createdash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;
import com.brarilio.driverapp.ui.DasherJobTest;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.ui.MainActivity;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A job from the program's start (DasherJobTest). */
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier",
                "com.brarilio.driverapp.ui.schedule"})
public class DashBookingJobTest extends DasherJobTest {
    @Test
    public void dashIsBookedForTheChosenTimeSlot() throws Exception {
        // The home screen's dashboard fetches the dasher's vehicles; a dash is booked with the preferred one.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The booking takes the preferred vehicle from the database, so the test waits until one
        // is stored; the last assertion expects vehicle 7.
        StartTest.await(() -> DasherDatabase.getInstance(RuntimeEnvironment.getApplication()).getVehicleDao().getPreferredVehicle(),
                "the dasher's vehicles");
        // Downtown's 17:00 to 21:00 slot, in the device's zone as the server lays it out
        DateTime start = new DateTime(2030, 1, 1, 17, 0);
        DateTime end = new DateTime(2030, 1, 1, 21, 0);
        TimeSlotAtSp slot = new TimeSlotAtSp(21, start, end);
        Intent intent = CreateDashActivity.LAUNCHER.newIntent(RuntimeEnvironment.getApplication(),
                new CreateShiftParameter(slot, CreateDashFragment.NavigationSource.DASH_SUMMARY));
        ActivityController<CreateDashActivity> screen = Robolectric.buildActivity(CreateDashActivity.class, intent).setup();
        // Save is treated as ready only once it is enabled by the pickers, so the click waits for
        // that.
        StartTest.await(() -> screen.get().findViewById(R.id.save_dash_button).isEnabled() ? true : null, "the time pickers");
        screen.get().findViewById(R.id.save_dash_button).performClick();
        StartTest.await(() -> screen.get().isFinishing() ? true : null, "the booking");
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        // Takes the first dash whose dasher is DASHER; get() throws if none was booked.
        JsonObject dash = StartTest.server.store().table("dashes").values().stream()
                .filter(booked -> DASHER.equals(booked.get("dasher").getAsString())).findFirst().get();
        assertEquals("21", dash.getAsJsonObject("starting_point").get("id").getAsString());
        // The app must send times in exactly this form, with an offset written without a colon,
        // such as +0000 in a UTC zone.
        assertEquals(start.toString("yyyy-MM-dd'T'HH:mm:ssZ"), dash.get("scheduled_start_time").getAsString());
        assertEquals(end.toString("yyyy-MM-dd'T'HH:mm:ssZ"), dash.get("scheduled_end_time").getAsString());
        assertEquals("7", dash.getAsJsonObject("vehicle").get("id").getAsString());
    }
}
