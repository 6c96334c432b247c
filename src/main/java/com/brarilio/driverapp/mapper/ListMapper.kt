/*
 * Converts task entities to Task objects through toTask and keeps input order; empty input gives
 * an empty list.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.TaskEntity
import com.brarilio.driverapp.task.mapping.toTask
import com.brarilio.driverapp.tasks.Task
import java.util.ArrayList

fun toDomainList(entities: List<TaskEntity>): List<Task> {
    val tasks = ArrayList<Task>()
    for (entity in entities) {
        tasks.add(toTask(entity))
    }
    return tasks
}
