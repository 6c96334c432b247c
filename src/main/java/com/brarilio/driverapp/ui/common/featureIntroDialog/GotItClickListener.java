package com.brarilio.driverapp.ui.common.featureIntroDialog;

import android.view.View;

class GotItClickListener implements View.OnClickListener {

    final FeatureIntroductionDialog dialog;

    GotItClickListener(FeatureIntroductionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional. The dialog still closes when none is set.
        if (dialog.listener != null) {
            dialog.listener.onGotItClicked();
        }

        dialog.dismissAllowingStateLoss();
    }
}
