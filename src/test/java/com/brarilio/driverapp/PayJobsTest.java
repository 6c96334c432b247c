package com.brarilio.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.brarilio.driverapp.api.DashDeliveriesApi;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.network.response.DeliveryDetailsResponse;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.models.domain.MonthlyPay;
import com.brarilio.driverapp.ui.earnings.fragments.EarningsViewModel;
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel;
import com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailUIModel;
import com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailViewModel;
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListItem;
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListViewModel;
import com.brarilio.driverapp.ui.earnings.week.PayItem;
import com.brarilio.driverapp.ui.earnings.week.WeeklyEarningsViewModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import localserver.EarnRoutes;
import localserver.IdentityRoutes;
import localserver.LocalServer;
import localserver.PayRoutes;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pay and card jobs' data against the local server, through the application's graph with the
 * seed dasher signed in: the earnings tab's weeks and payouts, a week's and a dash's pay, a
 * payout's detail, the fast pay cash-out and the payment card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier"})
public class PayJobsTest {
    private static LocalServer server;
    private DoorDashAppImpl app;
    private AppComponentImpl component;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start().pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The seed dasher is signed in: the server knows the token and the app sends it. */
    @Before
    public void signIn() {
        JsonObject token = new JsonObject();
        token.addProperty("id", "pay-jobs-token");
        token.addProperty("user_id", "1001");
        token.addProperty("expires_at", Long.MAX_VALUE);
        server.store().put(IdentityRoutes.TOKENS, token);
        app = (DoorDashAppImpl) RuntimeEnvironment.getApplication();
        ((TokenAuthenticator) ((OkHttpClient) app.retrofit.callFactory()).authenticator()).setAuthToken("JWT pay-jobs-token");
        component = (AppComponentImpl) app.getAppComponent();
    }

    /**
     * One test: the application's work manager is set up once per sandbox (StartTest.Device), so
     * the jobs run one after another on one application.
     */
    @Test
    public void payAndCardJobs() throws Exception {
        earningsTabWeeksPayoutsAndPayBreakdowns();
        fastPayCashesOutTheBalanceOnceACardIsSet();
        paymentCardIsSetThenMarkedLost();
        directDepositAddsABankAccountToThePaymentAccount();
    }

    private void earningsTabWeeksPayoutsAndPayBreakdowns() throws Exception {
        EarningsViewModel earnings = component.earningsViewModelFactory().create(EarningsViewModel.class);
        earnings.loadDirectDebitState();
        List<MonthlyPay> months = await(earnings.getPaymentsLiveData());
        // Both seed dashes fall in December, each in its own week, the newest first.
        assertEquals(1, months.size());
        assertEquals(2, months.get(0).weeklyPays.size());
        assertEquals("Deposits & transfers", await(earnings.getPayoutRowLiveData()).getLabel());

        // A payout of the last days of December is dated in its own year, not its week's.
        server.store().find(PayRoutes.PAYOUTS, "po_2").addProperty("initiated_at", "2025-12-29T09:00:00Z");
        // The payout list: the account header, then failed, pending and paid payouts.
        PayoutListViewModel payouts = component.payoutListViewModelFactory().create(PayoutListViewModel.class);
        payouts.refreshPayouts(false, new MonetaryFields(5325, "USD", "$53.25", 2, "$"));
        List<String> ids = new ArrayList<>();
        for (PayoutListItem item : await(payouts.getPayoutItems())) {
            ids.add(item instanceof PayoutListItem.PayoutItemInformation ? item.getId() : item.getClass().getSimpleName());
        }
        assertEquals(List.of("PayoutAccountInfo", "PayoutListDetailHeader", "po_2", "PayoutListDetailHeader", "po_3",
                "PayoutListDetailHeader", "po_1"), ids);

        PayoutDetailViewModel detail = component.payoutDetailViewModelFactory().create(PayoutDetailViewModel.class);
        detail.loadPayoutDetail("po_2");
        PayoutDetailUIModel failed = await(detail.getPayoutDetailLiveData());
        assertTrue(failed.isFailed());
        assertEquals("$180.00", failed.getAmount());
        assertEquals("Dec 29, 2025", await(detail.getDateStringLiveData()));

        // The latest week lists its dash; the dash's pay lists its three deliveries (pages of five).
        WeeklyEarningsViewModel week = component.weeklyEarningsViewModelFactory().create(WeeklyEarningsViewModel.class);
        week.selectWeek(0, 0, false);
        week.onViewCreated();
        List<Integer> dashPays = new ArrayList<>();
        for (PayItem item : await(week.getListItems())) {
            if (item instanceof PayItem.DashPayItem) {
                dashPays.add(((com.brarilio.driverapp.core.models.domain.PayData.DashPayData) ((PayItem.DashPayItem) item).getData()).getTotalPay());
            }
        }
        assertEquals(List.of(5325), dashPays);
        List<DeliveryDetailsResponse> deliveries = new DashDeliveriesApi(app.retrofit, component.getApiResultMapper())
                .getDashDeliveries("dash_502").blockingGet();
        assertEquals(3, deliveries.size());
        assertEquals(0, new DashDeliveriesApi(app.retrofit, component.getApiResultMapper()).getDashDeliveries("dash_none").blockingGet().size());
    }

