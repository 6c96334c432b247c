/*
 * Gives dialog fragments a shared CompositeDisposable that is cleared in every onPause, which ends
 * all subscriptions added to it.
 */
package com.brarilio.driverapp.ui;

import io.reactivex.disposables.CompositeDisposable;

public abstract class DisposableFragment extends BaseDialogFragment {

    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
    }
}
