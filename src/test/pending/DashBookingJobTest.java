package com.brarilio.driverapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashActivity;
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment;
import com.brarilio.driverapp.ui.schedule.createdash.CreateShiftParameter;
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
        TimeSlotAtSp slot = new TimeSlotAtSp(21, new DateTime("2030-01-01T17:00:00Z"), new DateTime("2030-01-01T21:00:00Z"));
        Intent intent = CreateDashActivity.LAUNCHER.newIntent(RuntimeEnvironment.getApplication(),
                new CreateShiftParameter(slot, CreateDashFragment.NavigationSource.DASH_SUMMARY));
        ActivityController<CreateDashActivity> screen = Robolectric.buildActivity(CreateDashActivity.class, intent).setup();
        StartTest.await(() -> screen.get().findViewById(R.id.save_dash_button).isEnabled() ? true : null, "the time pickers");
        screen.get().findViewById(R.id.save_dash_button).performClick();
        StartTest.await(() -> screen.get().isFinishing() ? true : null, "the booking");
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        JsonObject dash = StartTest.server.store().table("dashes").values().iterator().next();
        assertEquals("21", dash.getAsJsonObject("starting_point").get("id").getAsString());
        assertEquals(DASHER, dash.get("dasher").getAsString());
    }
}
