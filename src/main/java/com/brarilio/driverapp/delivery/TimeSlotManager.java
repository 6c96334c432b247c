/*
 * Fetches available time slots and arranges them. fetchTimeSlots asks the shift repository for
 * slots from now until 04:00 the next day; when that yields no data and a cached bypass flag is
 * on, it substitutes three generated slots. getTimeSlotInterval reloads one starting point's slots
 * for a given slot's day, filtered by the preferred vehicle type, and looks up that slot's
 * available interval. mapSlotsByKey and groupTimeSlots sort slots by start time and group them by
 * starting point without touching the caller's list.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.Outcome;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.bypass.BypassType;
import com.brarilio.driverapp.core.models.domain.DateTimeInterval;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.brarilio.driverapp.util.TimeSlotUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class TimeSlotManager {

    /**
     * Set to the time of the last successful fetch in fetchTimeSlots, from the thread that handles
     * that result.
     */
    private DateTime retryTimestamp;

    private final ShiftRepository timeSlotRepository;
    /**
     * Despite its name, only its cached bypass state is read.
     */
    private final BypassStateRepository featureFlags;
    private final VehicleRepository scheduleRepository;

    public TimeSlotManager(ShiftRepository timeSlotRepository, BypassStateRepository featureFlags, VehicleRepository scheduleRepository) {
        this.timeSlotRepository = timeSlotRepository;
        this.featureFlags = featureFlags;
        this.scheduleRepository = scheduleRepository;
    }

    /**
     * Example: for a currentDate of 14:30 on some day, the window runs from 00:00:00 that day to
     * 04:00:00 the next day, so slots just past midnight are included.
     */
    private Single<Outcome<List<TimeSlotAtSp>>> requestTimeSlots(DateTime currentDate, List<Integer> startingPoints) {

        DateTime start = currentDate.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        DateTime end = currentDate.plusDays(1).withHourOfDay(4).withMinuteOfHour(0).withSecondOfMinute(0);

        return scheduleRepository.getPreferredVehicle().subscribeOn(Schedulers.io()).flatMap(outcome -> {

            // Stays null when the preferred vehicle lookup fails or returns no vehicle; the
            // repository then receives null as the vehicle type.
            Integer vehicleTypeId = null;
            if (outcome.isSuccess() && outcome.getValue() != null) {

                Vehicle vehicle = outcome.getValue();
                vehicleTypeId = vehicle.getVehicleTypeId();
            }

            return timeSlotRepository.getAvailableTimeSlotsForStartingPoints(start, end, startingPoints, vehicleTypeId);
        });
    }

    private Outcome<DateTimeInterval> findTimeSlotInterval(Outcome<List<TimeSlotAtSp>> outcome, TimeSlotAtSp timeSlot) {

        // A failed load is passed on with its original error, and no search is made.
        if (!outcome.isSuccess()) {

            return Outcome.failure(outcome.getError());
        }

        List<TimeSlotAtSp> dasherTimeSlotsSps = outcome.getValue();
        try {

            // Uses the analytics TimeSlotUtils, not the util one imported above. An
            // IllegalArgumentException from the search becomes a failure outcome; other exceptions
            // escape and are caught by onErrorReturn in getTimeSlotInterval.
            DateTimeInterval foundInterval = com.brarilio.driverapp.analytics.TimeSlotUtils.findAvailableInterval(dasherTimeSlotsSps, timeSlot);
            return Outcome.success(foundInterval);
        } catch (IllegalArgumentException exception) {

            return Outcome.failure(exception);
        }
    }

    public Single<Outcome<DateTimeInterval>> getTimeSlotInterval(TimeSlotAtSp timeSlot) {

        DateTime startDateTime = timeSlot.getStartDateTime();

        // Only the slot's own starting point is queried.
        List<Integer> startingPointIds = new ArrayList<>();
        startingPointIds.add(timeSlot.getStartingPointId());

        // onErrorReturn turns any stream error, including one from the vehicle lookup, into a
        // failure outcome, so callers only ever receive outcomes.
        return requestTimeSlots(startDateTime, startingPointIds).subscribeOn(Schedulers.io()).map(outcome -> findTimeSlotInterval(outcome, timeSlot)).onErrorReturn(Outcome::failure);
    }

    public Single<Outcome<List<TimeSlotAtSp>>> fetchTimeSlots(Integer vehicleTypeId, List<Integer> startingPoints) {

        final DateTime startsAt = DateTime.now();
        // Example: at 22:15 the window ends at 04:00 the next day; at 02:00 it also ends at 04:00
        // of the next calendar day, 26 hours later.
        final DateTime endsAt = startsAt.withTimeAtStartOfDay().plusDays(1).withHourOfDay(4);

        return timeSlotRepository.getAvailableTimeSlotsForPoints(startsAt, endsAt, startingPoints, vehicleTypeId, true).subscribeOn(Schedulers.io()).flatMap(
                outcome -> {
                    List<TimeSlotAtSp> data = outcome.getValue();
                    // A success with null data takes the fallback path just like a failure.
                    if (outcome.isSuccess() && data != null) {

                        retryTimestamp = DateTime.now();
                        return Single.just(outcome);
                    } else {

                        return featureFlags.getCachedBypassState().flatMap(bypassOutcome -> {

                            // Only an explicit TRUE enables the fallback; a false or null value
                            // returns the original outcome. A null startingPoints list throws
                            // here.
                            if (Boolean.TRUE.equals(bypassOutcome.getValue()) && !startingPoints.isEmpty()) {

                                // Only the first starting point gets generated slots; unboxing
                                // throws if that id is null.
                                int pospId = startingPoints.get(0);

                                // Three slots are generated, and the fallback is recorded as an
                                // analytics event before they are returned as a success.
                                List<TimeSlotAtSp> timeSlots = TimeSlotUtils.createTimeSlots(pospId, 3);
                                AnalyticsEvents.bypassStateByType(BypassType.PRE_DASH_TIME_SLOTS);
                                return Single.just(Outcome.success(timeSlots));
                            } else {

                                return Single.just(outcome);
                            }
                        });
                    }
                });
    }

    public List<List<TimeSlotAtSp>> groupTimeSlots(List<TimeSlotAtSp> timeSlots) {

        Map<Integer, List<TimeSlotAtSp>> groups = mapSlotsByKey(timeSlots);
        // Group order follows HashMap iteration, not start time; only the slots inside each group
        // are time-ordered.
        return new ArrayList<>(groups.values());
    }

    public Map<Integer, List<TimeSlotAtSp>> mapSlotsByKey(List<TimeSlotAtSp> timeSlots) {

        // Sorting a copy leaves the caller's list in its original order.
        ArrayList<TimeSlotAtSp> slots = new ArrayList<>(timeSlots);
        Map<Integer, List<TimeSlotAtSp>> groups = new HashMap<>();

        // Example: A (point 5, 10:00), B (point 7, 09:00) and C (point 5, 08:00) sort to C, B, A,
        // and grouping maps 5 to [C, A] and 7 to [B]. Equal start times keep their input order
        // because the sort is stable.
        Collections.sort(slots, (firstSlot, secondSlot) -> Long.compare(firstSlot.getStartDateTime().getMillis(), secondSlot.getStartDateTime().getMillis()));

        for (TimeSlotAtSp slot : slots) {

            // A null starting point id is allowed and forms its own group under the null key.
            Integer key = slot.getStartingPointId();
            List<TimeSlotAtSp> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
            }

            group.add(slot);
            groups.put(key, group);
        }

        return groups;
    }
}
