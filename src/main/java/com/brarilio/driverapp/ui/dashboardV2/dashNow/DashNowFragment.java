/*
 * Dialog fragment that lists time slots for one starting point and lets the driver start a dash.
 * Injection in onCreate supplies a DashNowPresenter and a factory, and the factory yields a
 * CheckInPresenter view model scoped to the host activity. The presenter drives the screen through
 * the DashNowView and CheckInView callbacks. Once the view exists, the fragment observes the view
 * model's LiveData streams, which show errors, toggle loading, open the terms dialog or move to
 * OnADashActivity. The fragment must be created by newInstance, because onCreateView reads its
 * three arguments and hands them to both the presenter and the adapter.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.dls.button.Button;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.DashNowViewState;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInView;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActionListener;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.DasherTOSDialogViewState;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.DasherTOSDialog;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;

public class DashNowFragment extends BaseDialogFragment implements TimeSlotSelectionListener, DashNowView, CheckInView, CheckInActionListener {

    /**
     * Bundle keys shared by newInstance and onCreateView; changing one without the other loses the
     * value.
     */
    private static final String EXTRA_STARTING_POINT_ID = "extra_starting_point_id";
    private static final String EXTRA_STARTING_POINT_BUSYNESS = "extra_starting_point_busyness";
    private static final String EXTRA_SHOULD_SKIP_SHIFT_CHECKLIST_SCREEN = "extra_should_skip_shift_checklist_screen";

    DashNowPresenter presenter;
    ViewModelFactory<CheckInPresenter> viewModelFactory;
    private CheckInPresenter viewModel;

    private DashNowAdapter timeSlotAdapter;
    private Button startDashButton;
    private TextView startingPointNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the ViewModelProvider call below, since that call uses
        // viewModelFactory; setRetainInstance keeps this object, and so its presenter, across
        // activity re-creation.
        DoorDashApp.getInstance().getAppComponent().injectDashNowFragment(this);
        setRetainInstance(true);
        // Scoped to the host activity, so any other caller in that activity that asks for
        // CheckInPresenter gets this same instance.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CheckInPresenter.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_now, container, false);
        RecyclerView timeSlots = view.findViewById(R.id.timeslots_container);

        startingPointNameView = view.findViewById(R.id.starting_point_name);
        startDashButton = view.findViewById(R.id.start_dash_button);

        // getArguments is null unless newInstance or setArguments ran, and the getInt call would
        // then throw; the skip flag falls back to false when absent.
        Bundle arguments = getArguments();
        int spId = arguments.getInt(EXTRA_STARTING_POINT_ID);
        String timeZoneId = arguments.getString(EXTRA_STARTING_POINT_BUSYNESS);
        boolean shouldSkipShiftChecklistScreen = arguments.getBoolean(EXTRA_SHOULD_SKIP_SHIFT_CHECKLIST_SCREEN, false);

        // The view is attached before the id setters run, and the adapter gets the same id and
        // flag plus this fragment as its listener for slot picks.
        presenter.attachView(this, shouldSkipShiftChecklistScreen);
        presenter.setSpId(spId);
        presenter.setTimeZoneId(timeZoneId);
        timeSlotAdapter = new DashNowAdapter(spId, shouldSkipShiftChecklistScreen, this);
        timeSlots.setAdapter(timeSlotAdapter);
        timeSlots.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onPause() {
        // The presenter is paused before super.onPause and resumed after super.onResume, so it is
        // active only while the fragment is fully resumed.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed, and
        // each new view, even on a retained instance, subscribes again without doubling up.
        viewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), it -> {
            showLoading(false);
            if (!TextUtils.isEmpty(it)) {
                // Null or empty messages only hide the loading state; confirming the error dialog
                // finishes the host activity.
                showError(it, (dialogInterface, i) -> onDialogConfirmed(dialogInterface, i));
            }
        });

        viewModel.getProgress().observe(getViewLifecycleOwner(), it -> setSubmitEnabled(it));

        viewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), it -> {
            showLoading(false);
            if (it == null) {
                return;
            }

            // A missing content value counts as "do not dismiss".
            boolean shouldDismiss = it.getContentIfNotHandled() == Boolean.TRUE;
            Context context = getContext();
            // context is null once the fragment is detached, and in that case nothing is launched
            // or finished.
            if (shouldDismiss && context != null) {
                OnADashActivity.start(context, "DashNowFragment");
                finishActivity();
            }
        });

        viewModel.getCheckInResult().observe(getViewLifecycleOwner(), it -> {
            if (it == null) {
                return;
            }

            // A null content means the event has nothing to show, so no terms dialog opens; the
            // dialog lives in the child fragment manager.
            DasherTOSDialogViewState viewState = it.getContentIfNotHandled();
            if (viewState == null) {
                return;
            }

            DasherTOSDialog.show(viewState, getChildFragmentManager());
        });
    }

    @Override
    public void showDialog(String message) {
        // The host must be an AbstractToolbarActivity or the cast throws ClassCastException; on
        // success the check-in screen opens with the message and this activity finishes.
        Activity activity = (AbstractToolbarActivity) getActivity();

        if (activity == null) {
            return;
        }

        startActivity(CheckInActivity.createIntent(activity, message));
        activity.finish();
    }

    public static DashNowFragment newInstance(int spId, String timeZoneId, boolean shouldSkipShiftChecklistScreen) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_STARTING_POINT_ID, spId);
        args.putString(EXTRA_STARTING_POINT_BUSYNESS, timeZoneId);
        args.putBoolean(EXTRA_SHOULD_SKIP_SHIFT_CHECKLIST_SCREEN, shouldSkipShiftChecklistScreen);

        DashNowFragment fragment = new DashNowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void onDialogConfirmed(DialogInterface dialogInterface, int i) {
        finishActivity();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Passes the progress flag as the first argument of the base class's showLoading, with the
        // other two arguments fixed at true.
        showLoading(enabled, true, true);
    }

    @Override
    public void onTimeSlotSelected(TimeSlotAtSp selectedTimeSlot, int backupIndex) {
        // Selections that arrive after onSaveInstanceState are dropped instead of reaching the
        // presenter.
        if (isStateSaved()) {
            return;
        }
        presenter.onTimeSlotSelected(selectedTimeSlot, backupIndex);
    }

    private void setStartDashClickListener() {
        startDashButton.setOnClickListener(view -> presenter.onStartDashClicked());
    }

    @Override
    public void onCheckInCompleted() {
        finishActivity();
    }

    @Override
    public void logEvent(String eventName) {
        // Reuses the error dialog to display the given text; confirming it finishes the host
        // activity, as with openDeepLink below.
        showError(eventName, (dialogInterface, i) -> onDialogConfirmed(dialogInterface, i));
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        // Each show re-registers the click listener, which forwards taps to
        // presenter.onStartDashClicked; hiding sets GONE but leaves the listener in place.
        if (isVisible) {
            startDashButton.setVisibility(View.VISIBLE);
            setStartDashClickListener();
        } else {
            startDashButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTimeSlots(DashNowViewState dashNowViewState, int defaultSelectionIndex) {
        timeSlotAdapter.setData(dashNowViewState, defaultSelectionIndex);
    }

    @Override
    public void onDashSelected(String timeSlotId) {
        viewModel.onDashSelected(timeSlotId);
    }

    @Override
    public void navigateToScreen(String buttonTitle) {
        startDashButton.setTitleText(buttonTitle);
    }

    @Override
    public void openDeepLink(String message, String title) {
        showErrorWithTitle(title, message, (dialogInterface, i) -> onDialogConfirmed(dialogInterface, i));
    }

    @Override
    public void showErrorMessage(String message) {
        viewModel.acceptTos(message);
    }

    @Override
    public void showToast(String startingPointName) {
        // Does nothing while the fragment is not attached and active, so the view is not touched
        // after it is gone.
        if (!isAttachedAndActive()) {
            return;
        }

        // A name made only of whitespace, such as "  ", trims to empty and hides the label instead
        // of showing blank text.
        if (startingPointName != null && !startingPointName.trim().isEmpty()) {
            startingPointNameView.setText(startingPointName);
        } else {
            startingPointNameView.setVisibility(View.GONE);
        }
    }
}
