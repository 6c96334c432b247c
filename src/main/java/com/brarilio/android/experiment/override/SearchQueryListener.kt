/*
 * Pushes each search text change to the activity's view model, so filtering follows typing rather
 * than submission.
 */
package com.brarilio.android.experiment.override

import androidx.appcompat.widget.SearchView

internal class SearchQueryListener(
    private val activity: OverrideExperimentActivity
) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submission to the SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    /**
     * A null text is sent as an empty query, and returning true marks the change as handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        activity.viewModel.onSearchQueryChanged(newText ?: "")
        return true
    }
}
