/*
 * Drives the referral screen end to end. The landing fragment is hosted in an activity, and the
 * test waits for its SMS option to appear and taps it. It then inspects the activity the tap
 * started: a view intent on a bare "sms:" URI whose body carries the programme's share link,
 * tagged with the SMS channel.
 */
package com.brarilio.driverapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;
import com.brarilio.driverapp.ui.referrals.ReferralLandingFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A job from the program's start (DasherJobTest). */
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier",
                "com.brarilio.driverapp.ui.referrals"})
public class ReferralShareJobTest extends DasherJobTest {
    @Test
    public void referralIsSharedBySmsWithTheProgrammesLink() throws Exception {
        AppCompatActivity host = host(ReferralLandingFragment.newInstance("drawer"));
        // The probe returns null while the SMS view is hidden, which keeps StartTest.await
        // polling; returning true ends the wait, and the string names what was awaited.
        StartTest.await(() -> host.findViewById(R.id.sms).isShown() ? true : null, "the referral programme");
        host.findViewById(R.id.sms).performClick();
        // Taking the next started activity also removes it from the shadow's queue, so a second
        // call here would not see it again.
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:", sms.getDataString());
        // Only containment is checked, so the surrounding message wording may change while the
        // link and its c=sms query stay fixed.
        assertTrue(sms.getStringExtra("sms_body").contains("https://referral.app.example/DANA1001?c=sms"));
    }
}
