package com.brarilio.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment;
import com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailFragment;
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListFragment;
import com.brarilio.driverapp.ui.earnings.week.WeeklyPayActivity;
import com.brarilio.driverapp.ui.redCard.MyCardFragment;
import com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.Supplier;

import localserver.AccountRoutes;
import localserver.IdentityRoutes;
import localserver.LocalServer;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The pay and card screens the way the dasher reaches them from the home screen, against the local
 * server with the seed dasher signed in: the earnings tab lists the weeks and the payouts, a payout
 * opens its detail, a week opens its pay; my card shows the linked card and a physical card is
 * registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier"})
public class PayScreensTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start().pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void payAndCardScreensFromHome() throws Exception {
        JsonObject token = new JsonObject();
        token.addProperty("id", "pay-screens-token");
        token.addProperty("user_id", "1001");
        token.addProperty("expires_at", Long.MAX_VALUE);
        server.store().put(IdentityRoutes.TOKENS, token);
        DoorDashAppImpl app = (DoorDashAppImpl) RuntimeEnvironment.getApplication();
        ((TokenAuthenticator) ((OkHttpClient) app.retrofit.callFactory()).authenticator()).setAuthToken("JWT pay-screens-token");

        // The card linked on the server before the app loads the dasher (kept for 30 minutes).
        JsonObject card = new JsonObject();
        card.addProperty("last4", "4321");
        card.addProperty("delight_number", "5551234");
        server.store().find(AccountRoutes.DASHERS, "1001").add("purchase_card", card);

        // My pay: the weeks and the deposits and transfers row; the row opens the payout list, a
        // failed payout its detail.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().selectNavigationItem(R.id.nav_my_pay);
        EarningsFragment earnings = await(() -> shown(home.get(), EarningsFragment.class));
        RecyclerView weeks = earnings.requireView().findViewById(R.id.pay_recycler_view);
        await(() -> weeks.getAdapter() != null && weeks.getAdapter().getItemCount() > 0 ? true : null);
        earnings.requireView().findViewById(R.id.payoutSection).performClick();
        PayoutListFragment payouts = await(() -> shown(home.get(), PayoutListFragment.class));
        RecyclerView rows = payouts.requireView().findViewById(R.id.payout_list_recycler);
        await(() -> rows.getAdapter().getItemCount() == 7 ? true : null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        PayoutDetailFragment detail = await(() -> shown(home.get(), PayoutDetailFragment.class));
        TextView amount = detail.requireView().findViewById(R.id.payout_detail_amount);
        await(() -> "$180.00".contentEquals(amount.getText()) ? true : null);
        // The period is the payout's own, from its start to its end, on the device's days.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MMM d", Locale.US).withZone(ZoneId.systemDefault());
        String period = day.format(Instant.parse("2026-12-01T00:00:00Z")) + " – " + day.format(Instant.parse("2026-12-08T00:00:00Z"));
        assertEquals(period, ((TextView) detail.requireView().findViewById(R.id.payout_detail_earning_period)).getText().toString());

        // A week of the list opens the week's pay.
        Intent week = new Intent(home.get(), WeeklyPayActivity.class)
                .putExtra("pay-month-index-key", 0).putExtra("pay-week-index-key", 0).putExtra("bundle_ballot_pay_enabled", false);
        ActivityController<WeeklyPayActivity> weekly = Robolectric.buildActivity(WeeklyPayActivity.class, week).setup();
        await(() -> weekly.get().getSupportFragmentManager().getFragments().isEmpty() ? null : true);

        // My card: the linked card shows read-only; registering a physical card
        // deactivates the current one.
        home.get().selectNavigationItem(R.id.nav_my_card);
        MyCardFragment myCard = await(() -> shown(home.get(), MyCardFragment.class));
        TextView lastFour = myCard.requireView().findViewById(R.id.edit_last_four);
        await(() -> "4321".contentEquals(lastFour.getText()) ? true : null);
        assertEquals(View.VISIBLE, myCard.requireView().findViewById(R.id.mark_card_lost_button).getVisibility());

        ActivityController<RequestPhysicalRedCardActivity> request = Robolectric.buildActivity(RequestPhysicalRedCardActivity.class,
                new Intent(home.get(), RequestPhysicalRedCardActivity.class).putExtra("extra_has_existing_card", true)).setup();
        request.get().findViewById(R.id.register_physical_red_card_button).performClick();
        await(() -> request.get().isFinishing() ? true : null);
        assertTrue(!server.store().find(AccountRoutes.DASHERS, "1001").has("purchase_card"));
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Runs the main looper until the probe gives a value; the screens load on background threads. */
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + StartTest.WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }
}
