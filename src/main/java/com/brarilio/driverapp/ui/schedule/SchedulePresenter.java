/*
 * Presents the schedule screen to a ScheduleView, which attachView supplies; restoreState reads a
 * deep-link action before that. onResume loads the starting points and the primary vehicle
 * together and then fills the selected day: its booked dashes and its open slots at the starting
 * points the dasher kept in preferences, plus the Drive section. Every subscription goes into one
 * CompositeDisposable that onPause clears. The time-slot request is also kept on its own, so
 * selecting another day cancels the earlier request. selectedDay, startingPoints and vehicle
 * persist across pauses, so each onResume reloads the same day.
 */
package com.brarilio.driverapp.ui.schedule;

import android.os.Bundle;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.StartingPoint;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.util.ErrorMessages;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Drives the schedule tab: the dasher's starting points and vehicle, the open time slots of the
 * selected day (position 0 is today), booking a slot, and the dashes already booked per day.
 */
public class SchedulePresenter {
    /**
     * Compared in attachView with the dasher_action value that restoreState reads.
     */
    static final String ACTION_DRIVE_SCREENING = "com.doordashdriver.intent.action.NAVIGATE_TO_DRIVE_SCREENING";

    private final StartingPointManager startingPointManager;
    private final VehiclesManager vehiclesManager;
    private final ShiftRepository shiftRepository;
    private final TimeSlotManager timeSlotManager;
    private final DashManager dashManager;
    private final Scheduler mainScheduler;
    private final DasherStateManager dasherStateManager;
    private final ItemRepository itemRepository;
    private final DasherPreferences dasherPreferences;
    /**
     * clear disposes every subscription but leaves the container usable, so the next onResume can
     * add to it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * CompositeDisposable.remove also disposes what it removes, so dropping this handle cancels
     * the previous day's slot request.
     */
    private Disposable timeSlotsDisposable;

    private ScheduleView view;
    private String dasherAction;
    /**
     * Days counted from today: 0 is today, 2 is the day after tomorrow.
     */
    private int selectedDay = 0;
    /**
     * Empty until the first onResume load completes; until then selectedPoints is empty and
     * loadTimeSlots shows the no-timeslots footer without a request.
     */
    private List<StartingPoint> startingPoints = Collections.emptyList();
    /**
     * Can stay null when the vehicle outcome has no value; it is passed to showLocationSummary as
     * it is.
     */
    private Vehicle vehicle;

    public SchedulePresenter(StartingPointManager startingPointManager, VehiclesManager vehiclesManager,
                             ShiftRepository shiftRepository, TimeSlotManager timeSlotManager,
                             DashManager dashManager, Scheduler mainScheduler,
                             DasherStateManager dasherStateManager, ItemRepository itemRepository,
                             DasherPreferences dasherPreferences) {
        this.startingPointManager = startingPointManager;
        this.vehiclesManager = vehiclesManager;
        this.shiftRepository = shiftRepository;
        this.timeSlotManager = timeSlotManager;
        this.dashManager = dashManager;
        this.mainScheduler = mainScheduler;
        this.dasherStateManager = dasherStateManager;
        this.itemRepository = itemRepository;
        this.dasherPreferences = dasherPreferences;
    }

    public void restoreState(Bundle arguments) {
        // Must run before attachView for a deep link to open anything; null arguments leave no
        // action.
        dasherAction = arguments == null ? null : arguments.getString("dasher_action");
    }

    public void attachView(ScheduleView view) {
        this.view = view;
        // A deep link into the Drive screening opens it once, on top of the schedule.
        if (ACTION_DRIVE_SCREENING.equals(dasherAction)) {
            // Cleared before opening so that a later attachView on this presenter does not open
            // the screening again.
            dasherAction = null;
            view.openDriveScreening();
        }
    }

