package com.brarilio.driverapp.ui.bannerinstructionsactionview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base class for viewmodels that have a [BannerInstructionsActionUiModel].
 */
abstract class BannerInstructionsActionViewModel : BannerInstructionsActionUiModelProvider {

    private val internalWorkerOptionsUiModelLiveData: MutableLiveData<BannerInstructionsActionUiModel?> =
        MutableLiveData()

    /**
     * Exposes the mutable holder only as read-only LiveData.
     */
    override val uiModel: LiveData<BannerInstructionsActionUiModel?> = internalWorkerOptionsUiModelLiveData

    /**
     * Publish a new [BannerInstructionsActionUiModel] for UI to consume.
     */
    protected fun publishUiModel(uiModel: BannerInstructionsActionUiModel?) {
        // postValue may be called from any thread; several posts before the main thread runs
        // deliver only the last.
        internalWorkerOptionsUiModelLiveData.postValue(uiModel)
    }
}
