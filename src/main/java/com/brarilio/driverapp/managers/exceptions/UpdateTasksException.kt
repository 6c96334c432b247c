/*
 * Unchecked exception with a fixed message and no cause.
 */
package com.brarilio.driverapp.managers.exceptions

class UpdateTasksException : RuntimeException("Unable to update tasks.")
