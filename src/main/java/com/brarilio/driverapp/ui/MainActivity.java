/*
 * Hosts the main screen: a navigation drawer whose items swap section fragments in the
 * R.id.fragment container, with the dashboard as the home section. Launch intents, notification
 * extras, pending deep links and TapAndPay provisioning results are turned into navigation by
 * handleIntent, handlePendingDeepLink and onActivityResult, while drawer ids all pass through
 * navigateToItem. Rx work is split by lifecycle: disposables is filled in onResume (and once in
 * onCreate) and cleared in onPause, startDisposables is filled in onStart and cleared in onStop,
 * and the card lookup lives until onDestroy or its next replacement. Each resume also sets the
 * referral, beta and card menu items from dasher data and experiments, and drives the in-app
 * update snackbar and toasts.
 */
package com.brarilio.driverapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.ResultCallback;
import com.brarilio.driverapp.analytics.UrlUtils;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.deeplink.DeepLinkBundle;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DownloadStatus;
import com.brarilio.driverapp.delivery.DriverSection;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.sync.ColdLaunchTracer;
import com.brarilio.driverapp.ui.account.AccountDetailsFragment;
import com.brarilio.driverapp.ui.common.WebViewActivity;
import com.brarilio.driverapp.ui.common.span.CustomTypefaceSpan;
import com.brarilio.driverapp.ui.dashboardV2.DashboardFragment;
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementActivity;
import com.brarilio.driverapp.ui.drivescreening.DriveScreeningActivity;
import com.brarilio.driverapp.ui.login.LauncherActivity;
import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV3;
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity;
import com.brarilio.driverapp.ui.ratings.DasherRatingFragment;
import com.brarilio.driverapp.ui.redCard.MyCardFragment;
import com.brarilio.driverapp.ui.redCard.RedCardFragment;
import com.brarilio.driverapp.ui.referrals.ReferralLandingFragment;
import com.brarilio.driverapp.ui.schedule.ScheduleFragment;
import com.brarilio.driverapp.ui.settings.SettingsFragment;
import com.brarilio.driverapp.util.DasherCurrencyUtils;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.dasher.tracking.CustomTraceSettings;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Maybe;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.Singles;
import io.reactivex.schedulers.Schedulers;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainActivity extends AbstractToolbarActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Bundle key for the checked drawer item id across recreation; a missing key reads as 0, which
     * means there is nothing to restore.
     */
    private static final String EXTRA_LAST_HOSTED_FRAGMENT = "extra-last-hosted-fragment";
    /**
     * Referral source reported when the referral screen is opened from the drawer instead of from
     * a deep link.
     */
    private static final String NAV_FRAGMENT_SOUCE = "navmenu";
    private static final String TAG = "MainActivity";
    /**
     * Request code passed to updateManager.startUpdate; onActivityResult matches its results
     * against it.
     */
    private static final int REQUEST_CODE_START_UPDATE = 4369;
    /**
     * Request code for the TapAndPay push-tokenize flow that handleIntent starts; the outcome is
     * handled in onActivityResult.
     */
    private static final int REQUEST_CODE_SHOW_RED_CARD = 1001;
    /**
     * Result code that onActivityResult treats as a failed in-app update and logs as an error.
     */
    private static final int RESULT_IN_APP_UPDATE_FAILED = 1;

    protected GlobalVariableManager appState;
    @Inject PreferenceStore dasherSession;
    @Inject ReferralManager referralRepository;
    @Inject DashManager dashRepository;
    @Inject DasherStateManager dasherRepository;
    @Inject WeeklyPayCache shiftRepository;
    @Inject RemoteConfigHelper betaRepository;
    @Inject DasherAppUpdateManager updateManager;
    @Inject DeepLinkHandler deepLinkManager;
    @Inject DasherExperimentHelper featureFlags;
    @Inject AlternativeMessagingService statusBanner;

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    /**
     * Last alert shown by onStart, kept so that onStop can dismiss it while it is showing.
     */
    private AlertDialog dialog;

    private TextView userNameView;
    private TextView userEmailView;
    /**
     * Created in onCreate by showUpdateSnackbar and shown by both update observers, which only
     * subscribe in onResume, after it exists.
     */
    private Snackbar updateSnackbar = null;
    /**
     * One-shot flag taken from the launch intent; onStart resets it when it shows the invitations
     * dialog, so the dialog appears once per intent.
     */
    private boolean showInviteDialog = false;
    private boolean openRatingsRequested = false;
    /**
     * Seconds taken from the forced-checkout extra; -1 means no dialog, and only values above zero
     * make onStart show it.
     */
    private int forcedCheckoutSeconds = -1;
    /**
     * Subscriptions tied to the resumed state. They are cleared rather than disposed in onPause,
     * so the same container can be refilled on the next resume.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Subscriptions made in onStart and cleared in onStop.
     */
    private CompositeDisposable startDisposables = new CompositeDisposable();
    /**
     * Pending card-screen lookup started from the drawer. It is kept outside both containers so
     * that pausing does not cancel it, and it is disposed in onDestroy or when a new lookup
     * replaces it.
     */
    private Disposable redCardDisposable = null;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Routing through selectNavigationItem gives drawer taps the same analytics and
        // duplicate-fragment checks as intent navigation; returning true lets the view show the
        // item as selected.
        selectNavigationItem(menuItem.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public static void startMainActivity(Context context, String traceFrom) {
        startMainActivityWithIntent(context, traceFrom, null);
    }

    /**
     * The caller's callback may be null; it is wrapped so that the task flags are always added
     * first.
     */
    public static void startMainActivityWithIntent(Context context, String traceFrom, ResultCallback<Intent> callback) {
        openMainActivityWithIntent(context, traceFrom, intent -> {
            // NEW_TASK with CLEAR_TASK removes every other activity in the task, on top of the
            // CLEAR_TOP flag that openMainActivityWithIntent sets. The caller's callback runs
            // afterwards, so it can still add extras or flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (callback != null) callback.onResult(intent);
        });
    }

    /**
     * Swallows exceptions thrown while dispatching touch events instead of crashing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception exception) {
            // Returning false reports the event as not consumed.
            return false;
        }
    }

    /**
     * Maps a DriverSection from a notification or intent to its drawer item; null and any section
     * without a mapped drawer item are ignored.
     */
    protected void navigateToSection(final DriverSection item) {
        if (item == null) {
            return;
        }

        switch (item) {
            case SCHEDULE:
                selectNavigationItem(R.id.nav_schedule);
                break;
            case EARNINGS:
                selectNavigationItem(R.id.nav_my_pay);
                break;
            case RATINGS:
                selectNavigationItem(R.id.nav_my_rating);
                break;
            case REFERRAL:
                selectNavigationItem(R.id.nav_referral);
                break;
            default:
                break;
        }
    }

    public void confirmLogout() {
        // This event marks the opening of the dialog; m_log_out_event below is sent only when the
        // user confirms.
        AnalyticsEvents.sendSimpleEvent("m_login_logout_event");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
        builder.setTitle(R.string.confirm_logout_dialog_title);
        builder.setPositiveButton(R.string.button_okay, (dialog, which) -> {
            AnalyticsEvents.sendSimpleEvent("m_log_out_event");
            // The user is logged out before LauncherActivity starts with NEW_TASK and CLEAR_TASK,
            // so the launcher opens with no main screen left behind it.
            dasherViewModel.logoutUser();
            startActivity(new Intent(this, LauncherActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Navigates without a referral request, so a referral visit made this way reports the drawer
     * source.
     */
    public void selectNavigationItem(int itemId) {
        navigateToItem(itemId, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful update result returns early without calling super. A failed one is logged
        // and still reaches super.
        if (requestCode == REQUEST_CODE_START_UPDATE) {
            if (resultCode == Activity.RESULT_OK) {
                return;
            } else if (resultCode == RESULT_IN_APP_UPDATE_FAILED) {
                Logger.logError(new RuntimeException("In-App update failed: RESULT_IN_APP_UPDATE_FAILED"));
            }
        } else if (requestCode == REQUEST_CODE_SHOW_RED_CARD) {
            // For the card provisioning flow, cancel returns without calling super. Success
            // rebuilds the dashboard with the just-provisioned flag. Any other code is reported as
            // a failure with the code as text; for example, result 3 is sent as "3".
            if (resultCode == Activity.RESULT_CANCELED) {
                return;
            } else if (resultCode == Activity.RESULT_OK) {
                // The token id extra is optional; without it no success event is sent, but the
                // dashboard is still rebuilt.
                if (data.hasExtra("extra_issuer_token_id")) {
                    String tokenId = data.getStringExtra("extra_issuer_token_id");
                    AnalyticsEvents.addToGooglePaySuccess(tokenId);
                }
                showDashboard(true);
            } else {
                AnalyticsEvents.addToGooglePayFailure(Integer.toString(resultCode));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise showDashboard(false) returns false only when
        // the dashboard is already showing, so back from any other section goes home and back from
        // home finishes the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!showDashboard(false)){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the @Inject fields below, such as
        // loadDasherProfile reading dasherRepository.
        DoorDashApp.getInstance().getAppComponent().injectMainActivity(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        // Ties the toolbar's navigation icon to the drawer; syncState makes the icon match the
        // drawer's current open or closed state.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
                R.string.main_nav_drawer_open, R.string.main_nav_drawer_close);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // getMenuResource is protected, so a subclass can override it to inflate a different
        // drawer menu.
        navigationView.inflateMenu(getMenuResource());
        navigationView.setNavigationItemSelectedListener(this);

        // The header views must be found before loadDasherProfile runs, because its subscriber
        // writes the name and email into them.
        final View headerView = navigationView.getHeaderView(0);
        userNameView = headerView.findViewById(R.id.userName);
        userEmailView = headerView.findViewById(R.id.userEmail);
        loadDasherProfile();

        // Shows the dashboard unless one is already in the container, as after recreation.
        // handleIntent runs last, so its navigation extras override this default.
        showDashboard(false);
        // The snackbar must exist before onResume starts the update observers that call show on
        // it.
        showUpdateSnackbar();
        // Runs after inflateMenu because it restyles items of the inflated menu.
        applyMenuTypeface();

        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the card lookup needs disposing here; the two containers were already cleared in
        // onPause and onStop.
        if (redCardDisposable != null) {
            redCardDisposable.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents without extras are ignored entirely, so super, setIntent and handleIntent run
        // only for intents that carry extras. setIntent comes first so that handleIntent's
        // getIntent().removeExtra acts on this intent.
        if (intent != null && intent.getExtras() != null) {
            Logger.info(TAG, "new intent received");
            super.onNewIntent(intent);
            setIntent(intent);
            handleIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing cancels everything added in onResume, and the profile load from onCreate, while
        // the container stays usable for the next onResume.
        disposables.clear();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A value of 0 means onSaveInstanceState stored no item id. Any saved id is selected
        // again, which re-runs navigateToItem for it.
        int selected = savedInstanceState.getInt(EXTRA_LAST_HOSTED_FRAGMENT, 0);
        if(selected != 0) {
            selectNavigationItem(selected);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The zip waits for all three results (the referral-hide experiment, the dasher state and
        // the referral earnings) before touching the referral menu item.
        disposables.add(
                Singles.INSTANCE
                        .zip(featureFlags.getBooleanExperiment("android_hide_referral_exp"), dasherRepository.getDasherStateOrError(), referralRepository.getReferralEarnings(null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((combinedResult) -> {
                    Outcome<Boolean> flagOutcome = combinedResult.getFirst();
                    Outcome<Dasher> dasherOutcome = combinedResult.getSecond();
                    Outcome<MonetaryFields> moneyOutcome = combinedResult.getThird();

                    // The value is read before the success check; the checks below treat a failed
                    // or null dasher as not eligible.
                    final Dasher dasher = dasherOutcome.getValue();

                    // The item is hidden only when the hide experiment is on and the dasher is not
                    // eligible; a failed flag or an eligible dasher keeps it visible. For example,
                    // a flag of true with a failed dasher load hides it.
                    final boolean hideExperimentFlagPresent =
                            flagOutcome.isSuccess() && flagOutcome.getValue() == Boolean.TRUE;
                    final boolean dasherEligible =
                            dasherOutcome.isSuccess() && dasher != null && dasher.isEligibleForReferral();
                    final MenuItem referralNavItem = navigationView.getMenu().findItem(R.id.nav_referral);

                    if (hideExperimentFlagPresent && !dasherEligible) {
                        referralNavItem.setVisible(false);
                    } else {
                        referralNavItem.setVisible(true);

                        // The title gains the earnings text only when the unit amount is above
                        // zero; a zero amount or a failed earnings load leaves the menu's existing
                        // title.
                        if (moneyOutcome.isSuccess()) {
                            final MonetaryFields referralEarnings = moneyOutcome.getValue();

                            if (referralEarnings.getUnitAmount() > 0) {
                                referralNavItem.setTitle(getString(R.string.nav_referral_format, referralEarnings.getDisplayString()));
                            }
                        }
                    }
                })
        );

        disposables.add(
                betaRepository.isJoinBetaEnabled()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            // A failed beta lookup leaves the join-beta item's visibility as the
                            // menu already had it.
                            if (!result.isSuccess()) {
                                return;
                            }

                            final boolean betaEnabled = result.getValue().booleanValue();
                            // The beta item follows the remote value in both directions.
                            navigationView.getMenu().findItem(R.id.nav_join_beta).setVisible(betaEnabled);
                        })
        );

        // These helpers also add to disposables, so they are subscribed again on every resume
        // after onPause has cleared them.
        openPostDashSummary();
        observeUpdateState();
        observeAppUpdateStatus();
        loadDasherProfile();
        // Both launch traces are ended here, on every resume.
        CustomTraceSettings.getAppLaunchTrace().stopInMain();
        ColdLaunchTracer.getInstance().endMainScreenFlow();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Only a checked item is saved; with nothing checked, nothing is stored and restoring
        // selects nothing.
        final MenuItem checkedItem = navigationView.getCheckedItem();

        if (checkedItem != null) {
            savedInstanceState.putInt(EXTRA_LAST_HOSTED_FRAGMENT, checkedItem.getItemId());
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // While the activity is started, an active dash redirects to OnADashActivity; the
        // subscription is cleared in onStop.
        startDisposables.add(dashRepository.isCurrentDashActive().observeOn(AndroidSchedulers.mainThread()).subscribe(active -> {
            if (active) {
                OnADashActivity.start(this, TAG);
            }
        }));

        // Worked example: 600 seconds puts TimeUnit.SECONDS.toMinutes(600) = 10 in the message,
        // and 90 seconds gives 1 because the conversion truncates. forcedCheckoutSeconds is not
        // reset here, so later starts show the dialog again until a new intent replaces the value.
        if (forcedCheckoutSeconds > 0) {
            final String msg = getString(R.string.main_screen_dlg_forced_log_out_text,
                    TimeUnit.SECONDS.toMinutes(forcedCheckoutSeconds));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);

            // A null listener means the button just closes the dialog.
            builder.setPositiveButton(getString(R.string.button_continue), null);
            dialog = builder.show();
            // The button colour comes from a theme attribute and is set after show, because the
            // dialog's button exists only once it is shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextExtensionsKt.getColorFromAttr(this, R.attr.colorAccentedPrimary));
            // Returning here skips both the invite dialog and handlePendingDeepLink for this
            // start.
            return;
        } else if (showInviteDialog) {
            // The flag is reset before the dialog is shown, so the dialog appears once per intent.
            showInviteDialog = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.main_screen_dlg_invitations_sent_title));
            builder.setMessage(getString(R.string.main_screen_dlg_invitations_sent_text));

            builder.setPositiveButton(R.string.button_ok, null);
            dialog = builder.show();
        }
        // Pending deep links are handled on each start, after any invite dialog.
        handlePendingDeepLink();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Clearing rather than disposing keeps startDisposables usable on the next onStart.
        startDisposables.clear();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Copies the intent's one-shot flags into the fields that onStart reads and applies
     * notification and ratings navigation. It then picks at most one card action: the
     * just-provisioned dashboard first, then the physical card entry, then a TapAndPay
     * tokenization request.
     */
    protected void handleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            // A missing intent or missing extras are only logged; the fields keep their previous
            // values.
            Logger.logError(new IllegalStateException("$TAG intent received is invalid"));
            return;
        }
        final Bundle extras = intent.getExtras();

        // Absent extras reset the fields to their defaults (-1 and false), so a new intent without
        // them cancels dialogs left over from an earlier one.
        forcedCheckoutSeconds = extras.getInt("forced_checkout_dialog", -1);
        showInviteDialog = extras.getBoolean("show_invite_confirmation", false);
        final boolean showCardJustProvisioned = extras.getBoolean(
                "extra-show-card-just-provisioned-modal", false);

        final boolean gotoPhysicalRedCard = extras.getBoolean("extra-navigate-to-physical-red-card-entry", false);

        final PushTokenizeRequest startTokenizationRequest = extras.getParcelable("extra-start-red-card-provisioning-flow");

        final Bundle notificationExtras = extras.getBundle("intent-notification-extras");

        // A notification can name a DriverSection to open; it is carried in a nested bundle under
        // navigation-item-extras.
        if (notificationExtras != null && notificationExtras.containsKey("navigation-item-extras")) {
            final DriverSection navItem = (DriverSection) notificationExtras.getSerializable("navigation-item-extras");
            navigateToSection(navItem);
        }

        openRatingsRequested = extras.getBoolean("intent_open_ratings", false);
        // The ratings request is applied after the notification section, so it wins when both are
        // present.
        if (openRatingsRequested) {
            navigateToSection(DriverSection.RATINGS);
        }
        if (showCardJustProvisioned) {
            showDashboard(true);
        } else if (gotoPhysicalRedCard) {
            openRedCardFragment(true);
        } else {
            if (startTokenizationRequest != null) {
                // Removing the extra from the activity's intent stops a later handleIntent on this
                // same intent object from starting tokenization again. The result arrives in
                // onActivityResult under REQUEST_CODE_SHOW_RED_CARD.
                getIntent().removeExtra("extra-start-red-card-provisioning-flow");

                TapAndPayClient tapAndPayClient = TapAndPay.getClient(this);
                tapAndPayClient.pushTokenize(this, startTokenizationRequest, REQUEST_CODE_SHOW_RED_CARD);
            }
        }
    }

    private void showToast(int msgId, int length) {
        Toast.makeText(this, msgId, length).show();
    }


    /**
     * Navigates to the matching item if a pending deeplink exists.
     */
    private void handlePendingDeepLink() {
        // The current fragment is read once, so the section helpers can skip replacing a section
        // that is already showing.
        final Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.fragment);
        final DeepLinkBundle bundle = deepLinkManager.getBundle();
        if (bundle == null) return;

        switch (bundle.getType()) {
            case EARNINGS:
                showEarningsFragment(currentFrag);
                break;
            case SCHEDULE_AVAILABLE:
                showScheduleFragment(currentFrag);
                break;
            case EARNINGS_WEEKLY_ADJUSTMENT:
                showWeeklyAdjustmentFragment(currentFrag);
                break;
            case REFERRAL:
                final String referralSource = bundle.getParam("utm_medium");

                // A referral link without a non-blank utm_medium opens nothing, but the bundle is
                // still cleared below.
                if (referralSource != null && !referralSource.trim().isEmpty()) {
                    // navigateToItem runs this callback in place of the drawer's referral
                    // analytics, so the link's source is reported instead.
                    openReferral(referralSource, () -> AnalyticsEvents.referralMessage(referralSource));
                }
                break;
            case PROMO:
                AnalyticsEvents.tapProactivePayTextLink();
                openPayCampaigns();
                break;
            case OPEN_DRIVE_SCREENING:
                openDriveScreening();
                break;
            case NOTIFICATION_CENTER:
                openAnnouncements();
                break;
            case PROMOTIONS:
                openPayCampaigns();
                break;
        }
        // Clearing after dispatch means each pending link is handled once; link types without a
        // case are cleared without any navigation.
        deepLinkManager.clear();
    }

    protected int getMenuResource() {
        return R.menu.activity_navigation_drawer;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_navigation;
    }

    private void routeRedCardResult(Outcome<Dasher> dasherResult, Outcome<Boolean> provisionResult) {
        // Hides the progress dialog that was shown when the lookup in navigateToItem subscribed.
        hideProgressDialog();

        // Only a flag value of exactly true can lead to RedCardFragment. A flag that is false,
        // null or failed goes to MyCardFragment, as do a failed or empty dasher load and a dasher
        // without the virtual purchase card enabled.
        if (!Boolean.TRUE.equals(provisionResult.getValue())) {
            showFragment(MyCardFragment.newInstance());
        } else {
            if (!dasherResult.isSuccess() || dasherResult.getValue() == null) {
                Logger.logError(dasherResult.getError());
                showFragment(MyCardFragment.newInstance());
            } else if (dasherResult.getValue().isVirtualPurchaseCardEnabled()) {
                showFragment(RedCardFragment.newInstance());
            } else {
                showFragment(MyCardFragment.newInstance());
            }
        }
    }

    /**
     * Prepares the snackbar whose action completes a downloaded update.
     */
    private void showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or its action runs, so the
        // user can finish the update later.
        updateSnackbar = Snackbar.make(snackbarContainer, R.string.main_screen_msg_update_downloaded_snack, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.main_screen_action_update_downloaded_snack, this::onUpdateActionClicked);

        registerSnackbar(updateSnackbar);
    }

    /**
     * Returns false and does nothing only when a dashboard is already shown and justProvisioned is
     * false. With justProvisioned true, a fresh dashboard always replaces the current one so that
     * the new argument reaches it.
     */
    private boolean showDashboard(boolean justProvisioned) {
        // A null result fails the instanceof check below, so an empty container also gets a
        // dashboard.
        final BaseDialogFragment currentFragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        if ((currentFragment instanceof DashboardFragment) && !justProvisioned) {
            return false;
        }

        final DashboardFragment dashboardFragment = new DashboardFragment();
        final Bundle bundle = new Bundle();

        bundle.putBoolean("extra_red_card_just_provisioned", justProvisioned);
        dashboardFragment.setArguments(bundle);
        showFragment(dashboardFragment);
        // Checks the dashboard item directly, because this path does not go through
        // navigateToItem.
        navigationView.setCheckedItem(R.id.nav_dashboard);
        return true;
    }

    private void openAnnouncements() {
        startActivity(new Intent(this, AnnouncementActivity.class));
    }

    private void openPayCampaigns() {
        PayCampaignsActivity.launch(this, TAG);
    }

    private void openReferral(String referralSource, Runnable runnable) {
        // Checking the item first keeps the drawer in step even when the referral screen is
        // already showing; navigateToItem then checks it again.
        navigationView.setCheckedItem(R.id.nav_referral);
        navigateToItem(R.id.nav_referral, new ReferralRequest(referralSource, runnable));
    }

    private void openDriveScreening() {
        final BaseDialogFragment currentFragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // If we're on schedule fragment, open the DS immediately, otherwise navigate first
        if (!(currentFragment instanceof ScheduleFragment)) {
            // The new schedule fragment receives an action string as its argument, and the
            // schedule item is checked to match.
            showFragment(ScheduleFragment.newInstance("com.doordashdriver.intent.action.NAVIGATE_TO_DRIVE_SCREENING"));
            navigationView.setCheckedItem(R.id.nav_schedule);
        } else {
            // When the schedule is already showing, the screening activity starts directly.
            DriveScreeningActivity.start(this);
        }
    }

    private void openRedCardFragment(boolean isPhysicalCard) {
        final BaseDialogFragment currentFragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        // Only navigate if the red card fragment isn't already shown
        if (!(currentFragment instanceof RedCardFragment)) {
            showFragment(RedCardFragment.newInstanceWithPhysicalCards(isPhysicalCard));
            navigationView.setCheckedItem(R.id.nav_my_card);
        }
    }

    private void openPostDashSummary() {
        // Fires for each item the checkout subject emits while the activity is resumed; the
        // subscription is cleared in onPause and added again on the next resume.
        disposables.add(
                dashRepository.getCheckoutSubject()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(feedResult -> {
                                    hideProgressDialog();

                                    // A dashboard has started its end-dash model, whose observers open the home
                                    // and the summary.
                                    final Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment);
                                    if (current instanceof DashboardFragment) return;

                                    // A result without a delivery opens no summary. The cached
                                    // post-dash experiment flag, which defaults to false, chooses
                                    // V3 over V2, and both get the delivery id.
                                    final ScheduledDelivery delivery = feedResult.getValue();
                                    if (delivery != null) {
                                        final Intent intent;

                                        if (featureFlags.getCachedBoolean("android_dx_post_dash_experience_v1", false)) {
                                            intent = DashSummaryActivityV3.createIntent(MainActivity.this, delivery.getId());
                                        } else {
                                            intent = DashSummaryActivityV2.newIntent(MainActivity.this, delivery.getId());
                                        }

                                        startActivity(intent);
                                    }
                                }
                        ));
    }


    /**
     * Observes the update download state: handles the snackbar when the update is ready for installation,
     * shows a short toast while downloading and a long toast if the update failed.
     */
    private void observeUpdateState() {
        // Subscribed on every resume and cleared on pause; any status other than the three below
        // is ignored.
        disposables.add(updateManager.observeInstallStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadStatus -> {
                    switch (downloadStatus) {
                        case READY_FOR_INSTALLATION:
                            // The snackbar can be shown either here or by observeAppUpdateStatus,
                            // whichever sees the ready state first.
                            updateSnackbar.show();
                            break;
                        case DOWNLOADING:
                            showToast(R.string.main_screen_msg_update_downloading, Toast.LENGTH_SHORT);
                            break;
                        case FAILED:
                            showToast(R.string.main_screen_msg_update_failed, Toast.LENGTH_LONG);
                            break;
                    }
                }));
    }

    private void onUpdateActionClicked(View view) {
        // Hands control to updateManager to install the downloaded update.
        updateManager.completeUpdate();
    }

    private void loadDasherProfile() {
        // Called from both onCreate and onResume. The result fills the drawer header, updates the
        // promo banner and may hide the card item.
        disposables.add(dasherRepository.getDasherStateOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dasherOutcome -> {
                    final Dasher dasher = dasherOutcome.getValue();

                    final boolean isSuccess = dasherOutcome.isSuccess() && dasher != null;
                    // Choosing the name: a failure gives an empty string; when localized names are
                    // present, the formal name is used; otherwise DasherCurrencyUtils builds the
                    // full name.
                    final String fullName =
                            isSuccess ?
                                    dasher.getLocalizedNames() != null
                                            ?
                                            dasher.getLocalizedNames().getFormalName()
                                            :
                                            DasherCurrencyUtils.getDasherFullName(dasher)
                                    :
                                    "";
                    final String email = isSuccess ? dasher.getEmail() : "";

                    userNameView.setText(fullName);
                    userEmailView.setText(email);

                    // A failed or empty load is only logged verbosely and leaves the banner state
                    // unchanged.
                    if (isSuccess) {
                        applyDasherAvailability(dasher);
                    } else {
                        final Throwable error = dasherOutcome.getError();
                        Logger.verbose(TAG, "Error occurred when setting the dasher username and email", error);
                    }

                    // The card item is hidden for dashers whose country short name equals the
                    // country code of Locale.JAPAN; nothing in this method makes it visible again.
                    if (isSuccess && Locale.JAPAN.getCountry().equals(dasher.getCountryShortname())) {
                        final MenuItem item = navigationView.getMenu().findItem(R.id.nav_my_card);
                        if (item != null) {
                            item.setVisible(false);
                        }
                    }
                }));
    }

    private void applyDasherAvailability(Dasher dasher) {
        // A null promo-notification setting counts as enabled. Null or true starts the banner for
        // this dasher id and passes the dasher to the view model; false stops the banner.
        if (dasher.getEnabledPromoPushNotifications() == null || dasher.getEnabledPromoPushNotifications()) {
            statusBanner.setDasherId(dasher.getId());
            statusBanner.start();
            dasherViewModel.onDasherUpdated(dasher);
        } else {
            statusBanner.stop();
        }
    }

    private void observeAppUpdateStatus() {
        // flatMapMaybe starts the update only when the check succeeds with TRUE. Any other outcome
        // becomes an empty Maybe, so the subscriber below does not run for it.
        disposables.add(updateManager.shouldShowFlexibleUpdate()
                .flatMapMaybe((outcome) -> {
                    if (outcome.isSuccess() && outcome.getValue() == Boolean.TRUE) {
                        // startUpdate receives this activity and REQUEST_CODE_START_UPDATE, so its
                        // result comes back through onActivityResult.
                        return updateManager.startUpdate(MainActivity.this, REQUEST_CODE_START_UPDATE)
                                .toMaybe();
                    } else {
                        return Maybe.empty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    final DownloadStatus status = outcome.getValue();

                    // A failed outcome, a null status, FAILED or NOT_NEEDED send the error event,
                    // with the error message when there is one. INITIATED sends the shown event,
                    // READY_FOR_INSTALLATION shows the snackbar, and any other status is ignored.
                    if (!outcome.isSuccess() || status == null ||
                            status == DownloadStatus.FAILED || status == DownloadStatus.NOT_NEEDED) {
                        AnalyticsEvents.appUpdateFlexibleShownError(status,
                                outcome.getError() != null ? outcome.getError().getMessage() : null);
                    } else if (status == DownloadStatus.INITIATED) {
                        AnalyticsEvents.appUpdateFlexibleShown(status);
                    } else if (status == DownloadStatus.READY_FOR_INSTALLATION) {
                        updateSnackbar.show();
                    }
                }));
    }

    public static void openMainActivity(Context context, String traceFrom) {
        openMainActivityWithIntent(context, traceFrom, null);
    }

    public static void openMainActivityWithIntent(Context context, String traceFrom, ResultCallback<Intent> callback) {
        // CLEAR_TOP removes the activities above an existing main screen in the task; the callback
        // may add flags or extras before the activity starts.
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (callback != null) callback.onResult(intent);

        context.startActivity(intent);
        // The breadcrumb is logged after startActivity, in the form "<traceFrom> -> Main".
        Logger.getBreadcrumbs().log(traceFrom + " -> Main");
    }

    /*
     * Fragment navigation for specific sections (e.g. Earnings, Schedule).
     * Doesn't change the current fragment if its the same section.
     */
    private void showEarningsFragment(Fragment frag) {
        if (!(frag instanceof EarningsFragment)) {
            showFragment(EarningsFragment.create());
        }
    }

    private void showWeeklyAdjustmentFragment(Fragment frag) {
        if (!(frag instanceof EarningsFragment)) {
            // An earnings fragment that is already shown is kept, so week navigation is not turned
            // on for it.
            showFragment(EarningsFragment.createWithWeekNavigation(true));
        }
    }

    private void showScheduleFragment(Fragment fragment) {
        if (!(fragment instanceof ScheduleFragment)) {
            showFragment(new ScheduleFragment());
        }
    }

    private void navigateToItem(int id, ReferralRequest referralRequest) {
        // Each known id sends its analytics, replaces the fragment only when a different type is
        // showing, and then checks the item. Log out and unknown ids leave the checked item
        // unchanged.
        final BaseDialogFragment currentFragment = ((BaseDialogFragment) getSupportFragmentManager().findFragmentById(R.id.fragment));

        boolean navItemFocused = true;

        if (id == R.id.nav_dashboard) {
            AnalyticsEvents.homeTab();

            if (!(currentFragment instanceof DashboardFragment)) {
                showFragment(new DashboardFragment());
            }
        } else if (id == R.id.nav_me) {
            AnalyticsEvents.accountTab();

            if (!(currentFragment instanceof AccountDetailsFragment)) {
                showFragment(new AccountDetailsFragment());
            }
        } else if (id == R.id.nav_schedule) {
            AnalyticsEvents.tapScheduleTab();
            showScheduleFragment(currentFragment);
        } else if (id == R.id.nav_my_pay) {
            AnalyticsEvents.tapEarningsIcon();
            showEarningsFragment(currentFragment);
        } else if (id == R.id.nav_settings) {
            if (!(currentFragment instanceof SettingsFragment)) {
                showFragment(new SettingsFragment());
            }
        } else if (id == R.id.nav_my_card) {
            if (!(currentFragment instanceof MyCardFragment)) {
                // A still-running lookup is cancelled so that two results cannot both route the
                // card screen. The progress dialog appears on subscribe and routeRedCardResult
                // hides it. The item is checked now, before the fragment arrives.
                if (redCardDisposable != null) redCardDisposable.dispose();

                redCardDisposable = dasherRepository.getDasherStateOrError()
                        .zipWith(
                                featureFlags.getBooleanExperiment("android_virtual_red_card"),
                                Pair::new
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> showProgressDialog(getString(R.string.progress_loading)))
                        .subscribe(pair -> routeRedCardResult(pair.first, pair.second));
            }
        } else if (id == R.id.nav_my_rating) {
            AnalyticsEvents.ratingTab();

            if (!(currentFragment instanceof DasherRatingFragment)) {
                showFragment(new DasherRatingFragment());
            }
        } else if (id == R.id.nav_referral) {

            // From the drawer, the source is NAV_FRAGMENT_SOUCE and referralTab is reported. From
            // a deep link, the request's source is used and its callback runs instead of that
            // event.
            String referralSource = NAV_FRAGMENT_SOUCE;
            if (referralRequest == null) {
                AnalyticsEvents.referralTab(referralSource);
            } else {
                referralSource = referralRequest.referralSource;
                if (referralRequest.callback != null) {
                    referralRequest.callback.run();
                }
            }
            if (!(currentFragment instanceof ReferralLandingFragment)) {
                showFragment(ReferralLandingFragment.newInstance(referralSource));
            }
        } else if (id == R.id.nav_log_out) {
            // Log out only opens the confirmation dialog, so the drawer selection stays on the
            // current section.
            confirmLogout();
            navItemFocused = false;

        } else if (id == R.id.nav_join_beta) {
            // Join beta opens a web page in a separate activity but still leaves the beta item
            // checked.
            AnalyticsEvents.joinBetaTab();
            startActivity(WebViewActivity.createIntent(
                    this,
                    getString(R.string.nav_join_beta),
                    UrlUtils.buildUrl(getString(R.string.url_beta_group)), true, false)
            );

        } else {
            // Unknown ids are logged verbosely and not checked.
            Logger.verbose(TAG, "Selected an invalid navigation id: %d", id);
            navItemFocused = false;
        }


        // The item is checked even when the target fragment was already showing.
        if (navItemFocused) {
            navigationView.setCheckedItem(id);
        }
    }

    /**
     * Applies the bold typeface to the titles of menu items that contain a sub menu.
     */
    private void applyMenuTypeface() {
        // If the font is missing, every title stays unchanged.
        final Typeface typefaceBold = ResourcesCompat.getFont(this, R.font.ttnorms_bold);

        if (typefaceBold == null) {
            return;
        }

        final Menu menu = navigationView.getMenu();

        // Only top-level items are examined: an item whose submenu is non-empty gets a bold title,
        // and items inside submenus keep their style.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem parentItem = menu.getItem(i);
            final SubMenu subMenu = parentItem.getSubMenu();

            if (subMenu != null && subMenu.size() > 0) {
                applyTypefaceToItem(parentItem, typefaceBold);
            }
        }
    }

    private void applyTypefaceToItem(final MenuItem item, Typeface typeface) {
        final SpannableString itemTitle = new SpannableString(item.getTitle());
        // The span covers the whole title; INCLUSIVE_INCLUSIVE extends it to text inserted at
        // either end.
        itemTitle.setSpan(new CustomTypefaceSpan(typeface), 0, itemTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(itemTitle);
    }

    /**
     * Carries a deep link's referral source and its analytics callback into navigateToItem.
     */
    private static class ReferralRequest {
        private final String referralSource;
        private final Runnable callback;

        private ReferralRequest(String referralSource, Runnable callback) {
            this.referralSource = referralSource;
            this.callback = callback;
        }
    }
}
