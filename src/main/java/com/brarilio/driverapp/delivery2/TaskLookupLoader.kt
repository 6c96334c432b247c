/*
 * Looks up the task for a delivery id through the task DAO and wraps a found task in a successful
 * Outcome.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.TaskEntity
import com.brarilio.driverapp.delivery.errors.MessageRuntimeFourException
import io.reactivex.functions.Function

class TaskLookupLoader(private val deliveryId: String) : Function<DasherDatabase, @JvmSuppressWildcards Outcome<TaskEntity>> {
    override fun apply(db: DasherDatabase): Outcome<TaskEntity> {

        // The ?. and ?: pair sends a null lookup result to a failed Outcome holding a
        // MessageRuntimeFourException. A found task is passed through as is.
        return db.taskDao.getTask(deliveryId)?.let {
            Outcome.success(it)
        } ?: Outcome.failure(MessageRuntimeFourException("Task doesn't exists in DB"))
    }
}
