/*
 * Label group of a label; each value carries the matching LabelGroupType from the log details, and
 * NONE maps to UNKNOWN.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.logs.LabelDetails.LabelGroupType;

enum LabelGroup {
    NONE(LabelGroupType.UNKNOWN),
    ON_SECONDARY(LabelGroupType.SECONDARY_LABEL_GROUP),
    ON_PRIMARY(LabelGroupType.PRIMARY_LABEL_GROUP);

    public final LabelGroupType uiType;

    LabelGroup(LabelGroupType labelGroupType) {
        this.uiType = labelGroupType;
    }

    final boolean isSecondary() {
        return this == ON_SECONDARY;
    }

    final boolean isPrimary() {
        return this == ON_PRIMARY;
    }
}