    private void fastPayCashesOutTheBalanceOnceACardIsSet() throws Exception {
        FastPayViewModel fastPay = new FastPayViewModel(app);
        fastPay.refreshFastPay();
        // Before a debit card is set, fast pay is not set up and the transfer is refused.
        assertFalse(await(fastPay.getTransferAvailable()));
        fastPay.createFastPay();
        assertEquals(app.getString(R.string.fast_pay_payout_failed_message), await(fastPay.getErrorMessage()));
        assertEquals(1, count(PayRoutes.PAYOUTS, "fast_pay"));

        JsonObject status = server.store().find(EarnRoutes.FAST_PAY, "1001");
        status.addProperty("status", "transfer_available");
        fastPay.fastPayManager.refreshPayStatus(true);
        await(() -> fastPay.getTransferAvailable().getValue() == Boolean.TRUE ? true : null);
        fastPay.createFastPay();
        await(() -> count(PayRoutes.PAYOUTS, "fast_pay") == 2 ? true : null);
        assertEquals(0, status.get("balance").getAsInt());
    }

    private void paymentCardIsSetThenMarkedLost() throws Exception {
        DasherStateManager cards = component.getDasherStateManager();
        assertTrue(cards.setCard("5551234", "4321").blockingGet().isSuccess());
        assertFalse(cards.setCard("5551234", "432").blockingGet().isSuccess());
        JsonObject dasher = server.store().find(localserver.AccountRoutes.DASHERS, "1001");
        assertEquals("4321", dasher.getAsJsonObject("purchase_card").get("last4").getAsString());

        String job = cards.fetchLocale().blockingGet().getValue();
        assertTrue(cards.getCardStatus(job, false).blockingGet().getValue());
        assertFalse(dasher.has("purchase_card"));
        assertFalse(cards.fetchLocale().blockingGet().isSuccess());
    }

    private void directDepositAddsABankAccountToThePaymentAccount() {
        OrderRepository accounts = component.getOrderRepository();
        assertTrue(accounts.loadActive().blockingGet().isSuccess());
        // A routing number the payment processor refuses adds nothing.
        assertFalse(accounts.createRequest("000123456789", "1100").map(account -> true).onErrorReturnItem(false).blockingGet());
        // The dasher has verified the change of bank account.
        JsonObject verified = new JsonObject();
        verified.addProperty("id", "1001");
        verified.addProperty("action", "payment_account_change");
        server.store().put(PayRoutes.MFA_VERIFIED, verified);
        accounts.createRequest("000123456789", "110000000").blockingGet();
        JsonObject account = server.store().find(EarnRoutes.PAYMENT_ACCOUNTS, "pa_1001");
        assertTrue(account.getAsJsonObject("stripe_account").get("bank_account_token").getAsString().startsWith("btok_"));
    }

    private static int count(String table, String type) {
        int count = 0;
        for (JsonObject record : server.store().table(table).values()) {
            count += type.equals(record.get("payout_type").getAsString()) ? 1 : 0;
        }
        return count;
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        return await(data::getValue);
    }

    /** Runs the main looper until the probe gives a value; the loads work on background threads. */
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
