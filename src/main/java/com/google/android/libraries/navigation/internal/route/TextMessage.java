/*
 * Converts a message proto into text, a list of canned messages and an optional payload. It
 * returns null if the message lacks its text flag or any item fails to convert.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.navevents2.StepInfo;
import com.google.android.libraries.navigation.internal.navevents2.TextMessageProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextMessage {
    public final List<CannedMessage> cannedMessages;
    public final r payload;
    public final String text;

    private TextMessage(String text, List<CannedMessage> cannedMessages, r payload) {
        this.text = text;
        this.cannedMessages = cannedMessages;
        this.payload = payload;
    }

    public static TextMessage fromProto(TextMessageProto.Message message) {
        boolean hasPayload = true;
        // Without flag bit 1 the message is rejected with null.
        if ((message.flags & 1) == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (StepInfo stepInfo : message.items) {
            CannedMessage fromProto = CannedMessage.fromProto(stepInfo);
            // A single item that fails to convert discards the whole message, not just that item.
            if (fromProto == null) {
                return null;
            }
            arrayList.add(fromProto);
        }
        // fixUnitless runs only after every item has converted, so it sees the full list.
        CannedMessage.fixUnitless(arrayList);
        // The payload is kept only when flag bit 2 is set; otherwise the field is null.
        if ((message.flags & 2) == 0) {
            hasPayload = false;
        }
        return new TextMessage(message.text, arrayList, hasPayload ? message.payload_ : null);
    }

    @Override
    public final String toString() {
        // For text "Hi" with items a and b, the output is "[text: Hi cannedMessages( a b )]".
        StringBuilder sb = new StringBuilder();
        sb.append("[text: ");
        sb.append(this.text);
        sb.append(" cannedMessages(");
        Iterator<CannedMessage> it = this.cannedMessages.iterator();
        while (it.hasNext()) {
            sb.append(" ");
            sb.append(it.next());
        }
        sb.append(" )]");
        return sb.toString();
    }
}
