/*
 * Hosts the schedule screen: a strip of day cells above a list driven by ScheduleAdapter. It also
 * acts as the ScheduleView through which the presenter updates the screen. Taps from the adapter,
 * the day cells and the dialogs go on to presenter methods, and the presenter answers through the
 * view methods, which mostly push data into the adapter. Injection happens in onCreate before the
 * presenter restores state from the arguments, and onCreateView attaches the presenter and builds
 * the adapter. Rx subscriptions made here collect in disposables, which is cleared on pause; the
 * day indicators subscribe again on resume.
 */
package com.brarilio.driverapp.ui.schedule;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.StartingPoint;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.CreateDashDialogFragment;
import com.brarilio.driverapp.ui.common.VehicleTypeImageView;
import com.brarilio.driverapp.ui.common.featureIntroDialog.ScheduledOrdersIntroFactory;
import com.brarilio.driverapp.ui.drivescreening.DriveScreeningActivity;
import com.brarilio.driverapp.ui.schedule.dashQualification.dialog.QualificationDialogFactory;
import com.brarilio.driverapp.ui.schedule.driveIntroPage.DriveIntroActivity;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScheduleFragment extends BaseDialogFragment implements DashSettingsDialog.OnSettingsSavedListener, ScheduleAdapter.ScheduleAdapterListener, CreateDashDialogFragment.CreateDashListener, ScheduleView, DayViewHolder.OnDayClickListener {

    /**
     * Holds this fragment's own subscriptions; cleared in onPause.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private ScheduleAdapter scheduleAdapter;

    @Inject
    GlobalVariableManager dashTracker;
    @Inject
    SchedulePresenter presenter;
    @Inject
    StartingPointManager dasherStore;
    @Inject
    ScheduleDashTelemetry dashStorage;
    @Inject
    DasherExperimentHelper featureFlags;

    private SwipeRefreshLayout swipeContainer;
    /**
     * One holder per calendar cell in the order the cells were added, so a cell's index is its
     * position in this list.
     */
    private List<DayViewHolder> dayCells = new ArrayList<>();
    private VehicleTypeImageView vehicleTypeImage;
    private TextView vehicleTypeText;
    private TextView locationsText;

    /**
     * The action string is kept in the arguments under dasher_action and reaches the presenter
     * through restoreState in onCreate.
     */
    public static ScheduleFragment newInstance(String dasherAction) {
        ScheduleFragment fragment = new ScheduleFragment();
        Bundle args = new Bundle();
        args.putString("dasher_action", dasherAction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setDeliveriesVisible(boolean altHeading) {
        // Chooses between the heading's two expanded layouts; it doesn't change whether the
        // deliveries block shows.
        scheduleAdapter.setAltHeading(altHeading);
    }

    @Override
    public void onDayClick(int year) {
        // Passes the value from the clicked cell to the presenter unchanged.
        presenter.selectDay(year);
    }

    @Override
    public void showDeliveryCount(int size) {
        showErrorRes(size);
    }

    @Override
    public void showDashSettings() {
        presenter.onPreassignDismissed();
    }

    @Override
    public void onSettingsSaved() {
        presenter.onDayVisible();
    }

    @Override
    public void showFeatureIntro() {
        DialogFragment dialog = ScheduledOrdersIntroFactory.createScheduledOrdersIntro();
        // The dialog's class name doubles as its fragment tag.
        dialog.show(getFragmentManager(), dialog.getClass().getName());
    }

    @Override
    public void onDeliveryClicked(Delivery delivery) {
        presenter.onDeliveryIdSelected(delivery.getId());
    }

    @Override
    public void showLocationSummary(int startingPointsCount, Vehicle currentVehicle) {
        // Nothing is updated unless the fragment is attached and active. The vehicle part changes
        // only when a vehicle is given, and a vehicle without a type id is shown as type -1.
        if (!isAttachedAndActive()) {
            return;
        }

        if (currentVehicle != null) {
            Integer id = currentVehicle.getVehicleTypeId();
            int vehicleTypeId = id == null ? -1 : (int) id;
            vehicleTypeText.setText(currentVehicle.getVehicleTypeFriendlyName());
            vehicleTypeImage.setVehicleType(vehicleTypeId);
        }

        // The count is formatted into the locations string resource.
        String locationsSummary = String.format(getString(R.string.schedule_dash_count_locations_text), startingPointsCount);
        locationsText.setText(locationsSummary);
    }

    @Override
    public void hideDeliveries() {
        scheduleAdapter.setShowDeliveries(false);
    }

    @Override
    public void onEarlyAssignRequested() {
        presenter.onScheduleRequested();
    }

    @Override
    public void openOrderDetail(String orderId) {
        startActivity(EarlyAssignOrderDetailActivity.newIntent(getActivity(), orderId, 0));
    }

    @Override
    public void openDriveScreening() {
        DriveScreeningActivity.start(getActivity());
    }

    @Override
    public void setDeliveriesShown(boolean showScheduled) {
        // Showing and expanding switch together, so a block shown this way never has the collapsed
        // footer.
        scheduleAdapter.setShowDeliveries(showScheduled);
        scheduleAdapter.setExpanded(showScheduled);
    }

    @Override
    public void showDashCreated(ScheduledDelivery scheduledDelivery) {
        if (!isAttachedAndActive()) {
            return;
        }

        Toast.makeText(getActivity(), getString(R.string.schedule_dash_msg_create_dash_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        showError(message, null);
    }

    @Override
    public void setLoadingState(boolean enabled) {
        showLoading(enabled);
    }

    @Override
    public boolean isViewActive() {
        return isAttachedAndActive();
    }

    @Override
    public void showConfirmation(String message) {
        // The dialog's action runs the same reload as the retry footer row.
        showError(message, (dialogInterface, integer) -> onRetryClicked());
    }

    @Override
    public void showTimeSlots(int footerState, List<List<TimeSlotAtSp>> timeSlot, List<StartingPoint> points) {
        // Both setters refresh the list; the footer state is set first, then the slot groups and
        // starting points.
        scheduleAdapter.setFooterState(footerState);
        scheduleAdapter.setTimeSlots(timeSlot, points);
    }

    @Override
    public void onTimeSlotSelected(final TimeSlotAtSp timeSlot) {
        // Subscribes to the starting point lookup and handles the result on the main thread,
        // dropping it if the fragment is no longer attached and active. When a point is found, it
        // opens the create dash dialog titled with the point's name and tracks the tap. Otherwise
        // it may refresh the starting point cache, shows a general failure and tracks that.
        disposables.add(dasherStore.getStartingPoint(timeSlot.getStartingPointId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    if (!isAttachedAndActive()) {
                        return;
                    }
                    if (outcome.isSuccess() && outcome.getValue() != null) {
                        CreateDashDialogFragment.show(timeSlot, outcome.getValue().getName(), ScheduleFragment.this);
                        dashStorage.trackTapScheduleBlock();
                    } else {
                        if (dasherStore.isCacheFresh()) {
                            dasherStore.refreshCache();
                        }
                        showErrorMessage(getString(R.string.schedule_dash_msg_general_failure));
                        dashStorage.trackShowEditDashFailure();
                    }
                }));
    }

    @Override
    public void onTimeSlotConfirmed(TimeSlotAtSp timeSlot) {
        presenter.onTimeSlotBooked(timeSlot);
    }

    @Override
    public void openDriveIntro() {
        startActivity(DriveIntroActivity.createIntent(getActivity()));
    }

    @Override
    public void clearDay(int position) {
        // Marks the cell at this index and empties the list back to its loading footer until new
        // data arrives.
        dayCells.get(position).setSelectedState();
        scheduleAdapter.clear();
    }

    @Override
    public void refreshDayIndicators() {
        // Subscribes once per cell. The dot shows when that cell's date has any scheduled dashes;
        // a failed lookup is only logged and leaves the dot as it was.
        for (final DayViewHolder day : dayCells) {
            disposables.add(presenter.getDashesOnDay(day.getDate())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(scheduledDashes -> day.setScheduledDotVisible(!scheduledDashes.isEmpty())
                            , throwable -> Logger.logError(throwable, "Failed to get dashes on day")));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because restoreState is called on the injected presenter.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        presenter.restoreState(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_dash, container, false);
        LinearLayout calendarLayout = view.findViewById(R.id.calendar_layout);
        vehicleTypeImage = view.findViewById(R.id.vehicle_type_image);
        vehicleTypeText = view.findViewById(R.id.vehicle_type_text_view);
        locationsText = view.findViewById(R.id.number_locations_text_view);
        LinearLayout settingsButton = view.findViewById(R.id.settings_button);
        RecyclerView timeSlotRecycler = view.findViewById(R.id.time_slot_recycler);
        swipeContainer = view.findViewById(R.id.swipeContainer);

        // The presenter receives this view before the day cells and the adapter exist.
        presenter.attachView(this);

        // Each cell gets a seventh of the display width, so seven cells span the screen, and 72 dp
        // is converted to pixels for the height. Example: a 1080 px wide display gives 154 px
        // cells.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 7;
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());

        // Cleared because onCreateView can run again on the same fragment instance, which would
        // otherwise keep holders for old views.
        dayCells.clear();
        // The number of cells comes from getMaxSchedulingDays.
        for (int i = 0; i < dashTracker.getMaxSchedulingDays(); i++) {
            LinearLayout row = (LinearLayout) inflater.inflate(R.layout.m_cell_day, calendarLayout, false);
            row.setLayoutParams(new LinearLayout.LayoutParams(width, (int) height));
            dayCells.add(new DayViewHolder(row, i, this));
            calendarLayout.addView(row);
        }
        calendarLayout.requestLayout();

        // Starting point related UI
        // The welcome's schedule-for-later hosts this screen in no toolbar activity: no toolbar progress to clear there.
        scheduleAdapter = new ScheduleAdapter(this, getActivity() instanceof AbstractToolbarActivity ? (AbstractToolbarActivity) getActivity() : null, dashStorage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timeSlotRecycler.setLayoutManager(layoutManager);
        timeSlotRecycler.setAdapter(scheduleAdapter);

        swipeContainer.setColorSchemeResources(R.color.red);
        swipeContainer.setOnRefreshListener(() -> {
            // The pull spinner stops at once rather than waiting for the reload to finish.
            presenter.refreshSelectedDay();
            swipeContainer.setRefreshing(false);
        });
        ViewCompat.setNestedScrollingEnabled(timeSlotRecycler, false);

        settingsButton.setOnClickListener(view1 -> presenter.observeDasher());

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // clear leaves disposables usable, so onResume can add the day indicator subscriptions
        // again.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.schedule_dash_title);
        presenter.onResume();
        refreshDayIndicators();
    }

    @Override
    public void openEarlyAssignList() {
        startActivity(EarlyAssignOrdersActivity.newIntent(getActivity()));
    }

    @Override
    public void showScheduleDialog() {
        DialogFragment dialog = QualificationDialogFactory.createDialog();
        dialog.show(getFragmentManager(), dialog.getClass().getName());
    }

    @Override
    public void onDayDeselected(int year) {
        // The value is used as an index into dayCells.
        dayCells.get(year).setUnselectedState();
    }

    @Override
    public void setScheduledDashes(List<ScheduledDelivery> scheduledDelivery) {
        scheduleAdapter.setScheduledDashes(scheduledDelivery);
    }

    @Override
    public void onTierInfoClick() {
        presenter.onClosed();
    }

    @Override
    public void showDeliveries(List<Delivery> deliveries, int size, boolean isExpanded, boolean showTiering) {
        scheduleAdapter.setShowDeliveries(true);
        scheduleAdapter.setDeliveries(deliveries);
        scheduleAdapter.setDeliveryCount(size);
        scheduleAdapter.setExpanded(isExpanded);
        scheduleAdapter.setShowTiering(showTiering);
    }

    @Override
    public void onTimeSlotDetail(TimeSlotAtSp timeSlot) {
        // Ignores taps once the fragment is no longer attached and active.
        if (!isAttachedAndActive()) {
            return;
        }
        presenter.onTimeSlotSelected(timeSlot);
    }

    @Override
    public void showCalendarDialog() {
        if (!isAttachedAndActive()) {
            return;
        }
        DashSettingsDialog.showIn(this);
    }

    @Override
    public void onRetryClicked() {
        presenter.onRefreshRequested();
    }

    @Override
    public void onDriveScreeningRequested() {
        presenter.onDismissed();
    }
}
