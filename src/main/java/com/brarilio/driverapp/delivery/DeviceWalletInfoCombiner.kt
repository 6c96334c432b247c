package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.DeviceWalletInfo
import com.brarilio.driverapp.delivery.errors.CauseRuntimeException
import com.google.android.gms.common.api.ApiException
import java.util.concurrent.ExecutionException

import io.reactivex.functions.BiFunction

/**
 * Success needs a hardware id plus either a wallet id or the tolerated 15002 failure, so a
 * successful result may carry a null walletId. Every other combination, including a failed
 * hardware id lookup, gives a generic error without the original throwables.
 */
object DeviceWalletInfoCombiner : BiFunction<Outcome<String>, Outcome<String>, Outcome<DeviceWalletInfo>> {
    override fun apply(walletIdOutcome: Outcome<String>, hardwareIdOutcome: Outcome<String>): Outcome<DeviceWalletInfo> {
        val walletId = walletIdOutcome.value
        val hardwareId = hardwareIdOutcome.value

        // A missing wallet id is tolerated when the wallet lookup failed with status code 15002
        // (no active wallet), as long as the hardware id is known. The task's failure comes
        // wrapped in the ExecutionException of Tasks.await.
        val walletConnectionError = if (walletId == null) {
            (((walletIdOutcome.throwable as? ExecutionException)?.cause ?: walletIdOutcome.throwable) as? ApiException)?.let { error ->
                error.statusCode == 15002
            } ?: false
        } else {
            false
        }

        return if ((walletId != null || walletConnectionError) && hardwareId != null) {
            Outcome.success(
                DeviceWalletInfo(
                    walletId = walletId,
                    hardwareId = hardwareId
                )
            )
        } else {
            Outcome.error(CauseRuntimeException("failed to get wallet id or hardware id"))
        }
    }
}
