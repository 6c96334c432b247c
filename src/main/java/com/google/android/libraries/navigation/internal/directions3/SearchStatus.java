/*
 * Lists the states of a search; SearchOptions starts in NO_SEARCH.
 */
package com.google.android.libraries.navigation.internal.directions3;

public enum SearchStatus
{
    NO_SEARCH,
    SEARCHING,
    SEARCH_AUTOREFRESHING,
    SEARCH_NOT_AUTOREFRESHING
}
