package com.brarilio.driverapp.di

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Helper function to zip an experiment and a block of code together. Both experimentToRun and block
 * are subscribed on [Schedulers.io].
 */
fun <T, U> zipExperiments(experimentToRun: Single<T>, block: Single<U>): Single<Pair<T, U>> = Single.zip(
    experimentToRun.subscribeOn(Schedulers.io()),
    block.subscribeOn(Schedulers.io()),
    BiFunction<T, U, Pair<T, U>> { experimentResult, blockResult -> experimentResult to blockResult }
)
