/*
 * A LinkedBlockingDeque used as a stack whose head is the top entry, tying presenter lifecycle to
 * stack membership: push calls onCreate after inserting, and pop and removeScene call onDestroy on
 * the entry they remove. Each StackEntry pairs a Scene and presenter with its own Bundle for saved
 * screen state.
 */
package com.salesforce.android.knowledge.ui.navigation;

import android.os.Bundle;

import com.salesforce.android.knowledge.ui.Scene;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

class PresenterStack extends LinkedBlockingDeque<PresenterStack.StackEntry> {

    Scene getCurrentScene() {
        return isEmpty() ? Scene.SCENE_NONE : peek().getScene();
    }

    /**
     * Iteration runs from the head, so the second element returned is the entry just below the
     * top.
     */
    StackEntry peekBelow() {
        Iterator<StackEntry> iterator = super.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            if (iterator.hasNext()) {
                return iterator.next();
            }
        }

        return null;
    }

    @Override
    public StackEntry pop() {
        StackEntry entry = super.pop();
        Presenter<?> presenter = entry.getPresenter();
        presenter.onDestroy();
        return entry;
    }

    @Override
    public void push(StackEntry entry) {
        super.push(entry);
        Presenter<?> presenter = entry.getPresenter();
        presenter.onCreate();
    }

    void removeScene(Scene scene) {
        // Scanning from the tail finds the oldest entry of the scene, and only that one is
        // removed.
        Iterator<StackEntry> iterator = descendingIterator();
        while (iterator.hasNext()) {
            StackEntry entry = iterator.next();
            if (entry.getScene() == scene) {
                Presenter<?> presenter = entry.getPresenter();
                presenter.onDestroy();
                iterator.remove();
                break;
            }
        }
    }

    static class StackEntry {
        private final Bundle state;
        private final Scene scene;
        private final Presenter<?> presenter;

        StackEntry(Scene scene, Presenter<?> presenter) {
            this.state = new Bundle();
            this.scene = scene;
            this.presenter = presenter;
        }

        Presenter<?> getPresenter() {
            return presenter;
        }

        Bundle getState() {
            return state;
        }

        Scene getScene() {
            return scene;
        }
    }
}
