/*
 * Signals an attempt to configure an already configured experiments library.
 */
package com.brarilio.android.experiment.state

class ExperimentsAlreadyConfiguredException :
    IllegalStateException("Experiments library is already configured!")
