/*
 * Walks an account edit through verification. The edit fragment is hosted, the first name is
 * changed and saved, and the save starts the verification activity for a result instead of writing
 * the name. The test builds that activity from the same intent, exercises the empty-code error and
 * resend, types the code the local server stored, and hands RESULT_OK back to the host by hand.
 * The server's user record then carries the new name, and a fresh home screen shows it in the
 * drawer header.
 */
package com.brarilio.driverapp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;
import com.brarilio.driverapp.ui.DasherJobTest;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.mfa.MfaActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A job from the program's start (DasherJobTest). */
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier",
                "com.brarilio.driverapp.ui.account"})
public class AccountEditJobTest extends DasherJobTest {
    @Test
    public void accountDetailsChangeAfterTheVerificationCode() throws Exception {
        EditAccountDetailsFragment edit = EditAccountDetailsFragment.Companion.newInstance();
        AppCompatActivity host = host(edit);
        TextView firstName = host.findViewById(R.id.nameTextInput1);
        // A non-empty first name field means the dasher's details arrived from the server, so the
        // edit starts from loaded data rather than a blank form.
        StartTest.await(() -> firstName.length() > 0 ? true : null, "the dasher's details");
        firstName.setText("Dana-Marie");
        shadowOf(host).clearNextStartedActivities(); // the launcher's start of the home screen
        host.findViewById(R.id.saveAccountDetailsButton).performClick();

        // The change asks for a code first: the verification screen opens for a result.
        Intent mfa = StartTest.await(() -> shadowOf(host).getNextStartedActivityForResult(), "the verification screen").intent;
        assertEquals("com.brarilio.driverapp.ui.mfa.MfaActivity", mfa.getComponent().getClassName());
        // The store still holds the old first name at this point, which shows the save waits for
        // verification before writing anything.
        assertEquals("Dana", StartTest.server.store().find("users", DASHER).get("first_name").getAsString());

        // The dasher enters the code that was sent; the change then goes through.
        ActivityController<MfaActivity> verify = Robolectric.buildActivity(MfaActivity.class, mfa).setup();
        // An empty code shows its error line; "Resend code" sends a new code, which clears it.
        TextView error = verify.get().findViewById(R.id.mfa_error);
        // Waiting for the sent-to line means the first code request has completed before the
        // verify button is pressed.
        StartTest.await(() -> ((TextView) verify.get().findViewById(R.id.mfa_sent_to)).length() > 0 ? true : null, "the code sent");
        verify.get().findViewById(R.id.mfa_verify_button).performClick();
        // Pressing verify with nothing typed must fill the error line rather than finish the
        // activity.
        StartTest.await(() -> error.length() > 0 ? true : null, "the empty code's error");
        verify.get().findViewById(R.id.mfa_resend_button).performClick();
        StartTest.await(() -> error.length() == 0 ? true : null, "the error gone with the new code");
        // The test reads back the code the local server stored for the dasher and types it in, as
        // a dasher would from the message they received.
        JsonObject sent = StartTest.await(() -> StartTest.server.store().find("mfa_codes", DASHER), "the code");
        ((TextView) verify.get().findViewById(R.id.mfa_code_input)).setText(sent.get("code").getAsString());
        // "Resend code" is a text button that reads on the white screen
        assertNotEquals(Color.WHITE, ((TextView) verify.get().findViewById(R.id.mfa_resend_button)).getCurrentTextColor());
        verify.get().findViewById(R.id.mfa_verify_button).performClick();
        // isFinishing turns true once the code is accepted; only then is the result code read from
        // the shadow.
        StartTest.await(() -> verify.get().isFinishing() ? true : null, "the verification");
        assertEquals(Activity.RESULT_OK, shadowOf(verify.get()).getResultCode());
        // The verification activity was built apart from the host, so its result does not reach
        // the host on its own. receiveResult delivers it against the original intent, which lets
        // the edit screen go on with the save.
        shadowOf(host).receiveResult(mfa, Activity.RESULT_OK, null);
        // Polling is needed because the save runs asynchronously after the result arrives.
        StartTest.await(() -> "Dana-Marie".equals(StartTest.server.store().find("users", DASHER).get("first_name").getAsString())
                ? true : null, "the saved change");
        assertNull(StartTest.server.store().find("mfa_verified", DASHER));

        // The drawer shows the new name.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name lives in the navigation drawer's first header view, not in the activity layout,
        // so it is reached through getHeaderView(0).
        TextView name = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.userName);
        // The header joins the edited first name with the last name already stored for the dasher.
        StartTest.await(() -> "Dana-Marie Rivera".equals(name.getText().toString()) ? true : null, "the new name in the drawer");
    }
}
