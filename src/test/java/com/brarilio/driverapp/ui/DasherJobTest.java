package com.brarilio.driverapp.ui;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the jobs of the schedule, ratings, referrals, network check and account screens: each
 * runs from the program's start (StartTest's application, server and sign-in) against the local
 * server, one job a class. The application class configures its libraries once per class loader,
 * so each job names its own screens' package among the instrumented ones and runs in a sandbox of
 * its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DasherJobTest {
    protected static final String DASHER = "1001";

    @BeforeClass
    public static void startServer() throws Exception {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    @Before
    public void signIn() throws Exception {
        StartTest.signInToHome(null);
    }

    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView());
        return host;
    }
}
