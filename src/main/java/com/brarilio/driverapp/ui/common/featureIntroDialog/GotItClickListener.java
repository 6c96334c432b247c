package com.brarilio.driverapp.ui.common.featureIntroDialog;

import android.view.View;

class GotItClickListener implements View.OnClickListener {

    final FeatureIntroductionDialog dialog;

    GotItClickListener(FeatureIntroductionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional. R1 still runs when none is set.
        if (dialog.listener != null) {
            dialog.listener.onGotItClicked();
        }

        dialog.R1();
    }
}
