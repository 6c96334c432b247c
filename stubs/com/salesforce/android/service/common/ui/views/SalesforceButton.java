// Stand-in for the customer-service SDK's common UI (not served): the SDK's button widget.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SalesforceButton extends Button {
    public SalesforceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SalesforceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
