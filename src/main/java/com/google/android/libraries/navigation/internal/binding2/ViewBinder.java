/*
 * Base for binders that describe how a model type is laid out. Identity rests on a BinderKey built
 * from the concrete class and the constructor arguments, which equals, hashCode and toString all
 * use. buildLayout and createBinding produce a Builder by calling createLayoutListAdapter, which
 * subclasses must override. The Builder collects binder-model items and copies them into pager or
 * list adapters.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.widget.ListAdapter;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.libraries.navigation.internal.adapter.BinderListAdapter;
import com.google.android.libraries.navigation.internal.adapter.BinderPagerAdapter;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.property.LayoutSpec;
import com.google.android.libraries.navigation.internal.support.collection.CompactArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ViewBinder<T extends ViewModel2> {
    private static final Object[] emptyArgs = new Object[0];
    public final BinderKey key;

    static {
        Collections.synchronizedMap(new CompactArrayMap<>());
    }

    public abstract LayoutSpec<T> createLayoutSpec();

    protected static int getDefaultSpan() {
        return 4;
    }

    public ViewBinder() {
        this(emptyArgs);
    }

    /**
     * The concrete class and these arguments form the key, so arguments take part in equality.
     */
    public ViewBinder(Object... objArr) {
        this.key = new BinderKey(getClass(), objArr);
    }

    private static boolean sameKey(ViewBinder<?> viewBinder, ViewBinder<?> other) {
        return viewBinder.key.equals(other.key);
    }

    /**
     * Fills a fresh Builder through createLayoutListAdapter, passing relation through unchanged.
     */
    protected final Builder buildLayout(int relation, T target, Context context) {
        Builder builder = new Builder();
        createLayoutListAdapter(relation, target, context, builder);
        return builder;
    }

    /**
     * The default throws, so any subclass reached through buildLayout must override this to add
     * items to layoutBuilder.
     */
    public void createLayoutListAdapter(int relation, T target, Context context, Builder layoutBuilder) {
        throw new RuntimeException("If layoutViewBinderListAdapter() is called, one of the createLayoutListAdapter methods needs to be overridden.");
    }

    @Deprecated
    public final ViewBinderFunction<T, Builder> createBinding(int relation) {
        // The returned function calls buildLayout with this relation on every apply.
        return new BinderCreator(this, relation);
    }

    @Override
    public final boolean equals(Object target) {
        return (target instanceof ViewBinder) && sameKey(this, (ViewBinder) target);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    /**
     * Binders whose key type does not implement ViewModelMarker count as non-cacheable.
     */
    public final boolean isNonCacheable() {
        return !ViewModelMarker.class.isAssignableFrom(this.key.type);
    }

    @Override
    public String toString() {
        return this.key.describe();
    }

    public static final class Builder {
        /**
         * Public and mutable, so callers can also change it directly and skip the null checks.
         */
        public final List<BinderItem<?>> items = new ArrayList<>();

        public Builder() {
        }

        /**
         * Both arguments are null-checked, and every item added this way is marked to animate.
         */
        public final <T extends ViewModel2> void addItem(ViewBinder<T> viewBinder, T target) {
            Preconditions.checkNotNull(viewBinder, "Null layout provided");
            Preconditions.checkNotNull(target, "Null viewModel provided");
            addBinding(BinderItem.of(viewBinder, target, true));
        }

        /**
         * Adds items in iteration order. A null element fails the model check and stops the loop
         * partway, and the earlier items stay added.
         */
        public final <T extends ViewModel2> void addItems(ViewBinder<T> viewBinder, Iterable<? extends T> targets) {
            Iterator<? extends T> it = targets.iterator();
            while (it.hasNext()) {
                addItem(viewBinder, it.next());
            }
        }

        /**
         * Copies the current items in order into a new adapter; items added to the builder later
         * do not reach it.
         */
        public final PagerAdapter buildPagerAdapter(ViewHolderFactory viewHolderFactory) {
            BinderPagerAdapter pagerAdapter = new BinderPagerAdapter(viewHolderFactory);
            Iterator<BinderItem<?>> it = this.items.iterator();
            while (it.hasNext()) {
                pagerAdapter.addItem(it.next());
            }
            return pagerAdapter;
        }

        public final ListAdapter buildListAdapter(ViewHolderFactory viewHolderFactory) {
            BinderListAdapter listAdapter = new BinderListAdapter(viewHolderFactory);
            Iterator<BinderItem<?>> it = this.items.iterator();
            while (it.hasNext()) {
                listAdapter.addItem(it.next());
            }
            return listAdapter;
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof Builder) {
                // Builders are equal when their item lists are equal in order, so equality depends
                // on BinderItem.equals.
                return ((Builder) other).items.equals(this.items);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.items.hashCode();
        }

        private final void addBinding(BinderItem<?> item) {
            Preconditions.checkNotNull(item, "Null item provided");
            this.items.add(item);
        }
    }
}
