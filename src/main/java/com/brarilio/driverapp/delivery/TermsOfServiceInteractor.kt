/*
 * Forwards terms-of-service acceptance and lookup to the repository, subscribing each call on the
 * RxJava io scheduler rather than an injected one.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.models.domain.DasherTermsOfService
import com.brarilio.driverapp.delivery2.TermsOfServiceRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TermsOfServiceInteractor(
    private val tosRepository: TermsOfServiceRepository
) {

    /**
     * Passes the version string through unchanged to the repository.
     */
    fun acceptTerms(termsVersion: String): Single<OutcomeStatus> {
        return tosRepository.acceptTerms(termsVersion).subscribeOn(Schedulers.io())
    }

    fun getLatestTerms(): Single<Outcome<DasherTermsOfService>> = tosRepository.getLatestTerms().subscribeOn(Schedulers.io())

}
