/*
 * Broadcasts requests to switch DriverSection. Each navigate method pushes a success Outcome
 * carrying REFERRAL or SCHEDULE into one PublishSubject. Only subscribers of navigationEvents that
 * are already subscribed receive it, because nothing is replayed.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Suppress("MemberVisibilityCanBePrivate")
/**
 * Class used to send navigation events to a particular screen.
 */
class NavigationEventSource {
    private val navigateToSchedule = PublishSubject.create<Outcome<DriverSection>>()

    fun navigationEvents(): Observable<Outcome<DriverSection>> = navigateToSchedule.serialize()

    fun navigateToReferral() {
        navigateToSchedule.onNext(Outcome.success(DriverSection.REFERRAL))
    }

    fun navigateToSchedule() {
        navigateToSchedule.onNext(Outcome.success(DriverSection.SCHEDULE))
    }
}
