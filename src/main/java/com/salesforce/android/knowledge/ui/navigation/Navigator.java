/*
 * Keeps the knowledge UI's back stack of presenters, each tagged with a Scene, and turns the top
 * entry into a screen on demand. The open methods get a presenter from the host's presenter
 * factory and push it, which creates the presenter and tells listeners the scene was shown. pop
 * destroys the top presenter, reports the transition to analytics and listeners, and closes the
 * host once the stack is empty. Navigator is built through Builder, which supplies a default stack
 * and screen factory when none is set.
 */
package com.salesforce.android.knowledge.ui.navigation;

import android.content.Context;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.Analytics;
import com.salesforce.android.knowledge.ui.Scene;
import com.salesforce.android.knowledge.ui.delegate.BaseKnowledgeFragment;
import com.salesforce.android.knowledge.ui.article.Category;
import com.salesforce.android.knowledge.ui.delegate.articledetail.ArticleDetailPresenter;
import com.salesforce.android.knowledge.ui.articlelist.ArticleListPresenter;
import com.salesforce.android.knowledge.ui.category.CategoryPresenter;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.knowledge.ui.delegate.search.SearchPresenter;
import com.salesforce.android.knowledge.ui.internal.home.HomeListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Navigator {
    private final KnowledgeContext host;
    private final PresenterStack stack;
    private final ScreenFactory screenFactory;

    private final Set<Listener> listeners;

    Navigator(Builder builder) {
        this.host = builder.host;
        this.stack = builder.stack;
        this.screenFactory = builder.screenFactory;

        // The listener set is copied and frozen, so listeners added to the Builder after build
        // have no effect.
        this.listeners = Collections.unmodifiableSet(new HashSet<>(builder.listeners));
    }

    public static Builder builder(KnowledgeContext host) {
        return new Builder(host);
    }

    private void push(Scene scene, Presenter<?> presenter) {
        // The previous scene is read before pushing; SCENE_NONE stands for an empty stack, as on
        // the first openHome.
        Scene currentScene = stack.isEmpty() ? Scene.SCENE_NONE : stack.peek().getScene();
        stack.push(new PresenterStack.StackEntry(scene, presenter));
        notifyShown(currentScene, scene);
    }

    private void notifyTransition(Scene oldScene, Scene newScene) {
        Analytics.trackSceneTransition(oldScene, newScene);

        // Notify Listeners
        for (Listener listener : listeners) {
            listener.onTransition(oldScene, newScene);
        }
    }

    private void notifyShown(Scene oldScene, Scene newScene) {
        // Notify Listeners
        for (Listener listener : listeners) {
            listener.onShown(oldScene, newScene);
        }
    }

    /**
     * Pops one entry at a time so each presenter's onDestroy runs; listeners are not notified.
     */
    public void clear() {
        while (!stack.isEmpty()) {
            stack.pop();
        }
    }

    public Scene getCurrentScene() {
        return stack.getCurrentScene();
    }

    /**
     * Each call creates a new fragment, but the Bundle in the returned holder is the same one kept
     * in the stack entry, so saved state survives the re-creation.
     */
    public ScreenHolder getCurrentScreen(Context context) {
        PresenterStack.StackEntry entry = stack.peek();
        if (entry == null) {
            return null;
        }

        BaseKnowledgeFragment screen = screenFactory.createScreen(context, entry.getPresenter());
        return new ScreenHolder(screen, entry.getState());
    }

    public void openHomeIfEmpty(Context context, String title) {
        if (stack.isEmpty()) {
            openHome(context, title);
        }
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public void openArticle(Article article) {
        ArticleDetailPresenter presenter = host.getPresenterFactory().createItemPresenter(article);
        push(Scene.SCENE_ARTICLE_DETAIL, presenter);
    }

    public void openArticleList(Category category) {
        ArticleListPresenter presenter = host.getPresenterFactory().createHighlightPresenter(category);
        push(Scene.SCENE_ARTICLE_LIST, presenter);
    }

    public void openCategory(Category category) {
        CategoryPresenter presenter = host.getPresenterFactory().createCardPresenter(category);
        push(Scene.SCENE_CATEGORY_DETAIL, presenter);
    }

    public void openHome(Context context, String title) {
        HomeListener presenter = host.getPresenterFactory().createArticleFragment(context, title);
        push(Scene.SCENE_HOME, presenter);
    }

    public void openSearch() {
        // Remove an existing search scene before pushing a new one.
        stack.removeScene(Scene.SCENE_SEARCH);

        SearchPresenter presenter = host.getPresenterFactory().createSearchPresenter();
        push(Scene.SCENE_SEARCH, presenter);
    }

    public void pop() {
        if (!isEmpty()) {
            // Arguments evaluate left to right, so the popped scene is the old one and
            // getCurrentScene then reads the newly exposed top.
            notifyTransition(stack.pop().getScene(), stack.getCurrentScene());
        }

        // Checked even when nothing was popped, so popping an empty stack also closes the host.
        if (stack.peek() == null) {
            host.close();
        }
    }

    /**
     * True when the entry just under the top is home, meaning one pop returns to home; false with
     * fewer than two entries.
     */
    public boolean isHomeOnTop() {
        PresenterStack.StackEntry entry = stack.peekBelow();
        return entry != null && entry.getScene() == Scene.SCENE_HOME;
    }

    public interface Listener {
        void onTransition(Scene oldScene, Scene newScene);
        void onShown(Scene oldScene, Scene newScene);
    }

    public static class Builder {
        final Set<Listener> listeners = new HashSet<>();
        final KnowledgeContext host;

        PresenterStack stack;
        ScreenFactory screenFactory;

        public Builder(KnowledgeContext host){
            this.host = host;
        }

        public Navigator build() {
            if (stack == null) {
                stack = new PresenterStack();
            }

            if (screenFactory == null) {
                screenFactory = new ScreenFactory();
            }

            return new Navigator(this);
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }
    }
}
