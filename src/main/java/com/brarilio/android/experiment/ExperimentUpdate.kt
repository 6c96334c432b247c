package com.brarilio.android.experiment

/**
 * The kind of cache change emitted through Experiments.observeChanges.
 */
enum class ExperimentUpdate {

    REFRESHED,

    CLEARED
}
