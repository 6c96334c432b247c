// Stand-in for the customer-service SDK's chat screen (not served): the feed's lines, a message input,
// a send button and a button that ends the chat.
package com.salesforce.android.chat.ui.internal.chatfeed;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.app.Activity;

public class ChatFeedActivity extends Activity {
    private ChatFeedController controller;
    private TextView feed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = ChatFeedController.active();
        if (controller == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        feed = new TextView(this);
        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("Send");
        send.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(input.getText())) {
                controller.sendMessage(input.getText());
                input.setText("");
            }
        });
        Button end = new Button(this);
        end.setId(android.R.id.button2);
        end.setText("End chat");
        end.setOnClickListener(view -> {
            controller.endChat();
            finish();
        });
        layout.addView(feed);
        layout.addView(input);
        layout.addView(send);
        layout.addView(end);
        setContentView(layout);
        controller.setOnChange(this::render);
        render();
    }

    ChatFeedController getController() {
        return controller;
    }

    private void render() {
        feed.setText(TextUtils.join("\n", controller.getLines()));
    }

    @Override
    protected void onDestroy() {
        if (controller != null) {
            controller.setOnChange(null);
        }
        super.onDestroy();
    }
}
