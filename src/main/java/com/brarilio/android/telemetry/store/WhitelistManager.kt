/*
 * Keeps the latest whitelist snapshot in an AtomicReference and refreshes it from the
 * whitelisted_groups remote-config string, once at construction and then every two hours. Readers
 * get groups and users from whichever snapshot is current, and until a refresh succeeds they see
 * the default WhitelistedData.
 */
package com.brarilio.android.telemetry.store

import android.annotation.SuppressLint
import com.brarilio.android.core.Outcome
import com.brarilio.android.remoteconfig.RemoteConfig
import com.brarilio.android.telemetry.types.LoggerType
import com.brarilio.android.telemetry.types.WhitelistedData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

internal class WhitelistManager(
    private val remoteConfig: RemoteConfig,
    private val mapper: WhitelistDataMapper
) {

    private val whitelist = AtomicReference(WhitelistedData())

    /**
     * interval starts with zero delay, so the first refresh fires at once, on RxJava's computation
     * scheduler by default.
     */
    init {
        // Run every two hours
        Observable.interval(0L, 2L, TimeUnit.HOURS).subscribe { refresh() }
    }

    val groupLoggers: Map<String, Set<LoggerType>>?
        get() = whitelist.get().groups

    /**
     * Returns the users set of the current snapshot.
     */
    val whitelistedGroups: Set<String>?
        get() = whitelist.get().users

    @SuppressLint("CheckResult")
    fun refresh() {

        remoteConfig
            .observeString("whitelisted_groups")
            .subscribeOn(Schedulers.io())
            .map {

                if (it.isSuccess) {

                    val rawJson = it.value

                    if (rawJson != null) {
                        val whitelistedData = mapper.parse(rawJson)
                        Outcome.success(whitelistedData)
                    } else {
                        Outcome.failure(it.error)
                    }
                } else {
                    Outcome.failure(it.error)
                }
            }
            .subscribe {

                val outcome = it.value

                // A failed fetch or a null value keeps the previous snapshot. Malformed JSON still
                // counts as success here, because parse returns a default WhitelistedData, which
                // then replaces the stored snapshot.
                if (it.isSuccess && outcome != null) {
                    whitelist.set(outcome)
                }
            }
    }
}
