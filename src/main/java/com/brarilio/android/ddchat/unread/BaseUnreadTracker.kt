package com.brarilio.android.ddchat.unread

import com.brarilio.android.core.Outcome
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps an unread message count up to date; new subscribers get the latest count first.
 */
abstract class BaseUnreadTracker {
    private val unreadCount = BehaviorSubject.createDefault(Outcome.success(0))
    private var refreshDisposable: Disposable? = null

    protected abstract fun fetchUnreadCount(): Single<Outcome<Int>>

    fun getUnreadCount(): Observable<Outcome<Int>> = unreadCount.distinctUntilChanged { old, new ->
        old.isSuccess == new.isSuccess && old.value == new.value
    }

    fun refresh() {
        refreshDisposable?.dispose()
        refreshDisposable = fetchUnreadCount().subscribe { count -> unreadCount.onNext(count) }
    }

    protected fun reset() {
        refreshDisposable?.dispose()
        unreadCount.onNext(Outcome.success(0))
    }
}
