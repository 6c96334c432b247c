/*
 * Supplies an Epoxy RecyclerView model for OriginalItemHeaderView, whose view is created in code
 * by buildView rather than inflated from a layout. The model carries no bound attributes of its
 * own, so equality, hashing and binding depend on the base model plus whether each of four
 * optional listeners is set. addTo registers it with debug validation, and handlePreBind and
 * handlePostBind then check that it was not changed after being added. The bound listener runs
 * after each bind and the unbound listener after each unbind.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Model for the view {@link OriginalItemHeaderView}.
 */
public class OriginalItemHeaderViewModel extends EpoxyModel<OriginalItemHeaderView>
        implements GeneratedModel<OriginalItemHeaderView>, PlainTextModelBuilder {
    /**
     * Called from handlePostBind with the model, view and adapter position, before the post-bind
     * state check.
     */
    private OnModelBoundListener<OriginalItemHeaderViewModel, OriginalItemHeaderView> bindCallback;
    /**
     * Despite its name, this is the unbind listener; unbind calls it after the base class has
     * unbound the view.
     */
    private OnModelUnboundListener<OriginalItemHeaderViewModel, OriginalItemHeaderView> attachCallback;
    private OnModelVisibilityStateChangedListener<OriginalItemHeaderViewModel, OriginalItemHeaderView> detachCallback;
    private OnModelVisibilityChangedListener<OriginalItemHeaderViewModel, OriginalItemHeaderView> visibilityCallback;

    public OriginalItemHeaderViewModel() {
        super();
        new BitSet(0);
    }

    /**
     * addWithDebugValidation follows the base registration so the later
     * validateStateHasNotChangedSinceAdded calls in handlePreBind and handlePostBind can compare
     * against the state at the time of adding.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * No layout id exists for this model; every view comes from buildView instead.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Delegates to setId, which calls the base id(long) and returns this same model.
     */
    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public void bind(OriginalItemHeaderView object) {
        super.bind(object);
    }

    /**
     * Listeners are compared only by being set or not, so two models holding different listener
     * objects are equal when each has the same ones set; for example, both having only a bound
     * listener gives true.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OriginalItemHeaderViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OriginalItemHeaderViewModel that = (OriginalItemHeaderViewModel) o;
        if ((bindCallback == null) != (that.bindCallback == null)) {
            return false;
        }
        if ((attachCallback == null) != (that.attachCallback == null)) {
            return false;
        }
        if ((detachCallback == null) != (that.detachCallback == null)) {
            return false;
        }
        if ((visibilityCallback == null) != (that.visibilityCallback == null)) {
            return false;
        }
        return true;
    }

    /**
     * With a previous model of another class, this falls back to a full bind; with one of this
     * class there are no attributes to diff, so it binds the same way.
     */
    @Override
    public void bind(OriginalItemHeaderView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof OriginalItemHeaderViewModel)) {
            bind(object);
            return;
        }
        OriginalItemHeaderViewModel that = (OriginalItemHeaderViewModel) previousModel;
        super.bind(object);
    }

    /**
     * MarginLayoutParams with MATCH_PARENT width and WRAP_CONTENT height let the header fill the
     * row and size its height to its content.
     */
    @Override
    public OriginalItemHeaderView buildView(ViewGroup parent) {
        OriginalItemHeaderView view = new OriginalItemHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(OriginalItemHeaderView object, int position) {
        OnModelBoundListener<OriginalItemHeaderViewModel, OriginalItemHeaderView> bindCallback = this.bindCallback;
        if (bindCallback != null) {
            bindCallback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Mirrors equals: each listener adds 1 when set and 0 when not, so with only bindCallback set
     * and base hash h the result is 31*31*31*31*h + 29791.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindCallback != null ? 1 : 0);
        result = 31 * result + (attachCallback != null ? 1 : 0);
        result = 31 * result + (detachCallback != null ? 1 : 0);
        result = 31 * result + (visibilityCallback != null ? 1 : 0);
        return result;
    }

    /**
     * Runs before binding to catch changes made between addTo and the bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, OriginalItemHeaderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public OriginalItemHeaderViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public OriginalItemHeaderViewModel setTitle(CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    public void unbind(OriginalItemHeaderView object) {
        super.unbind(object);
        OnModelUnboundListener<OriginalItemHeaderViewModel, OriginalItemHeaderView> attachCallback = this.attachCallback;
        if (attachCallback != null) {
            attachCallback.onModelUnbound(this, object);
        }
    }

    @Override
    public PlainTextModelBuilder subtitle(CharSequence subtitle) {
        setTitle(subtitle);
        return this;
    }

    @Override
    public String toString() {
        return "OriginalItemHeaderViewModel_{}" + super.toString();
    }

    /**
     * Returning the full width makes the header span the whole row when a grid layout asks for a
     * span size.
     */
    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    /**
     * Every instance reports view type 0.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
