// Stand-in for the customer-service SDK's common UI (not served): gives the inflater for a context.
package com.salesforce.android.service.common.ui.internal.adapter;

import android.content.Context;
import android.view.LayoutInflater;

public class LayoutInflaterProvider {
    public LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
