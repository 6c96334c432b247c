// Stand-in for the customer-service SDK's common UI (not served): hands each change of a text field's
// text to one listener.
package com.salesforce.android.service.common.ui.widget.text;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeWatcher implements TextWatcher {
    public interface Listener {
        void onTextChanged(Editable text);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (listener != null) {
            listener.onTextChanged(text);
        }
    }
}
