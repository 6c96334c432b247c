/*
 * Opens the network check from the settings section of the home and checks its results against the
 * local server, first online and then with no active network. The home is built without a sign-in
 * intent because the base class signs in before each test. The activity the settings button starts
 * is awaited and then built from its intent. A retry after the active network is removed must show
 * the error status and name the internet as the failing part.
 */
package com.brarilio.driverapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;
import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A job from the program's start (DasherJobTest). */
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier",
                "com.brarilio.driverapp.ui.checkNetwork"})
public class NetworkCheckJobTest extends DasherJobTest {
    @Test
    public void networkCheckPassesOnlineAndNamesTheInternetWhenOffline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The base class's sign-in has already run, so a plain home activity opens signed in.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.selectNavigationItem(R.id.nav_settings);
        // The settings section loads asynchronously, so its check-network row is awaited before
        // the click.
        StartTest.<View>await(() -> home.findViewById(R.id.app_check_network), "the settings tab").performClick();
        // The probe keeps waiting while nothing has started yet, and takes and discards any other
        // started activity, so only the network check's intent is returned.
        Intent opened = StartTest.await(() -> {
            Intent started = shadowOf(home).getNextStartedActivity();
            return started == null || CheckNetworkActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }, "the network check");
        ActivityController<CheckNetworkActivity> screen = Robolectric.buildActivity(CheckNetworkActivity.class, opened).setup();
        TextView status = screen.get().findViewById(R.id.check_network_status);
        String pass = context.getString(R.string.check_network_status_pass);
        // contentEquals compares the string with the view's CharSequence directly; the probe gives
        // null until the pass text shows, so await keeps waiting.
        StartTest.await(() -> pass.contentEquals(status.getText()) ? true : null, "the check's result");
        assertEquals(pass, ((TextView) screen.get().findViewById(R.id.check_network_server_status)).getText().toString());
        assertEquals(context.getString(R.string.check_network_title), screen.get().getSupportActionBar().getTitle());

        // A null active network makes the device look offline for the retried check.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.get().findViewById(R.id.check_network_retry).performClick();
        TextView error = screen.get().findViewById(R.id.check_network_error);
        String internetFail = context.getString(R.string.check_network_status_internet_fail);
        StartTest.await(() -> internetFail.contentEquals(error.getText()) ? true : null, "the offline result");
        // Once the error names the internet, the main status must have changed from pass to the
        // general error text.
        assertEquals(context.getString(R.string.check_network_status_error), status.getText().toString());
    }
}
