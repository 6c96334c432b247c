/*
 * Wraps a PreferenceStore under fixed keys: one-time UI flags, the theme choice and the set of
 * unselected starting-point ids. The flag getters default to false and their setters only ever
 * write true, except the wait-survey flag, which defaults to true and is only cleared. The id set
 * is cached in memory and stored as strings. The scheduler is used only by the two
 * Single-returning methods.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.SetConverter;
import com.brarilio.driverapp.ui.theme.ThemeMode;
import com.brarilio.driverapp.util.PreferenceStore;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.HashSet;
import java.util.Set;

public class DasherPreferences {
    private static final String DASHER_VERIFIED = "dasher_verified";
    private static final String FIRST_TIME_CURBSIDE_INSTRUCTIONS = "first-time-curbside-instructions";
    private static final String FIRST_TIME_VEHICLE_ONBOARDING = "first-time-vehicle-onboarding";
    private static final String FIRST_TIME_PREDASH_FIFO_AWARENESS_INSTRUCTIONS = "first-time-predash-fifo-awareness-instructions";
    private static final String UNSELECTED_STARTING_POINTS_KEY = "unselected_starting_point_ids";
    private static final String DASHER_WAIT_TIME_SURVEY_REQUIRED = "wait-survey-reminder-required";
    private static final String DASHER_HOURLY_PAY_EDUCATION_VIEWED = "hourly-pay-education-viewed";
    private static final String KEY_THEME_TYPE = "app_curr_theme";
    private final PreferenceStore prefs;
    /**
     * An empty cache is read as "not loaded", so a starting-point set that really is empty is
     * re-read from the store on every getUnselectedIds call.
     */
    private final Set<Integer> unselectedIds = new HashSet<>();
    private final Scheduler scheduler;

    public DasherPreferences(PreferenceStore prefs, Scheduler scheduler) {
        this.prefs = prefs;
        this.scheduler = scheduler;
    }

    /**
     * Only the starting-point ids and the verified flag are removed. The one-time flags and the
     * theme remain. Clearing the memory cache makes the next getUnselectedIds read the now-absent
     * key.
     */
    public void clearDasherFlags() {
        this.prefs.remove(UNSELECTED_STARTING_POINTS_KEY);
        this.prefs.remove(DASHER_VERIFIED);
        this.unselectedIds.clear();
    }

    public Boolean getFirstTimeFifoAwareness() {
        return this.prefs.getBoolean2(FIRST_TIME_PREDASH_FIFO_AWARENESS_INSTRUCTIONS, false);
    }

    public boolean isHourlyPayEducationViewed() {
        return this.prefs.getBoolean2(DASHER_HOURLY_PAY_EDUCATION_VIEWED, false);
    }

    public ThemeMode getThemeType() {
        // When no theme has been stored, the lookup falls back to SYSTEM_MODE's name before
        // mapping it back to a ThemeMode.
        return ThemeMode.stringToThemeType(this.prefs.getStringOr(KEY_THEME_TYPE, ThemeMode.SYSTEM_MODE.getTypeName()));
    }

    public Set<Integer> getUnselectedIds() {
        if (this.unselectedIds.isEmpty()) {
            Set<Integer> unselected = loadUnselectedIds();
            this.unselectedIds.addAll(unselected);
        }
        // Returns a copy, so changes made by callers never touch the cache. Use setUnselectedIds
        // to change the set.
        return new HashSet<>(this.unselectedIds);
    }

    private Set<Integer> loadUnselectedIds() {
        Set<String> unselected = this.prefs.getStringSet2(UNSELECTED_STARTING_POINTS_KEY);
        return SetConverter.toIntegerSet(unselected);
    }

    public Single<Boolean> observeWaitSurveyRequired() {
        // Single.just evaluates its argument immediately, so the preference is read when this
        // method is called, not on subscription. subscribeOn only moves where the value is
        // delivered.
        return Single.just(this.prefs.getBoolean2(DASHER_WAIT_TIME_SURVEY_REQUIRED, true)).subscribeOn(this.scheduler);
    }

    public Boolean getFirstTimeVehicleOnboarding() {
        return this.prefs.getBoolean2(FIRST_TIME_VEHICLE_ONBOARDING, false);
    }

    public Boolean getFirstTimeCurbsideInstructions() {
        return this.prefs.getBoolean2(FIRST_TIME_CURBSIDE_INSTRUCTIONS, false);
    }

    public void setFirstTimeCurbsideInstructions() {
        this.prefs.putBoolean(FIRST_TIME_CURBSIDE_INSTRUCTIONS, true);
    }

    public void setHourlyPayEducationViewed() {
        this.prefs.putBoolean(DASHER_HOURLY_PAY_EDUCATION_VIEWED, true);
    }

    public void setFirstTimeFifoAwareness() {
        this.prefs.putBoolean(FIRST_TIME_PREDASH_FIFO_AWARENESS_INSTRUCTIONS, true);
    }

    public void setFirstTimeVehicleOnboarding() {
        this.prefs.putBoolean(FIRST_TIME_VEHICLE_ONBOARDING, true);
    }

    public void clearWaitSurveyRequired() {
        this.prefs.putBoolean(DASHER_WAIT_TIME_SURVEY_REQUIRED, false);
    }

    public Single<Boolean> setThemeType(ThemeMode theme) {
        // The write happens inside map, so it runs on the scheduler only once subscribed. Nothing
        // is stored if no one subscribes. The emitted Boolean is putStringNow's result.
        return Single.just(theme.getTypeName())
            .subscribeOn(this.scheduler)
            .map(themeType -> this.prefs.putStringNow(KEY_THEME_TYPE, themeType));
    }

    /**
     * Replaces the set rather than merging into it, updating memory before the store. For example,
     * passing {4, 7} stores the strings "4" and "7".
     */
    public void setUnselectedIds(Set<Integer> unselectedIds) {
        this.unselectedIds.clear();
        this.unselectedIds.addAll(unselectedIds);
        Set<String> unselectedStrings = SetConverter.toStringSet(unselectedIds);
        this.prefs.putStringSet(UNSELECTED_STARTING_POINTS_KEY, unselectedStrings);
    }
}
