package com.brarilio.driverapp;

import static com.brarilio.driverapp.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import com.brarilio.driverapp.chat.ProgramStart;
import com.brarilio.driverapp.ui.login.LauncherActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.gson.JsonObject;

import localserver.LaunchRoutes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The update the Play Store offers, from the program's start (StartTest): the store has build 401
 * (the app is 400) and remote config names 401 the latest, with no grace time, so the launch stops
 * at the launcher's update screen; the dasher's tap opens the store's immediate update and the
 * dasher's acceptance there starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppUpdateJobTest.StoreHasUpdate.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier"})
public class AppUpdateJobTest {

    /** A device whose Play Store has build 401: the app's module hands the store's update manager to the component. */
    public static class StoreHasUpdate extends StartTest.Device {
        FakeAppUpdateManager store;
        private AppComponent component;

        @Override
        public AppComponent getAppComponent() {
            if (component == null) {
                store = new FakeAppUpdateManager(this);
                store.setUpdateAvailable(401);
                component = AppComponentImpl.builder().appModule(new AppModule(this) {
                    @Override
                    AppUpdateManager provideAppUpdateManager() {
                        return store;
                    }
                }).mainModule(new ApiModule()).build();
            }
            return component;
        }

        /** Remote config names 401 the latest before the application starts, whose launch fetches it. */
        @Override
        public void onCreate() {
            JsonObject latest = new JsonObject();
            latest.addProperty("id", "latest_version_code");
            latest.addProperty("value", "401");
            StartTest.server().store().put(LaunchRoutes.REMOTE_CONFIG, latest);
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    @Test
    public void aNewerStoreBuildStopsTheLaunchAtTheUpdateAndTheDasherStartsIt() throws Exception {
        try {
            ProgramStart.INSTANCE.signIn(StartTest.server(), "dasher@example.com", "dash-pass-1");
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            String required = launcher.getString(R.string.launch_update_required);
            await(() -> required.equals(((TextView) launcher.findViewById(R.id.progress_message)).getText().toString()) ? true : null, "the update screen");
            assertNull(shadowOf(launcher).getNextStartedActivity());

            Button update = launcher.findViewById(R.id.progress_button);
            assertEquals(launcher.getString(R.string.launch_button_update), update.getText().toString());
            update.performClick();
            FakeAppUpdateManager store = ((StoreHasUpdate) RuntimeEnvironment.getApplication()).store;
            await(() -> store.isImmediateFlowVisible() ? true : null, "the store's immediate update");
            assertFalse(store.isConfirmationDialogVisible());
        } finally {
            StartTest.server().store().remove(LaunchRoutes.REMOTE_CONFIG, "latest_version_code");
        }
    }
}
