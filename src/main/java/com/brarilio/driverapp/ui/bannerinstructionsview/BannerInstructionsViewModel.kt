package com.brarilio.driverapp.ui.bannerinstructionsview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base class for viewmodels that have a [BannerInstructionsViewState].
 */

abstract class BannerInstructionsViewModel : BannerInstructionsViewStateProvider {
    private val internalViewStateLiveData: MutableLiveData<BannerInstructionsViewState?> =
        MutableLiveData()

    override val viewState: LiveData<BannerInstructionsViewState?> = internalViewStateLiveData

    /**
     * Publish a new [BannerInstructionsViewState] for UI to consume.
     */
    protected fun publishViewState(viewState: BannerInstructionsViewState?) {
        // postValue may be called from any thread; several posts before the main thread runs
        // deliver only the last.
        internalViewStateLiveData.postValue(viewState)
    }
}
