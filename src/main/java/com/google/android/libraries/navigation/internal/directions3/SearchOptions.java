/*
 * Carries the mutable state of one search: flags, a timestamp, request parameters, status, origin
 * and waypoints, a session, a filter and a polyline override. Callers read and write the fields
 * directly. The self-referencing type parameter T lets subclasses chain withSearchFilter and get
 * their own type back.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.common.TileDefaults;
import com.google.android.libraries.navigation.internal.routes.NoRouteKey;
import com.google.android.libraries.navigation.internal.mapview.SearchFilter;
import com.google.android.libraries.navigation.internal.mapview.SearchFilterBuilder;
import com.google.android.libraries.navigation.internal.search.SearchRequestParams;

import java.util.List;

public class SearchOptions<S extends SearchScope, T extends SearchOptions<S, T>> {
    public boolean enabled;
    public boolean hasPending;
    public boolean refreshing;
    public Lazy<Long> timestamp;
    public SearchRequestParams requestParams;
    public SearchStatus searchState;
    public NoRouteKey origin;
    public List<NoRouteKey> waypoints;
    public SearchSession session;
    public SearchFilter searchFilter;
    public PolylineOverrideConfig overrideConfig;

    /**
     * Starts with a filter from an empty builder, the shared TileDefaults instance as timestamp,
     * and NO_SEARCH. The remaining fields start as null or false.
     */
    public SearchOptions() {
    this.searchFilter = new SearchFilterBuilder<>().build();
    // The cast goes through the raw Lazy type, so the compiler does not check the element type.
    this.timestamp = (Lazy<Long>) (Lazy) TileDefaults.INSTANCE;
    this.searchState = SearchStatus.NO_SEARCH;
  }

    public T withSearchFilter(SearchFilter filter) {
        this.searchFilter = filter;
        // The cast is unchecked because T is erased, so a mismatched T shows up as a
        // ClassCastException in the caller.
        return (T) this;
    }

    /**
     * Does nothing here; it is public and not final, so subclasses can override it.
     */
    public void onReset() {
    }
}