    public void onResume() {
        // zip emits only when both requests have succeeded; if either one errors, the error is
        // logged and nothing is shown.
        disposables.add(Single.zip(startingPointManager.getStartingPoints(), vehiclesManager.getPrimaryVehicle(),
                        (points, primaryVehicle) -> {
                            // A failed outcome or a null list counts as no starting points, which
                            // later shows the no-timeslots footer.
                            startingPoints = points.isSuccess() && points.getValue() != null ? points.getValue() : Collections.emptyList();
                            // The vehicle is taken from the outcome without checking success, so a
                            // failure yields whatever value the outcome holds.
                            vehicle = primaryVehicle.getValue();
                            return startingPoints;
                        })
                .observeOn(mainScheduler)
                .subscribe(points -> {
                    // The result arrives asynchronously, so the view may no longer be active by
                    // then.
                    if (!view.isViewActive()) {
                        return;
                    }
                    view.showLocationSummary(selectedPoints().size(), vehicle);
                    // Reselecting the current day reloads its dashes and slots without a deselect
                    // callback.
                    selectDay(selectedDay);
                    view.refreshDayIndicators();
                    loadDriveSection();
                }, error -> Logger.logError(error, "SchedulePresenter: starting points or vehicle failed")));
    }

    /**
     * The Drive section: a dasher activated for Drive orders sees the open preassign orders (its
     * footer opens the whole list); one selected for Drive and not yet activated sees the intro.
     */
    private void loadDriveSection() {
        disposables.add(dasherStateManager.getDasherState()
                .observeOn(mainScheduler)
                .subscribe(dasher -> {
                    // Activation is checked first; a dasher who is neither activated nor selected
                    // leaves the section as the view already has it.
                    if (dasher.isActivatedForDriveOrders()) {
                        // The nested request goes into the same container, so onPause cancels it
                        // too.
                        disposables.add(itemRepository.getAvailableDeliveries()
                                .observeOn(mainScheduler)
                                .subscribe(deliveries -> {
                                    if (view.isViewActive()) {
                                        view.showDeliveries(deliveries, deliveries.size(), false, false);
                                    }
                                }, error -> Logger.logError(error, "SchedulePresenter: preassign orders failed")));
                    } else if (dasher.isSelectedForDriveOrders() && view.isViewActive()) {
                        view.setDeliveriesVisible(false);
                        view.setDeliveriesShown(true);
                    }
                }, error -> Logger.logError(error, "SchedulePresenter: dasher failed")));
    }

    public void onPause() {
        disposables.clear();
    }

    public void selectDay(int position) {
        // Only a real change of day deselects the old position; the same position just reloads.
        if (position != selectedDay) {
            view.onDayDeselected(selectedDay);
        }
        selectedDay = position;
        // The day is cleared at once, before its asynchronous loads return.
        view.clearDay(position);
        loadTimeSlots();
    }

    public void refreshSelectedDay() {
        selectDay(selectedDay);
    }

    public void onRefreshRequested() {
        refreshSelectedDay();
    }

    /** The settings were saved: the day is loaded again for the chosen starting points. */
    public void onDayVisible() {
        // The count is recomputed because the settings may have changed the unselected ids.
        view.showLocationSummary(selectedPoints().size(), vehicle);
        refreshSelectedDay();
    }

    /** The starting points the dasher did not untick in the dash settings. */
    private List<StartingPoint> selectedPoints() {
        // Example: points 1, 2 and 3 with unselected {2} give [1, 3], in the order of
        // startingPoints.
        Set<Integer> unselected = dasherPreferences.getUnselectedIds();
        List<StartingPoint> selected = new ArrayList<>();
        for (StartingPoint point : startingPoints) {
            if (!unselected.contains(point.getId())) {
                selected.add(point);
            }
        }
        return selected;
    }

