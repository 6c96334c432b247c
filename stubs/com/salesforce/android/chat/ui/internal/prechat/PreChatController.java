// Stand-in for the customer-service SDK's pre-chat flow (not served): shows the pre-chat form and
// reports whether the visitor submitted it; the visitor's edits go into the fields themselves.
package com.salesforce.android.chat.ui.internal.prechat;

import android.content.Context;
import android.content.Intent;
import com.salesforce.android.chat.core.model.FormField;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.util.List;

public class PreChatController {
    private static PreChatController showing;

    private final Context context;
    private final List<FormField> fields;
    private final Deferred<Boolean> result = Deferred.create();

    PreChatController(Builder builder) {
        context = builder.context;
        fields = builder.fields;
    }

    public Promise<Boolean> show() {
        showing = this;
        context.startActivity(new Intent(context, PreChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return result;
    }

    static PreChatController current() {
        return showing;
    }

    List<FormField> getFields() {
        return fields;
    }

    /** @return false, and the form stays open, while a required field has no value */
    boolean submit() {
        for (FormField field : fields) {
            if (!field.isSatisfied()) {
                return false;
            }
        }
        finish(true);
        return true;
    }

    void cancel() {
        finish(false);
    }

    private void finish(boolean passed) {
        if (result.isPending()) {
            showing = null;
            result.setValue(passed).finish();
        }
    }

    public static class Builder {
        private Context context;
        private List<FormField> fields;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder preChatFields(List<FormField> fields) {
            this.fields = fields;
            return this;
        }

        public PreChatController build() {
            return new PreChatController(this);
        }
    }
}
