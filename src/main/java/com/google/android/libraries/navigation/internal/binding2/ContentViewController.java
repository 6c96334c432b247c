/*
 * Concrete Binder2 that supplies the parts its base class is built from. These are a
 * LayoutViewFactory over a registry filled by populateViews, a CompositeBindingFilter over the
 * filters from populateItems, an Inflater and a ViewHolderFactory, plus fresh LayoutState,
 * BindingRegistry and Lifecycle2 objects. Subclasses extend it by overriding the two populate
 * hooks. The view pool passed in is both handed to the Inflater and returned as the owner.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.navigation.internal.adapter.ViewAttributes;
import com.google.android.libraries.navigation.internal.config.ServiceConfig;
import com.google.android.libraries.navigation.internal.registry.ViewClassRegistry;

import java.util.ArrayList;
import java.util.List;

public class ContentViewController extends Binder2 {
    private final Context context;
    private final ViewPool owner;
    private final ServiceConfig serviceConfig;

    public ContentViewController(Context context, ViewPool viewPool, ServiceConfig serviceConfig) {
        // The base class receives the resources' configuration as it stands at construction time.
        super(context.getResources().getConfiguration());
        this.context = context;
        this.owner = viewPool;
        this.serviceConfig = serviceConfig;
    }

    /**
     * Registers no class overrides by default. Subclasses may add replacement View classes here;
     * inflateAs looks them up before building a view.
     */
    public void populateViews(ViewClassRegistry<View> viewBuildSet) {
    }

    /**
     * Overrides that do not call super lose these two default filters.
     */
    public void populateItems(List<BindingFilter> items) {
        items.add(new DefaultBindingFilter());
        items.add(new ViewPropertyApplier(new DashSummaryViewModel(this), new ViewAttributes()));
    }

    @Override
    public Lifecycle2 createBinderFactory() {
        return new Lifecycle2();
    }

    @Override
    protected final LayoutState createLayoutState() {
        return new LayoutState();
    }

    @Override
    protected final ViewHolderFactory createRenderer() {
        // Calls getViewFactory, getLayoutManager and getViewPool, so those must be obtainable when
        // the renderer is created.
        return new ViewHolderFactory(this.context, getViewFactory(), getLayoutManager(), getViewPool(), this.serviceConfig);
    }

    @Override
    protected final ViewFactory createViewFactory() {
        ViewClassRegistry<View> viewBuildSet = new ViewClassRegistry<>();
        populateViews(viewBuildSet);
        // The registry is filled before the factory is built and is kept by it.
        return new LayoutViewFactory(this.context, viewBuildSet);
    }

    @Override
    protected final BindingFilter createRootItem() {
        ArrayList<BindingFilter> arrayList = new ArrayList<>();
        populateItems(arrayList);
        return new CompositeBindingFilter(arrayList);
    }

    @Override
    protected final Inflater createLayoutManager() {
        // Needs getRootItem and getViewFactory, so both must be obtainable when the layout manager
        // is created.
        return new Inflater(this, this.owner, getRootItem(), getViewFactory());
    }

    @Override
    protected final ViewPool getOwner() {
        return this.owner;
    }

    @Override
    protected final BindingRegistry createState() {
        return new BindingRegistry();
    }

    @Override
    protected final <V extends ViewModel2> Runnable getPendingAction() {
        return null;
    }
}
