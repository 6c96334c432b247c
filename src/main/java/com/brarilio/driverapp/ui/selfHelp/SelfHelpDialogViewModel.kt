/*
 * Loads a single task by id for a self-help dialog and publishes it through taskLiveData. The
 * application component injects taskManager during construction, so it is set before any
 * requestTask call. Each lookup's subscription is kept in disposables, which onCleared clears. A
 * failed lookup is logged and published as null, so observers must handle a missing task.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.tasks.Task
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SelfHelpDialogViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var taskManager: TaskManager

    init {
        DoorDashApp.getInstance().appComponent.inject(this)
    }

    private val disposables = CompositeDisposable()

    val taskLiveData = MutableLiveData<Task>()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun requestTask(taskId: String?) {
        // A null id does nothing: no lookup starts and taskLiveData keeps whatever value it last
        // held.
        if (taskId != null) {
            disposables.add(
                taskManager.findTask(
                    taskId
                )
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            taskLiveData.postValue(it)
                        },
                        {
                            Logger.verbose(TAG, "Unable to get task in Self Help Dialog")
                            taskLiveData.postValue(null)
                        })
            )
        }
    }

    companion object {
        private const val TAG = "SelfHelpDialogViewModel"
    }
}
