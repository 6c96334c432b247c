/*
 * Forwards a click on the dialog's decline button to the owning fragment as a refused choice. It
 * ignores which dialog and button were passed.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.content.DialogInterface;

final class DeclineClickListener implements DialogInterface.OnClickListener {
    private final TermsDialogFragment owner;

    DeclineClickListener(TermsDialogFragment termsDialogFragment) {
        this.owner = termsDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onConsentChosen(false);
    }
}
