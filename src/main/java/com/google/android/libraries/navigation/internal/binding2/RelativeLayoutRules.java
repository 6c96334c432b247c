/*
 * Holds a full-length table of rules for RelativeLayout.LayoutParams, indexed by rule number, and
 * writes it onto a view's params. fromRules places each LayoutRule at its own index. applyRules
 * then sets every index, clearing those without a rule and resolving anchors to view ids through
 * LayoutState.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Arrays;
import java.util.List;

public abstract class RelativeLayoutRules {
    /**
     * Number of rules the platform's RelativeLayout.LayoutParams supports, read from a throwaway
     * instance; the table has one slot per rule.
     */
    private static final int RULE_COUNT = new RelativeLayout.LayoutParams(0, 0).getRules().length;

    public abstract List<LayoutRule> getRules2();

    public static RelativeLayoutRules fromRules(LayoutRule[] array) {
        LayoutRule[] layoutRules = new LayoutRule[RULE_COUNT];
        for (LayoutRule rule : array) {
            // A later rule with the same index replaces an earlier one. An index at or above
            // RULE_COUNT throws ArrayIndexOutOfBoundsException.
            layoutRules[rule.getRule()] = rule;
        }
        return new SimpleRelativeLayoutRules(Arrays.asList(layoutRules));
    }

    public final void applyRules(View view, LayoutState state) {
        // Assumes the params are RelativeLayout.LayoutParams and throws ClassCastException
        // otherwise. Null params mean nothing is applied.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            List<LayoutRule> rules2 = getRules2();
            int size = rules2.size();
            for (int i = 0; i < size; i++) {
                LayoutRule layoutRule = rules2.get(i);
                // 0 clears the rule, -1 (RelativeLayout.TRUE) sets it without an anchor.
                int anchorId = 0;
                if (layoutRule != null) {
                    AnchorRef anchor = layoutRule.getAnchor();
                    if (anchor != null) {
                        // The anchor view is searched for relative to the view's parent and must
                        // exist; its id becomes the rule's target.
                        anchorId = ((View) Preconditions.checkNotNull(state.findView((View) view.getParent(), anchor))).getId();
                    } else {
                        anchorId = -1;
                    }
                }
                layoutParams.addRule(i, anchorId);
            }
            // Setting the params again makes the changed rules take effect.
            view.setLayoutParams(layoutParams);
        }
    }
}
