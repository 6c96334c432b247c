/*
 * Signals use of the experiments library before it is configured.
 */
package com.brarilio.android.experiment.state

class ExperimentsNotConfiguredException :
    IllegalStateException("Experiments library is not configured!")
