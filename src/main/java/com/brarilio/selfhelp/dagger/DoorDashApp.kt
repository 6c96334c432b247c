/*
 * Application subclass whose onCreate only calls the superclass and does nothing else.
 */
package com.brarilio.selfhelp.dagger

import android.app.Application

class DoorDashApp : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
