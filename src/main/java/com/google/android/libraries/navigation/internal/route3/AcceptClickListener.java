/*
 * Forwards a click on the dialog's single acknowledge button to the owning fragment as an accepted
 * choice. It ignores which dialog and button were passed.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.content.DialogInterface;

final class AcceptClickListener implements DialogInterface.OnClickListener {
    private final TermsDialogFragment owner;

    AcceptClickListener(TermsDialogFragment termsDialogFragment) {
        this.owner = termsDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onConsentChosen(true);
    }
}
