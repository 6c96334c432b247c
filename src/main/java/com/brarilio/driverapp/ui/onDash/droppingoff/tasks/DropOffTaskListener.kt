package com.brarilio.driverapp.ui.onDash.droppingoff.tasks

/**
 * A callback contract with a single onComplete notification that takes no arguments.
 */
interface DropOffTaskListener {

    fun onComplete()
}
