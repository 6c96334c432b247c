/*
 * Abstraction for building an ExperimentsManager from a config, so a different wiring can be
 * supplied.
 */
package com.brarilio.android.experiment.manager

import com.brarilio.android.experiment.ExperimentsConfig

interface ExperimentsManagerFactory {
    fun create(config: ExperimentsConfig): ExperimentsManager
}
