/*
 * Wraps the Play Core update manager in Rx types. requestUpdateInfo turns the task-based info
 * request into a Single of Outcome, startUpdate launches the update flow for that info, and
 * completeUpdate finishes an install. Install progress reaches subscribers through one
 * PublishSubject, which a listener registered at construction feeds. The expected order is to
 * request info, start the flow, watch install states, then complete.
 */
package com.brarilio.driverapp.delivery2

import android.app.Activity
import android.content.IntentSender
import com.brarilio.android.core.Outcome
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.PublishSubject

class AppUpdateRepository(private val appUpdateManager: AppUpdateManager) {
    /**
     * PublishSubject keeps no history, so a subscriber sees only the states emitted after it
     * subscribes.
     */
    private val installStateUpdates: PublishSubject<InstallState> = PublishSubject.create()

    init {
        appUpdateManager.registerListener { state ->
            installStateUpdates.onNext(state)
        }
    }

    /**
     * Requests the app update info from Play Store. The outcome holds the info, or an error
     * if the request failed or returned null. To initiate an update, call `startUpdate`.
     */
    fun requestUpdateInfo(): Single<Outcome<AppUpdateInfo>> {
        // Each subscription starts a fresh info request. Both listeners end in onSuccess, so Play
        // failures arrive as Outcome.error values rather than as a Single error.
        return Single.create(object : SingleOnSubscribe<Outcome<AppUpdateInfo>> {
            override fun subscribe(emitter: SingleEmitter<Outcome<AppUpdateInfo>>) {
                appUpdateManager.appUpdateInfo.apply {
                    addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo != null) {
                            emitter.onSuccess(Outcome.success(appUpdateInfo))
                        } else {
                            emitter.onSuccess(
                                Outcome.error(IllegalStateException("Play Store appUpdateInfo request succeeded, but returned null."))
                            )
                        }
                    }

                    addOnFailureListener { exception ->
                        emitter.onSuccess(Outcome.error(exception))
                    }
                }
            }
        })
    }

    fun getInstallStateUpdates(): Observable<InstallState> {
        return installStateUpdates.serialize()
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int,
        activity: Activity,
        requestCode: Int
    ) = try {
        // Returns the Boolean from startUpdateFlowForResult. A SendIntentException becomes false
        // instead of escaping to the caller.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateType, activity, requestCode)
    } catch (e: IntentSender.SendIntentException) {
        false
    }
}
