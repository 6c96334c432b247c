/*
 * Pairs a newly created screen with the Bundle kept in its stack entry, so save writes the
 * screen's state into that Bundle and restore reads it back.
 */
package com.salesforce.android.knowledge.ui.navigation;

import android.os.Bundle;

import com.salesforce.android.knowledge.ui.delegate.BaseKnowledgeFragment;

public class ScreenHolder {
    private final BaseKnowledgeFragment screen;
    private final Bundle state;

    ScreenHolder(BaseKnowledgeFragment screen,
                    Bundle state) {
        this.screen = screen;
        this.state = state;
    }

    public BaseKnowledgeFragment getScreen() {
        return screen;
    }

    public void restore() {
        screen.restoreState(state);
    }

    public void save() {
        screen.saveState(state);
    }
}
