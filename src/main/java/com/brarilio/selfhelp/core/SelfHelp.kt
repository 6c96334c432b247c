/*
 * Keeps the session's user id and token in companion fields readable app-wide and builds the
 * Dagger component when setSession runs. Call setSession before reading component, since the
 * lateinit property throws until it is assigned.
 */
package com.brarilio.selfhelp.core

import android.content.Context
import com.brarilio.selfhelp.dagger.AppComponent
import com.brarilio.selfhelp.dagger.AppModule
import com.brarilio.selfhelp.dagger.DaggerAppComponent
import com.brarilio.selfhelp.dagger.NetworkModule

class SelfHelp(context: Context) {

    companion object {
        var userId: Int = 0
            private set

        var jwtToken: String = ""
            private set

        lateinit var component: AppComponent
            private set
    }

    fun setSession(userId: Int, jwtToken: String) {
        SelfHelp.userId = userId
        SelfHelp.jwtToken = jwtToken
        // Each call builds a new graph, so objects injected earlier keep what the previous graph
        // gave them.
        component = DaggerAppComponent.builder().appModule(AppModule()).networkModule(NetworkModule()).build()
    }
}
