/*
 * Describes one RelativeLayout rule: a rule index plus an optional anchor. A null anchor means the
 * rule is set without a target view. The factories pass fixed numbers through
 * DashSummaryViewModel.resolveRule before storing them.
 */
package com.google.android.libraries.navigation.internal.binding2;

import com.google.android.libraries.navigation.internal.property.LayoutSpec;

public abstract class LayoutRule {
    public abstract AnchorRef getAnchor();

    public abstract int getRule();

    public static LayoutRule create(int rule, AnchorRef anchorRef) {
        return new SimpleLayoutRule(DashSummaryViewModel.resolveRule(rule), anchorRef);
    }

    /**
     * above and below take their anchor from the spec's state(), so the rule targets that spec's
     * view. The other factories use no anchor.
     */
    public static LayoutRule above(LayoutSpec<?> item) {
        return create(2, item.state());
    }

    public static LayoutRule below(LayoutSpec<?> item) {
        return create(3, item.state());
    }

    public static LayoutRule centerInParent() {
        return create(13, null);
    }

    public static LayoutRule alignParentStart() {
        return create(20, null);
    }

    public static LayoutRule alignParentEnd() {
        return create(21, null);
    }

    public static LayoutRule alignParentTop() {
        return create(10, null);
    }

    public static LayoutRule alignParentBottom() {
        return create(12, null);
    }

    public static LayoutRule centerVertical() {
        return create(15, null);
    }
}
