/*
 * Builds CateringSetupViewModel for one delivery id and fills the other constructor arguments from
 * the application component through field injection. create ignores modelClass and always returns
 * this view model cast to T, so the factory fits only requests for that class.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.ImageFileUtils
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.HintManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.util.ResourceProvider
import javax.inject.Inject

class CateringSetupViewModelFactory(
    private val deliveryId: String
) : ViewModelProvider.NewInstanceFactory() {

    init {
        // Runs when the factory is constructed, so every lateinit field is set before create reads
        // it.
        DoorDashApp.getInstance().appComponent.inject(this)
    }

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var taskManager: TaskManager

    @Inject
    lateinit var bypassManager: BypassManager

    @Inject
    lateinit var hintManager: HintManager

    @Inject
    lateinit var configStore: ResourceProvider

    @Inject
    lateinit var imageFileUtils: ImageFileUtils

    @Inject
    lateinit var deliveryRepository: RemoteConfigHelper

    @Inject
    lateinit var commandoModeViewModelDelegate: BypassViewModel

    /**
     * Each call builds a new instance. The unchecked cast means that asking for another class
     * fails with ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CateringSetupViewModel(
            application,
            deliveryId,
            taskManager,
            bypassManager,
            hintManager,
            imageFileUtils,
            commandoModeViewModelDelegate
        ) as T
}
