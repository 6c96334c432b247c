/*
 * Returns the given Single unchanged. As a flatMap function it flattens a Single that emits an
 * inner provisioning-state Single into that inner Single.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState

import io.reactivex.Single
import io.reactivex.functions.Function

object PassThroughMapper : Function<Single<Outcome<WalletProvisioningState>>, Single<Outcome<WalletProvisioningState>>> {
    override fun apply(t: Single<Outcome<WalletProvisioningState>>): Single<Outcome<WalletProvisioningState>> {
        return t
    }
}
