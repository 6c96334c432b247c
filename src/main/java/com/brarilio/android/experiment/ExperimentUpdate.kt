package com.brarilio.android.experiment

/**
 * The kind of cache change emitted through Experiments.getCacheEvents.
 */
enum class ExperimentUpdate {

    REFRESHED,

    CLEARED
}
