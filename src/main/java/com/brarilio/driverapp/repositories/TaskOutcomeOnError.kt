/*
 * Converts an error while loading a single task entity into a failure Outcome, so subscribers
 * receive the error as data.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.entities.TaskEntity
import io.reactivex.functions.Function

internal class TaskOutcomeOnError : Function<Throwable, Outcome<TaskEntity>> {

    override fun apply(error: Throwable): Outcome<TaskEntity> {
        return Outcome.failure(error = error)
    }
}
