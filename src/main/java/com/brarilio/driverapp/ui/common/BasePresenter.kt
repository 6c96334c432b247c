package com.brarilio.driverapp.ui.common

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the screens' presenters: the screen forwards its lifecycle, and a presenter overrides
 * the steps it acts on. The subscriptions a presenter adds to disposables end when its screen is
 * destroyed.
 */
abstract class BasePresenter {
    @JvmField
    protected val disposables = CompositeDisposable()

    open fun onCreate() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {
        disposables.clear()
    }
}
