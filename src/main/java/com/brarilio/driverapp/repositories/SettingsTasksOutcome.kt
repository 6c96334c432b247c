/*
 * Reads all tasks through the database's task DAO and wraps the list in a success Outcome;
 * exceptions from the DAO propagate uncaught.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.TaskEntity
import io.reactivex.functions.Function

internal class SettingsTasksOutcome : Function<DasherDatabase, Outcome<List<TaskEntity>>> {

    override fun apply(db: DasherDatabase): Outcome<List<TaskEntity>> {
        return Outcome.success(value = db.taskDao.getAllTasks())
    }
}
