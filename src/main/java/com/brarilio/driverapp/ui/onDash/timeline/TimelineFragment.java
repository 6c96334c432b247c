/*
 * Shows the on-dash timeline screen: a status line, a pay-campaign header and list, a referral
 * button, and a list of tasks and options fed by TimelineAdapter. Collaborators are injected in
 * onCreate, which also registers LiveData observers on an activity-scoped DasherViewModel and on
 * the end-dash view model. The presenter drives the screen through the TimelineView callbacks,
 * while adapter and dialog events come back through the listener methods and are forwarded to the
 * presenter. onResume opens Rx subscriptions for dash state, the current dash and task data, and
 * onPause clears them, so they live only while the fragment is resumed.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.PayCampaign;
import com.brarilio.driverapp.core.models.domain.PayCampaignHeader;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.dashboardV2.dashNow.PayCampaignAdapter;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel;
import com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog;
import com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV3;
import com.brarilio.driverapp.ui.referrals.ReferralActivity;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;

public class TimelineFragment extends BaseDialogFragment implements TimelineView, TimelineAdapter.TimelineAdapterListener, EndDashConfirmationDialog.EndDashConfirmationListener {

    /**
     * Holds every Rx subscription; cleared in onPause and filled again in onResume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Package-private so TimelineFragmentInjector can assign these collaborators during injection
     * in onCreate.
     */
    DashManager dashStateStore;
    EndDashViewModel timelineViewModel;
    TaskManager dashRepository;
    TimelinePresenter timelinePresenter;
    ViewModelFactory<DasherViewModel> viewModelFactory;

    private DasherViewModel dashViewModel;

    private TextView payCampaignTitle;
    private TextView payCampaignSubtitle;
    private TextView activeBadge;

    private View timelineTopContainer;
    private View payCampaignHeaderContainer;
    private TextView statusText;
    /**
     * Set in onAttach only when the host context implements TimelineCallback.
     */
    private TimelineCallback timelineCallback;
    private TimelineAdapter timelineAdapter;
    private PayCampaignAdapter activePayCampaignsAdapter;
    private View referralButtonContainer;

    // Each source falls back to an empty or failed result so the zip always emits.
    private Observable<TimelineData> buildTimelineData() {

        // Zip emits its n-th result once every source has emitted n items; the two Single-based
        // sources emit at most once, so this yields at most one TimelineData, built from the
        // observed upcoming tasks, the fetched completed list and the current task.
        return Observable.zip(dashRepository.observeTasks().onErrorResumeNext(Observable.just(Collections.emptyList())),
                dashRepository.getTasks().toObservable().onErrorResumeNext(Observable.just(Outcome.success(Collections.emptyList()))),
                dashRepository.getCurrentTaskSingle().toObservable().map(Outcome::success).onErrorReturn(Outcome::failure),
                (upcomingTasks, completedTasks, currentTask) -> new TimelineData(currentTask.getValue(),
                        upcomingTasks, completedTasks.getValue()));

    }

    private void observeDashState() {

        // Failed dash-state results are ignored and successes go to the adapter on the main
        // thread; this runs on each resume and its subscription is cleared on pause, so it never
        // stacks.
        disposables.add(dashStateStore.getDashStateSubject().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                result -> {
                    if (result.isSuccess()) {
                        timelineAdapter.setDash(result.getValue());
                    }
                }));

    }

    private void setStatusText(String text) {
        statusText.setText(text);
    }

    private void loadTimeline() {

        // The zipped data is built on the io scheduler, and the adapter is updated on the main
        // thread with upcoming, completed and current tasks.
        disposables.add(buildTimelineData().singleElement().toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(timelineData -> timelineAdapter.setTasks(timelineData.upcomingTasks,
                        timelineData.completedTasks,
                        timelineData.currentDash)));

    }

    private void openOnDashActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnADashActivity.start(activity, "TimelineFragment");
        }
    }

    private void observeViewModel() {
        // Each monetary summary string replaces the status line.
        dashViewModel.getMonetarySummary().observe(this, this::setStatusText);

        dashViewModel.getDashLaunchResultLiveData().observe(this, outcome -> {
            // True hides the referral button; false or a null content shows it.
            if (outcome.peekContent() == Boolean.TRUE) {
                referralButtonContainer.setVisibility(View.GONE);
            } else {
                referralButtonContainer.setVisibility(View.VISIBLE);
            }
        });

        timelineViewModel.getLoadingState().observe(this, outcome -> {
            // Only a true loading value shows progress; false or null dismisses the dialog.
            if (outcome.getContentIfNotHandled() == Boolean.TRUE) {
                showProgress(R.string.progress_loading);
            } else {
                dismissProgressDialog();
            }
        });

        // Both post-dash observers start MainActivity before the summary. New post-dash data opens
        // DashSummaryActivityV2, and legacy data opens DashSummaryActivityV3. A checkout confirmed
        // in the end-dash dialog opens its summary there and the home from TimelineActivity, so
        // neither starts here while the dialog is open (each would start twice).
        timelineViewModel.getNewPostDashDataStream().observe(this, outcome -> {
            // Returns when the fragment has no context, such as after it is detached, since both
            // activities need one.
            final Context context = getContext();
            if (context == null) {
                return;
            }
            // An event already handled yields null here and is skipped.
            ScheduledDelivery dash = outcome.getContentIfNotHandled();
            if (dash == null || getChildFragmentManager().findFragmentByTag("EndDashConfirmationDialog") != null) {
                return;
            }
            MainActivity.startMainActivity(context, "TimelineFragment");
            startActivity(DashSummaryActivityV2.newIntent(context, dash.getId()));
        });

        timelineViewModel.getPostDashDataStream().observe(this, outcome -> {
            final Context context = getContext();
            if (context == null) {
                return;
            }
            ScheduledDelivery dash = outcome.getContentIfNotHandled();
            if (dash == null || getChildFragmentManager().findFragmentByTag("EndDashConfirmationDialog") != null) {
                return;
            }

            MainActivity.startMainActivity(context, "TimelineFragment");

            startActivity(DashSummaryActivityV3.createIntent(context, dash.getId()));
        });

        // Each error message is shown as a short toast on the application context.
        timelineViewModel.getErrorMessageData().observe(this, outcome -> Toast.makeText(getActivity().getApplicationContext(), outcome.getContentIfNotHandled(), Toast.LENGTH_SHORT).show());

        timelineViewModel.getBusyPeakPayDialogDataStream().observe(this, outcome -> {
            // The three dialog streams share this handling: a non-null model builds an end-dash
            // confirmation dialog from its title, body and resume-on-cancel flag, with this
            // fragment as the listener.
            ShiftBusynessAndPeakPayUiModel model = outcome.getContentIfNotHandled();
            if (model == null) {
                return;
            }
            EndDashConfirmationDialog.newInstance(model.getEndDashDialogTitle(), model.getEndDashDialogBody(), model.getShouldResumeOnCancel(), this);
        });

        timelineViewModel.getBusyDialogDataStream().observe(this, outcome -> {
            ShiftBusynessAndPeakPayUiModel model = outcome.getContentIfNotHandled();
            if (model == null) {
                return;
            }
            EndDashConfirmationDialog.newInstance(model.getEndDashDialogTitle(), model.getEndDashDialogBody(), model.getShouldResumeOnCancel(), this);
        });

        timelineViewModel.getNotBusyPeakPayDialogDataStream().observe(this, outcome -> {
            ShiftBusynessAndPeakPayUiModel model = outcome.getContentIfNotHandled();
            if (model == null) {
                return;
            }
            EndDashConfirmationDialog.newInstance(model.getEndDashDialogTitle(), model.getEndDashDialogBody(), model.getShouldResumeOnCancel(), this);
        });

        // Turns the host's timeline back on after onResume turned it off.
        timelineViewModel.getEndDashEventStream().observe(this, event -> timelineCallback.setTimelineEnabled(true));
    }

    @Override
    public void showLoading() {
        // While the presenter is loading, the adapter's toggle stays disabled until hideLoading.
        timelineAdapter.disableToggle();
    }

    @Override
    public void hideLoading() {
        timelineAdapter.enableToggle();
    }

    @Override
    public void showPauseConfirmation() {
        // The pause option stays disabled until hideLoadingForDash enables it again.
        timelineAdapter.disablePauseOption();
    }

    @Override
    public void hideLoadingForDash() {
        timelineAdapter.enablePauseOption();
    }

    @Override
    public void showEarningsError() {
        // An earnings failure hides only the pay-campaign header; showEarnings makes the top
        // container visible but does not touch this header container.
        payCampaignHeaderContainer.setVisibility(View.GONE);
    }

    @Override
    public void showOrdersError() {
        // An orders failure hides the whole top container until showEarnings or showDashOrders
        // shows it again.
        timelineTopContainer.setVisibility(View.GONE);

    }

    @Override
    public void showEndDashDialog(String dashId, boolean isNewPostDash) {
        // Nothing is shown here; the dash id and post-dash flag go to the end-dash view model.
        timelineViewModel.onEndDashClick(dashId, isNewPostDash);
    }

    @Override
    public void showPauseDashError(String message) {
        // The activity is null once the fragment is detached, so the toast is skipped instead of
        // failing.
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStopOrdersError(String message) {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
        // Unlike the pause errors, stop-orders errors also refresh the adapter's items.
        timelineAdapter.refreshItems();
    }

    @Override
    public void showPauseDashJobError(String message) {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStopOrdersJobError(String message) {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
        timelineAdapter.refreshItems();
    }

    @Override
    public void onStopOrdersSuccess() {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext, applicationContext.getString(R.string.timeline_stop_orders_toggled_on_job_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStopOrdersToggled() {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext, applicationContext.getString(R.string.timeline_stop_orders_toggled_off_job_success), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onDashPaused() {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext,
                applicationContext.getString(R.string.timeline_pause_dash_job_success),
                Toast.LENGTH_LONG)
                .show();
        // After the pause toast, returns to the on-dash screen if an activity is still attached.
        openOnDashActivity();
    }

    @Override
    public void onDashEnded() {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext,
                applicationContext.getString(R.string.timeline_pause_dash_job_success),
                Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onDashEndedSuccess() {
        final Context applicationContext = getActivity() == null ? null : getActivity().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        Toast.makeText(applicationContext,
                applicationContext.getString(R.string.timeline_cancel_end_dash_resume_orders_job_success),
                Toast.LENGTH_LONG).show();
        openOnDashActivity();
    }

    @Override
    public void showEarnings(PayCampaignHeader payCampaignHeader) {
        timelineTopContainer.setVisibility(View.VISIBLE);
        payCampaignTitle.setText(payCampaignHeader.getTitle());
        payCampaignSubtitle.setText(payCampaignHeader.getSubtitle());
        // The badge shows the active text with enabled state, or the not-active text disabled, so
        // its look can follow its enabled state.
        if (payCampaignHeader.getActive()) {
            activeBadge.setText(R.string.pay_campaign_active_badge);
            activeBadge.setEnabled(true);
        } else {
            activeBadge.setText(R.string.pay_campaign_not_active_badge);
            activeBadge.setEnabled(false);
        }
    }

    @Override
    public void showDashOrders(List<PayCampaign> payCampaigns) {
        timelineTopContainer.setVisibility(View.VISIBLE);
        // Hands the campaign list to the pay-campaign adapter and shows the top container again
        // after an orders error.
        activePayCampaignsAdapter.submitList(payCampaigns);
    }

    @Override
    public void onStopAfterDashEnabled(ScheduledDelivery scheduledDelivery) {
        // The adapter's enabled event is forwarded to the presenter's toggled-off handler, and the
        // disabled event below to the toggled-on handler.
        timelinePresenter.onStopOrdersToggledOff(scheduledDelivery);
    }

    @Override
    public void onStopAfterDashDisabled(ScheduledDelivery scheduledDelivery) {
        timelinePresenter.onStopOrdersToggledOn(scheduledDelivery);
    }

    @Override
    public void onEndDash(ScheduledDelivery scheduledDelivery) {
        timelinePresenter.onEndDashConfirmed(scheduledDelivery);
    }

    @Override
    public void onEndDashConfirmed(ScheduledDelivery scheduledDelivery, boolean shouldResume) {
        // Only a confirmation that asks to resume reaches the presenter; a plain confirm does
        // nothing in this fragment.
        if (shouldResume) {
            timelinePresenter.onEndDashRequested(scheduledDelivery, shouldResume);
        }
    }

    @Override
    public void onPauseOrders(ScheduledDelivery scheduledDelivery) {
        timelinePresenter.onPauseDashRequested(scheduledDelivery);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not a TimelineCallback leaves the callback null, which onResume and the
        // end-dash observer still call.
        if (context instanceof TimelineCallback) {
            timelineCallback = (TimelineCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, since the factory, the view model and the other fields used
        // below are all assigned here.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        // Scoped to the activity, so fragments of the same activity share this DasherViewModel.
        dashViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(DasherViewModel.class);
        timelineViewModel.start();

        // A non-null completion flag is passed on, and only true reloads the timeline.
        dashViewModel.getTaskCompleted().observe(this, completed -> {
            if (completed != null) {
                onDashReceived(completed);
            }
        });

        // These observers use the fragment as owner, so LiveData delivers only once the fragment
        // is started, after onCreateView has assigned the views they touch.
        observeViewModel();

        dashViewModel.subscribeReferralEligibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline, container, false);
        statusText = view.findViewById(R.id.status_text);
        referralButtonContainer = view.findViewById(R.id.referral_button_container);
        payCampaignTitle = view.findViewById(R.id.pay_campaign_title);
        payCampaignSubtitle = view.findViewById(R.id.pay_campaign_subtitle);
        activeBadge = view.findViewById(R.id.active_badge);
        payCampaignHeaderContainer = view.findViewById(R.id.pay_campaign_header_container);
        RecyclerView mainList = view.findViewById(R.id.active_pay_campaigns_container);
        timelineTopContainer = view.findViewById(R.id.timeline_top_container);
        RecyclerView optionsList = view.findViewById(R.id.timeline_container);
        // The presenter gets this view before onResume calls presenter.onResume, so its callbacks
        // have a target.
        timelinePresenter.setView(this);

        timelineAdapter = new TimelineAdapter(getActivity(), this);
        optionsList.setAdapter(timelineAdapter);
        optionsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        activePayCampaignsAdapter = new PayCampaignAdapter(getActivity());
        mainList.setAdapter(activePayCampaignsAdapter);
        mainList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Opens the referral screen with "timeline" as its source and logs the tap under the same
        // source.
        referralButtonContainer.setOnClickListener(referBtn -> {
            getContext().startActivity(ReferralActivity.createIntent(
                    referBtn.getContext(),
                    "timeline"));

            AnalyticsEvents.timelineTapReferFriends("timeline");
        });
        return view;
    }

    @Override
    public void onPause() {
        // clear disposes the subscriptions but keeps the container usable, which the next onResume
        // needs.
        timelinePresenter.onPause();
        disposables.clear();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host's timeline stays off from here until the end-dash event stream turns it back
        // on.
        timelineCallback.setTimelineEnabled(false);
        timelinePresenter.onResume();
        observeDashState();
        // Task data is only loaded while the repository cache is still valid; a completed task
        // triggers a later load through onDashReceived.
        if (!dashRepository.isCacheExpired()) {
            loadTimeline();
        }

        disposables.add(dashStateStore.requireCurrentDash()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        dash -> timelineAdapter.setDash(dash),
                        noDash -> {
                            // If there is no current dash, the adapter is given null so it drops
                            // any dash it held.
                            Logger.verbose("TimelineFragment", "Current dash not received: %s", noDash);
                            timelineAdapter.setDash(null);
                        })
        );
    }

    public void onDashReceived(boolean completed) {
        if (completed) {
            loadTimeline();
        }
    }

    /**
     * Implemented by the host activity so the fragment can turn its timeline on and off.
     */
    public interface TimelineCallback {
        void setTimelineEnabled(boolean enabled);
    }

    /**
     * Carries one zipped result from buildTimelineData to the adapter.
     */
    private static class TimelineData {

        Task currentDash;
        List<Task> upcomingTasks;
        List<Task> completedTasks;

        TimelineData(Task currentDash, List<Task> upcomingTasks, List<Task> completedTasks) {
            this.currentDash = currentDash;
            this.upcomingTasks = upcomingTasks;
            this.completedTasks = completedTasks;
        }
    }
}
