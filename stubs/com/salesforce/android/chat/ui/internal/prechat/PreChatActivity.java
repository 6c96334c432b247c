// Stand-in for the customer-service SDK's pre-chat screen (not served): one input per pre-chat field
// and a button that starts the chat.
package com.salesforce.android.chat.ui.internal.prechat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.app.Activity;
import com.salesforce.android.chat.core.model.FormField;

public class PreChatActivity extends Activity {
    private PreChatController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = PreChatController.current();
        if (controller == null) {
            finish();
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        for (final FormField field : controller.getFields()) {
            TextView label = new TextView(this);
            label.setText(field.isRequired() ? field.getName() + " *" : field.getName());
            EditText input = new EditText(this);
            input.setText(field.getValue() == null ? "" : field.getValue().toString());
            input.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override public void afterTextChanged(Editable text) {
                    field.setValue(text.toString());
                }
            });
            form.addView(label);
            form.addView(input);
        }
        Button start = new Button(this);
        start.setId(android.R.id.button1);
        start.setText(android.R.string.ok);
        start.setOnClickListener(view -> {
            if (controller.submit()) {
                finish();
            }
        });
        form.addView(start);
        setContentView(form);
    }

    @Override
    public void onBackPressed() {
        controller.cancel();
        super.onBackPressed();
    }
}
