/*
 * Adapts an ew of ids to the am interface so that ProfileRegistry can match notification ids:
 * a(obj) casts obj to Integer and asks ids.contains.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zv.ew;

final class IdListPredicate implements am {
    private final ew ids;

    private IdListPredicate(ew ids) {
        this.ids = ids;
    }

    static am ofIds(ew ids) {
        return new IdListPredicate(ids);
    }

    @Override // com.google.android.libraries.navigation.internal.zt.am
    public final boolean a(Object obj) {
        // A non-Integer argument fails here with ClassCastException.
        return this.ids.contains((Integer) obj);
    }
}
