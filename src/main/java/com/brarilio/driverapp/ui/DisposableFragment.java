package com.brarilio.driverapp.ui;

import j.c.m0.a;

/**
 * Subclasses add subscriptions to disposables; onPause acts on the set after super.onPause().
 */
public abstract class DisposableFragment extends BaseDialogFragment {

    protected a disposables = new a();

    @Override
    public void onPause() {
        super.onPause();
        disposables.e();
    }
}
