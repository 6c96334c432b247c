package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.TaskEntity

abstract class TaskDao {

    abstract fun insertTasks(tasks: List<TaskEntity>)

    /**
     * Sets is_dirty on every stored task and returns how many rows it touched.
     */
    abstract fun markAllDirty(): Int

    abstract fun updateTasks(tasks: List<TaskEntity>)

    /**
     * Incomplete tasks in sort_time order.
     */
    abstract fun getAllTasks(): List<TaskEntity>

    /**
     * Completed tasks in sort_time order.
     */
    abstract fun getCompletedTasks(): List<TaskEntity>

    /**
     * The first incomplete task of the delivery in sort_time order.
     */
    abstract fun getTask(deliveryId: String): TaskEntity?

    /**
     * An incomplete task by its id; a completed one reads as null.
     */
    abstract fun getById(id: String): TaskEntity?

    abstract fun getTaskIds(): List<String>

    /**
     * Deletes the rows still dirty and returns how many were removed.
     */
    abstract fun deleteDirty(): Int

    // Replaces the stored tasks with tasks: inserts ids not stored yet, updates the stored ones and
    // deletes those not in tasks
    open fun replaceAll(tasks: List<TaskEntity>) {
        markAllDirty()
        // Ids are read before any write, so the split only reflects rows already stored. For
        // example, stored [a, b] and tasks [b, c] give insert [c] and update [b].
        val existingIds = getTaskIds()
        // An unstored id that repeats in tasks goes into toInsert twice.
        val toInsert = tasks.filter { it.id !in existingIds }
        val toUpdate = tasks.filter { it.id in existingIds }
        insertTasks(toInsert)
        updateTasks(toUpdate)
        // This runs after both writes, and it still runs when tasks is empty.
        deleteDirty()
    }
}
