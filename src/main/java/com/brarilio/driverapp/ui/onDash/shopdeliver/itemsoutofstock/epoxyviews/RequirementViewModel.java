/*
 * Epoxy model that shows one OutOfStockItem.Requirement in a RequirementView built in code, along
 * with an optional OutOfStockCallbacks handler. Data is required and non-null, and that is checked
 * when the model is added to an EpoxyController; the callback may be null and is never required. A
 * full bind pushes both values into the view, a rebind from an earlier model of this type pushes
 * only what changed, and unbind clears the view's callback. The callback counts in equals and
 * hashCode only by whether it is set, so swapping one non-null callback for another leaves the
 * model equal.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockItem;

import java.util.BitSet;

public class RequirementViewModel extends EpoxyModel<RequirementView> implements GeneratedModel<RequirementView>, RequirementViewModelBuilder {
    private OnModelBoundListener<RequirementViewModel, RequirementView> boundListener;
    private OnModelUnboundListener<RequirementViewModel, RequirementView> unboundListener;
    private OnModelVisibilityStateChangedListener<RequirementViewModel, RequirementView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<RequirementViewModel, RequirementView> visibilityChangedListener;
    private OutOfStockItem.Requirement data;
    // Bit 0 marks the required data attribute, bit 1 the optional callback.
    private final BitSet assignedAttributes = new BitSet(2);
    /**
     * Starts as null, so a model added without a callback call binds a null callback to the view.
     */
    private com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockCallbacks callback = null;

    @Override
    public RequirementViewModelBuilder withData(OutOfStockItem.Requirement data) {
        data(data);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after super.addTo, so a model without data is already in the controller
        // when this throws.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Views are made in buildView, so no layout resource exists and this throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public void bind(RequirementView view) {
        super.bind(view);
        view.setData(data);
        // A full bind always overwrites whatever callback the view held, including with null.
        view.setCallback(callback);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequirementViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RequirementViewModel that = (RequirementViewModel) o;
        // Listeners are compared only by whether they are set, not by identity.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        // Only null versus non-null matters for the callback, matching hashCode.
        return (callback == null) == (that.callback == null);
    }

    @Override
    public void bind(RequirementView view, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared, so both values are bound.
        if (!(previousModel instanceof RequirementViewModel)) {
            bind(view);
            return;
        }
        RequirementViewModel that = (RequirementViewModel) previousModel;
        // This calls super.bind, not this class's bind, so data and callback are not set twice.
        super.bind(view);
        // Unchanged data is not pushed to the view again.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            view.setData(data);
        }
        // Example: the previous model had callback X and this one has Y, both non-null; the
        // condition is false and the view keeps X. Only a change from null to set, or back, calls
        // setCallback.
        if ((callback == null) != (that.callback == null)) {
            view.setCallback(callback);
        }
    }

    @Override
    public RequirementView buildView(ViewGroup parent) {
        RequirementView v = new RequirementView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public RequirementViewModelBuilder withNumberIds(Number... ids) {
        // Builder form of id(Number...), which builds the model's id from all the given numbers.
        id(ids);
        return this;
    }

    public RequirementViewModel callback(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockCallbacks callback) {
        // Bit 1 is set even for a null callback, but addTo checks only bit 0, so the callback
        // stays optional.
        assignedAttributes.set(1);
        onMutation();
        this.callback = callback;
        return this;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the callback adds only 1 or 0, so models that differ only in
        // which non-null callback they hold get the same hash.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (callback != null ? 1 : 0);
        return result;
    }

    public RequirementViewModel data(OutOfStockItem.Requirement data) {
        // Null data is refused, so any model that passes addTo has non-null data when bound.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        // onMutation runs before the assignment, so if Epoxy's mutation check throws, the old data
        // is kept.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public void handlePostBind(RequirementView view, int position) {
        OnModelBoundListener<RequirementViewModel, RequirementView> listener = this.boundListener;
        // The listener runs before the validation, so a bound listener that mutates this model is
        // caught by the check below.
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RequirementView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public RequirementViewModel id(long id) {
        super.id(id);
        return this;
    }

    public RequirementViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(RequirementView view) {
        super.unbind(view);
        OnModelUnboundListener<RequirementViewModel, RequirementView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        // The callback is cleared after the listener runs. The listener still sees the view with
        // its handler, and a recycled view holds none until it is bound again.
        view.setCallback(null);
    }

    @Override
    public RequirementViewModelBuilder withCallback(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockCallbacks callback) {
        // Builder form of callback; null is accepted and still marks the attribute as set.
        callback(callback);
        return this;
    }

    @Override
    public String toString() {
        return "RequirementViewModel_{data_Requirement=" + data + ", callback_AllItemsOutOfStockControllerCallbacks=" + callback
                + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each requirement spans the full row: with 2 spans in total this returns 2.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed view type keeps the type lookup away from getDefaultLayout, which throws.
        return 0;
    }
}
