/*
 * Dagger graph built from AppModule and NetworkModule that injects RedCardDeclinedFragment.
 */
package com.brarilio.selfhelp.dagger

import com.brarilio.selfhelp.redcarddeclined.ui.RedCardDeclinedFragment
import dagger.Component

@Component(modules = [AppModule::class, NetworkModule::class])
interface AppComponent {
    fun inject(fragment: RedCardDeclinedFragment)
}
