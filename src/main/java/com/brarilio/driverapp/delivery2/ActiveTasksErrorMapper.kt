/*
 * Turns a failure to load active tasks into a failed Outcome. It logs the original error with its
 * cause, then wraps only that error's message in a new MessageRuntimeFourException.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.database.entities.TaskEntity
import com.brarilio.driverapp.delivery.errors.MessageRuntimeFourException
import io.reactivex.functions.Function

object ActiveTasksErrorMapper : Function<Throwable, @JvmSuppressWildcards Outcome<List<TaskEntity>>> {
    override fun apply(error: Throwable): Outcome<List<TaskEntity>> {
        // If the error has no message, the fixed text "No Message" is used, so the wrapper always
        // gets a non-null string.
        val errorMessage = MessageRuntimeFourException(error.message ?: "No Message")
        Logger.logError(error, "Error retrieving active tasks from database")
        return Outcome.failure(errorMessage)
    }
}
