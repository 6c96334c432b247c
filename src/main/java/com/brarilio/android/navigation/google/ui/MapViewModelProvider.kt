package com.brarilio.android.navigation.google.ui

/**
 * MapFragment looks for this in onCreate, first on its parent fragment, then on its activity.
 */
interface MapViewModelProvider {

    /**
     * Returns the [MapViewModel] for the fragment.
     *
     * @return The [MapViewModel] for the fragment.
     */
    fun getViewModel(): MapViewModel
}
