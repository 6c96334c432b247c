// Stand-in for the customer-service SDK's common UI (not served): the SDK's text widget.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SalesforceTextView extends TextView {
    public SalesforceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
