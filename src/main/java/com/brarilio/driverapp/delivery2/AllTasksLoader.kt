/*
 * Reads every task through the database's task DAO and wraps the list in a successful Outcome.
 * Nothing here catches an exception from the DAO call, so it reaches the caller.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.TaskEntity
import io.reactivex.functions.Function

object AllTasksLoader : Function<DasherDatabase, @JvmSuppressWildcards Outcome<List<TaskEntity>>> {
    override fun apply(db: DasherDatabase): Outcome<List<TaskEntity>> {
        val tasks = db.taskDao.getAllTasks()
        return Outcome.success(tasks)
    }
}
