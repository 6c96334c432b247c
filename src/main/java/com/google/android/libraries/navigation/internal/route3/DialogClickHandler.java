/*
 * Dialog button listener that reports consent as granted to its terms dialog fragment.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.content.DialogInterface;

final class DialogClickHandler implements DialogInterface.OnClickListener {
    private final TermsDialogFragment owner;

    DialogClickHandler(TermsDialogFragment termsdialogfr) {
        this.owner = termsdialogfr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every click passes true.
        this.owner.onConsentChosen(true);
    }
}
