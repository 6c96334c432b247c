package com.brarilio.driverapp.ui.common

/**
 * Base of the screens' presenters: the screen forwards its lifecycle, and a presenter overrides
 * the steps it acts on.
 */
abstract class BasePresenter {
    open fun onCreate() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}
}
