/*
 * Creates scheduled thread pools of a requested core size behind an injectable factory.
 */
package com.brarilio.driverapp.analytics

import java.util.concurrent.ScheduledThreadPoolExecutor

class SchedulerFactory {

    fun newScheduledExecutor(poolSize: Int): ScheduledThreadPoolExecutor =
        ScheduledThreadPoolExecutor(poolSize)
}
