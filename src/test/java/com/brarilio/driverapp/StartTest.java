package com.brarilio.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import androidx.startup.InitializationProvider;

import com.brarilio.android.core.deviceid.DeviceIdProvider;
import com.brarilio.android.identity.ui.LoginActivity;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.ui.login.LauncherActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import localserver.LocalServer;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Scheduler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The program's start (README, "Start"): the application class and the launcher against the local
 * server. The launcher sends a dasher without tokens to the sign-in page, the seed account signs in,
 * the launch runs and opens the home screen; a request with a stale token then renews it and goes
 * through. Prints the launcher's texts and writes target/start/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    public static LocalServer server;

    /**
     * The application on a device: the device has an Android id, and the startup provider that the
     * manifest declares for the work library has run (Robolectric has neither: its application has no
     * process name, so it installs none of the manifest's providers); the dasher has granted the
     * location permission.
     */
    public static class Device extends DoorDashAppImpl {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f0d2c8e9a1b3c47");
            // A fresh process for each application: the experiments library, the app's database and the file
            // provider's roots, which live in statics, start unset (a later test starts the application again; the
            // work manager, set up once, stays).
            try {
                java.lang.reflect.Field experiments = com.brarilio.android.experiment.Experiments.class.getDeclaredField("providerRef");
                experiments.setAccessible(true);
                ((java.util.concurrent.atomic.AtomicReference<?>) experiments.get(null)).set(null);
                java.lang.reflect.Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                fileRoots.setAccessible(true);
                ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
                java.lang.reflect.Field database = com.brarilio.driverapp.core.database.DasherDatabase.class.getDeclaredField("instance");
                database.setAccessible(true);
                database.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
            super.onCreate();
        }
    }

    /** The device has Google Play services (Robolectric's has not). */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Play services' advertising id, which the sign-in page gets as a cookie. */
    @Implements(AdvertisingIdClient.class)
    public static class AdvertisingId {
        @Implementation
        protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", false);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start().pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherSignsInWithTheSeedAccountAndOpensHome() throws Exception {
        Intent home = signInToHome(null);
        assertEquals("com.brarilio.driverapp.ui.MainActivity", home.getComponent().getClassName());

        // A stale token gets a 401; the authenticator renews it through identity and retries.
        DoorDashAppImpl app = (DoorDashAppImpl) RuntimeEnvironment.getApplication();
        OkHttpClient client = (OkHttpClient) app.retrofit.callFactory();
        TokenAuthenticator authenticator = (TokenAuthenticator) client.authenticator();
        authenticator.setAuthToken("JWT stale");
        Request me = new Request.Builder().url(server.baseUrl() + "v1/dashers/me/").build();
        try (Response response = client.newCall(me).execute()) {
            assertEquals(200, response.code());
            assertNotEquals("JWT stale", response.request().header("Authorization"));
            assertEquals(401, response.priorResponse().code());
        }
    }

    /** A device without an Android id (as Robolectric's) still gets a device id, one that stays. */
    @Test
    public void aDeviceWithoutAnAndroidIdKeepsOneStoredDeviceId() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        String id = new DeviceIdProvider(app).getDeviceId();
        assertEquals(id, new DeviceIdProvider(app).getDeviceId());
    }

    /** Blocking work on the app's io scheduler does not wait for a free core: more such tasks than cores all run at once. */
    @Test
    public void theIoSchedulerRunsMoreBlockingTasksThanThereAreCores() throws Exception {
        Scheduler io = new AppModule(null).provideIoScheduler(); // the io scheduler needs no application
        int tasks = Runtime.getRuntime().availableProcessors() + 1;
        CountDownLatch running = new CountDownLatch(tasks);
        for (int i = 0; i < tasks; i++) {
            io.scheduleDirect(() -> {
                running.countDown();
                try {
                    running.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        assertTrue(running.await(10, TimeUnit.SECONDS));
    }

    /** The server the start signed in against (for tests that go on from the start). */
    public static LocalServer server() {
        return server;
    }

    /**
     * Signs the seed account in from the launcher opened with the given intent (null: from the app
     * icon), as a dasher does (the server of startServer); gives the intent that opens the home screen.
     */
    public static Intent signInToHome(Intent launcherIntent) throws Exception {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent).setup();
        Intent signIn = await(() -> shadowOf(launcher.get()).getNextStartedActivityForResult(), "the sign-in screen").intent;
        if ("com.brarilio.driverapp.ui.MainActivity".equals(signIn.getComponent().getClassName())) {
            return signIn; // signed in by an earlier test of the class: the launcher goes home
        }
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        shadowOf(launcher.get()).getNextStartedActivity();
        report(launcher.get(), "launcher");

        // The sign-in page is the server's: post its form as the page would, then hand the page's
        // redirect to the web view.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, signIn).setup();
        WebView webView = login.get().findViewById(R.id.identity_login_web_view);
        HttpUrl page = HttpUrl.parse(await(() -> shadowOf(webView).getLastLoadedUrl(), "the sign-in page"));
        String redirect = postSignIn(page, "dasher@example.com", "dash-pass-1");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        await(() -> login.get().isFinishing() ? true : null, "the sign-in result");
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());

        shadowOf(launcher.get()).receiveResult(signIn, Activity.RESULT_OK, null);
        return await(() -> shadowOf(launcher.get()).getNextStartedActivity(), "the home screen");
    }

    /** Posts the sign-in form that the page at {@code page} shows; gives the page's redirect. */
    private static String postSignIn(HttpUrl page, String email, String password) throws Exception {
        FormBody form = new FormBody.Builder()
                .add("email", email)
                .add("password", password)
                .add("redirect_uri", page.queryParameter("redirect_uri"))
                .add("state", page.queryParameter("state") == null ? "" : page.queryParameter("state"))
                .build();
        Request request = new Request.Builder().url(server.baseUrl() + "auth").post(form).build();
        try (Response response = new OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute()) {
            return response.header("Location");
        }
    }

    /** How long a test waits for what a job shows: long enough for a loaded, shared machine. */
    public static final long WAIT_MS = 120_000;

    /** Runs the main looper until the probe gives a value; the launch works on background threads. */
    public static <T> T await(Supplier<T> probe, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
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

    /** Prints the screen's texts and writes a picture of it. */
    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + name + "]" + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // Test classes run in several JVMs at once: each writes a file of its own and moves it over the picture.
        File own = new File(file.getPath() + "." + ProcessHandle.current().pid());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(own)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.move(own.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
        assertNotNull(file.exists() ? file : null);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

