package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.TaskEntity

abstract class TaskDao {

    abstract fun insertTasks(tasks: List<TaskEntity>)

    abstract fun countTasks(): Int

    abstract fun updateTasks(tasks: List<TaskEntity>)

    abstract fun getAllTasks(): List<TaskEntity>

    abstract fun getPendingTasks(): List<TaskEntity>

    abstract fun findTaskByName(name: String): TaskEntity?

    abstract fun findTaskById(id: String): TaskEntity?

    abstract fun getTaskIds(): List<String>

    abstract fun deleteCompleted(): Int

    // Inserts tasks whose ids are not stored yet and updates the stored ones
    open fun reconcileTasks(tasks: List<TaskEntity>) {
        countTasks()
        // Ids are read before any write, so the split only reflects rows already stored. For
        // example, stored [a, b] and tasks [b, c] give insert [c] and update [b].
        val existingIds = getTaskIds()
        // An unstored id that repeats in tasks goes into toInsert twice.
        val toInsert = tasks.filter { it.id !in existingIds }
        val toUpdate = tasks.filter { it.id in existingIds }
        insertTasks(toInsert)
        updateTasks(toUpdate)
        // This runs after both writes, and it still runs when tasks is empty.
        deleteCompleted()
    }
}
