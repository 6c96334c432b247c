/*
 * Maps each SubmissionStep ordinal to a case number: INITIAL to 1, SUBMISSION to 2, and any other
 * step to 0, the default int value.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.submission.model.SubmissionStep;

/**
 * Ordinal lookup table for switches over {@link SubmissionStep}.
 */
public final class ShiftStateSwitchMap {
    /**
     * Sized from values(), so every SubmissionStep ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$submission$model$SubmissionStep = new int[SubmissionStep.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$submission$model$SubmissionStep[SubmissionStep.INITIAL.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$submission$model$SubmissionStep[SubmissionStep.SUBMISSION.ordinal()] = 2;
    }
}
