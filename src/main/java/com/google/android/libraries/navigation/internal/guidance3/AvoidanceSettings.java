/*
 * Stores and edits a set of RoutePreference avoidances, kept in PrefStore under PrefKey.AVOIDANCES
 * for the default account that DataStore returns. setAvoidances reads the current set and applies
 * a map of on/off values to four preferences. It then writes the set back and notifies the
 * optional UpdateListener. After that, when a PlateRestriction provider exists, it copies three
 * restriction values into the global NavEventsOptions.options and resets PlateRestriction. Each
 * collaborator is fetched from its provider at each use.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.options.NavEventsOptions;
import com.google.android.libraries.navigation.internal.lazy.LazyProvider;
import com.google.android.libraries.navigation.internal.cq.PlateRestriction;
import com.google.android.libraries.navigation.internal.routing3.RoutePreference;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.EnumSet;
import java.util.Map;

public final class AvoidanceSettings {
    /**
     * Supplies the PrefStore that holds the enum set, read and written per account.
     */
    private final LazyProvider<PrefStore> configProvider;
    /**
     * Supplies the DataStore whose getDefault gives the account the set is keyed by.
     */
    private final LazyProvider<DataStore> preferencesProvider;
    /**
     * setAvoidances checks this for null; when non-null, it resets the PlateRestriction after the
     * restriction options are written.
     */
    private final LazyProvider<PlateRestriction> storageProvider;
    /**
     * Notified only when present, once after each save.
     */
    private final Lazy<UpdateListener> listeners;

    public AvoidanceSettings(LazyProvider<PrefStore> config, LazyProvider<DataStore> preferences, LazyProvider<PlateRestriction> storage, Lazy<UpdateListener> listeners) {
        this.configProvider = config;
        this.preferencesProvider = preferences;
        this.storageProvider = storage;
        this.listeners = listeners;
    }

    public final EnumSet<RoutePreference> getAvoidances() {
        // Passes the default account exactly as returned, even when it is null; only
        // saveAvoidances substitutes the signed-out id.
        return this.readAvoidances(this.preferencesProvider.get().getDefault());
    }

    private final EnumSet<RoutePreference> readAvoidances(AccountId accountId) {
        return this.configProvider.get().getEnumSetFor(PrefKey.AVOIDANCES, accountId, RoutePreference.class);
    }

    private final void saveAvoidances(EnumSet<RoutePreference> avoidances) {
        AccountId accountId = this.preferencesProvider.get().getDefault();
        // A null default account is written under AccountId.signedOutAccountId.
        this.writeAvoidances(accountId == null ? AccountId.signedOutAccountId : accountId, avoidances);
        if (this.listeners.isPresent()) {
            this.listeners.get().onUpdate();
        }
    }

    private final void writeAvoidances(AccountId accountId, EnumSet<RoutePreference> avoidances) {
        this.configProvider.get().putEnumSetFor(PrefKey.AVOIDANCES, accountId, avoidances);
    }

    /**
     * Each map value acts as a flag: nonzero adds the matching preference and zero removes it.
     * Preferences missing from the map keep their stored state.
     */
    public final void setAvoidances(Map<RoutePreference, Integer> preferences) {
        EnumSet<RoutePreference> avoidances = this.getAvoidances();
        // With no stored set this is null, so the edit starts from an empty set.
        if (avoidances == null) {
            avoidances = EnumSet.noneOf(RoutePreference.class);
        }
        for (Map.Entry<RoutePreference, Integer> entry : preferences.entrySet()) {
            // A null key or value ends in an exception before anything is saved.
            RoutePreference p = Preconditions.checkNotNull(entry.getKey());
            int value = Preconditions.checkNotNull(entry.getValue()).intValue();
            // Dispatch uses the key's ordinal. Ordinals 0 to 3 toggle GOOD_TO_GO, AVOID_HIGHWAYS,
            // AVOID_TOLLS and AVOID_FERRIES in that order. For example, ordinal 1 with value 5
            // adds AVOID_HIGHWAYS and with value 0 removes it. Every other ordinal is skipped
            // here.
            switch (p.ordinal()) {
                case 0: {
                    if (value != 0) {
                        avoidances.add(RoutePreference.GOOD_TO_GO);
                        break;
                    }
                    avoidances.remove(RoutePreference.GOOD_TO_GO);
                    break;
                }
                case 1: {
                    if (value != 0) {
                        avoidances.add(RoutePreference.AVOID_HIGHWAYS);
                        break;
                    }
                    avoidances.remove(RoutePreference.AVOID_HIGHWAYS);
                    break;
                }
                case 2: {
                    if (value != 0) {
                        avoidances.add(RoutePreference.AVOID_TOLLS);
                        break;
                    }
                    avoidances.remove(RoutePreference.AVOID_TOLLS);
                    break;
                }
                case 3: {
                    if (value != 0) {
                        avoidances.add(RoutePreference.AVOID_FERRIES);
                        break;
                    }
                    avoidances.remove(RoutePreference.AVOID_FERRIES);
                    break;
                }
                default:
                    break;
            }
        }
        // The set is saved and the listener notified before the restriction options below change.
        this.saveAvoidances(avoidances);
        // The three restriction keys bypass the set and go straight into global option values,
        // with their integers copied unchanged.
        if (this.storageProvider != null) {
            // If the key is present but its value is null, intValue throws.
            if (preferences.containsKey(RoutePreference.AVOID_ODD_EVEN_ROADS)) {
                NavEventsOptions.options.oddEvenRestriction.setValue(preferences.get(RoutePreference.AVOID_ODD_EVEN_ROADS).intValue());
            }
            // reset runs after each of the three checks, three calls in all, whether or not the
            // key was present.
            this.storageProvider.get().reset();
            if (preferences.containsKey(RoutePreference.AVOID_RODIZIO_AREAS)) {
                NavEventsOptions.options.rodizioRestriction.setValue(preferences.get(RoutePreference.AVOID_RODIZIO_AREAS).intValue());
            }
            this.storageProvider.get().reset();
            if (preferences.containsKey(RoutePreference.AVOID_MANILA_NUMBER_CODING_ROADS)) {
                NavEventsOptions.options.numberCodingRestriction.setValue(preferences.get(RoutePreference.AVOID_MANILA_NUMBER_CODING_ROADS).intValue());
            }
            this.storageProvider.get().reset();
        }
    }
}