    private void loadTimeSlots() {
        // Midnight of the selected day in the default time zone; selectedDay 2 gives the midnight
        // two days ahead.
        DateTime dayStart = DateTime.now().withTimeAtStartOfDay().plusDays(selectedDay);
        // Dashes are requested before the empty-points return, so booked dashes still show when no
        // starting point is selected.
        disposables.add(getDashesOnDay(dayStart)
                .observeOn(mainScheduler)
                .subscribe(dashes -> {
                    if (view.isViewActive()) {
                        view.setScheduledDashes(dashes);
                    }
                }, error -> Logger.logError(error, "SchedulePresenter: dashes of the day failed")));
        // Removing disposes the earlier request, so a slower result for a previous day cannot
        // overwrite this one.
        if (timeSlotsDisposable != null) {
            disposables.remove(timeSlotsDisposable);
        }
        List<StartingPoint> startingPoints = selectedPoints();
        if (startingPoints.isEmpty()) {
            view.showTimeSlots(ScheduleAdapter.FooterViewHolder.FOOTER_STATE_NO_TIMESLOTS, Collections.emptyList(), startingPoints);
            return;
        }
        List<Integer> pointIds = new ArrayList<>();
        for (StartingPoint point : startingPoints) {
            pointIds.add(point.getId());
        }
        // For today the window opens at the current time instead of midnight; it always ends at
        // the next day's midnight.
        DateTime start = selectedDay == 0 ? DateTime.now() : dayStart;
        timeSlotsDisposable = shiftRepository.getAvailableTimeSlotsForPoints(start, dayStart.plusDays(1), pointIds, null, false)
                .observeOn(mainScheduler)
                .subscribe(outcome -> {
                    if (!view.isViewActive()) {
                        return;
                    }
                    List<TimeSlotAtSp> slots = outcome.getValue();
                    // A failed outcome or a null list shows the error footer, an empty list the
                    // no-timeslots footer, and anything else the grouped slots.
                    if (!outcome.isSuccess() || slots == null) {
                        view.showTimeSlots(ScheduleAdapter.FooterViewHolder.FOOTER_STATE_ERROR, Collections.emptyList(), startingPoints);
                    } else if (slots.isEmpty()) {
                        view.showTimeSlots(ScheduleAdapter.FooterViewHolder.FOOTER_STATE_NO_TIMESLOTS, Collections.emptyList(), startingPoints);
                    } else {
                        view.showTimeSlots(ScheduleAdapter.FooterViewHolder.FOOTER_STATE_NONE, timeSlotManager.groupTimeSlots(slots), startingPoints);
                    }
                }, error -> view.showTimeSlots(ScheduleAdapter.FooterViewHolder.FOOTER_STATE_ERROR, Collections.emptyList(), startingPoints));
        disposables.add(timeSlotsDisposable);
    }

    public void onTimeSlotSelected(TimeSlotAtSp timeSlot) {
        view.onTimeSlotSelected(timeSlot);
    }

    public void onTimeSlotBooked(TimeSlotAtSp timeSlot) {
        // Loading is switched off again on both the success and the error path.
        view.setLoadingState(true);
        disposables.add(dashManager.createDashWithResult(timeSlot)
                .observeOn(mainScheduler)
                .subscribe(outcome -> {
                    view.setLoadingState(false);
                    if (outcome.isSuccess() && outcome.getValue() != null) {
                        view.showDashCreated(outcome.getValue());
                        view.refreshDayIndicators();
                        // After booking, the day's dashes and slots are fetched again.
                        refreshSelectedDay();
                    } else {
                        view.showErrorMessage(ErrorMessages.getMessage(outcome.getError()));
                    }
                }, error -> {
                    view.setLoadingState(false);
                    view.showErrorMessage(ErrorMessages.getMessage(error));
                }));
    }

    /** The dashes booked to start on the given day. */
    public Single<List<ScheduledDelivery>> getDashesOnDay(DateTime day) {
        // Keeps the shifts whose start falls on the same calendar day, in their original order: a
        // start at 23:30 that day counts, one at 00:15 the next day does not.
        return dashManager.getShifts().map(shifts -> {
            List<ScheduledDelivery> onDay = new ArrayList<>();
            for (ScheduledDelivery shift : shifts) {
                if (new DateTime(shift.getScheduledStartTime()).withTimeAtStartOfDay().equals(day.withTimeAtStartOfDay())) {
                    onDay.add(shift);
                }
            }
            return onDay;
        });
    }

    public void onDeliveryIdSelected(String deliveryId) {
        view.openOrderDetail(deliveryId);
    }

    public void onScheduleRequested() {
        view.openEarlyAssignList();
    }

    /** The settings button: starting points and vehicle are chosen in the settings dialog. */
    public void observeDasher() {
        view.showCalendarDialog();
    }

    /** The Drive section's intro row. */
    public void onPreassignDismissed() {
        view.openDriveIntro();
    }

    /** The tier row's info: when scheduling ahead opens up. */
    public void onClosed() {
        view.showScheduleDialog();
    }

    /** The Drive row: the screening for the Drive programme. */
    public void onDismissed() {
        view.openDriveScreening();
    }
}
