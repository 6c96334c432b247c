/*
 * Builds an Android Intent from an IntentProto, copying each optional field whose presence bit is
 * set and then adding one extra per proto extra, typed by that extra's value case.
 */
package com.google.android.libraries.navigation.internal.intents;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.ady.IntentProto;

public final class IntentConverter {
    public static Intent toIntent(IntentProto intentProto) {
        Intent intent = new Intent();
        // Bits of bitField0 mark which optional fields are set.
        if ((intentProto.bitField0 & 1) != 0) {
            intent.setAction(intentProto.action);
        }
        if ((intentProto.bitField0 & 2) != 0) {
            intent.setData(Uri.parse(intentProto.data));
        }
        if ((intentProto.bitField0 & 4) != 0) {
            // unflattenFromString returns null for a string it cannot parse, which leaves the
            // intent with no component.
            intent.setComponent(ComponentName.unflattenFromString(intentProto.component));
        }
        if ((intentProto.bitField0 & 8) != 0) {
            // setFlags replaces any flags already on the intent rather than adding to them.
            intent.setFlags(intentProto.flags);
        }
        if (intentProto.extras.size() > 0) {
            for (IntentProto.Extra extra : intentProto.extras) {
                // Case 2 adds a String extra, 3 adds the result of d() on the r value, 4 an int
                // and 5 a boolean; any other case, such as 0, adds nothing for that key.
                int valueCase = extra.valueCase;
                if (valueCase == 2) {
                    String str = "";
                    if (valueCase == 2) {
                        str = (String) extra.value;
                    }
                    intent.putExtra(extra.key, str);
                } else if (valueCase != 3) {
                    if (valueCase == 4) {
                        intent.putExtra(extra.key, valueCase == 4 ? ((Integer) extra.value).intValue() : 0);
                    } else if (valueCase == 5) {
                        intent.putExtra(extra.key, valueCase == 5 ? ((Boolean) extra.value).booleanValue() : false);
                    }
                } else {
                    intent.putExtra(extra.key, (valueCase == 3 ? (r) extra.value : r.a).d());
                }
            }
        }
        return intent;
    }
}
