/*
 * Epoxy model that shows a RemoveTaxesItem in a RemoveTaxesView created in code, with a
 * RewardsAndTaxesCallbacks attached. Setters record which attributes were assigned in a BitSet and
 * call onMutation before writing, and addTo refuses a model without data. equals and hashCode
 * drive Epoxy's diffing: the item is compared by value, while the callback and the four listener
 * fields count only as present or absent. Binding pushes data and callback onto the view, a rebind
 * against a previous model of this class pushes only what changed, and unbinding detaches the
 * callback.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesCallbacks;
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesItem.RemoveTaxesItem;

import java.util.BitSet;

public class RemoveTaxesViewModel extends EpoxyModel<RemoveTaxesView> implements GeneratedModel<RemoveTaxesView>, RemoveTaxesModelBuilder {
    private OnModelBoundListener<RemoveTaxesViewModel, RemoveTaxesView> bindListener_epoxyGeneratedModel;
    private RewardsAndTaxesCallbacks callback_RewardsAndTaxesCallback;
    private RemoveTaxesItem data_RemoveTaxes;
    // Bit 0: data assigned, bit 1: callback assigned
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private OnModelUnboundListener<RemoveTaxesViewModel, RemoveTaxesView> unbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RemoveTaxesViewModel, RemoveTaxesView> visibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RemoveTaxesViewModel, RemoveTaxesView> visibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Null is accepted. The flag is set and onMutation() runs before the field is written.
     */
    public RemoveTaxesViewModel setCallback(RewardsAndTaxesCallbacks callback) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.callback_RewardsAndTaxesCallback = callback;
        return this;
    }

    @Override
    protected int getViewType() {
        // Always 0, because no layout resource backs this model and the view comes from buildView.
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // Any request for a layout id fails, so the model works only through buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public RemoveTaxesViewModel setData(RemoveTaxesItem data) {
        // The null check comes before the flag and onMutation, so a rejected call leaves both the
        // flag and the stored item unchanged.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        // Bit 0 is the only flag addTo checks. onMutation runs before the write so Epoxy can
        // reject changes to a model already added to a controller.
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.data_RemoveTaxes = data;
        return this;
    }

    @Override
    public RemoveTaxesModelBuilder data(RemoveTaxesItem data) {
        return setData(data);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Mixes each listener as 1 or 0, the item by its own hashCode and the callback as 1 or 0,
        // using a multiply-by-31 chain in wrapping int arithmetic. Example: with super hash 0, no
        // listeners, item hash 2 and a callback set, the result is 2·31 + 1 = 63. Swapping the
        // callback for another non-null one leaves 63 unchanged.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.bindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.unbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.data_RemoveTaxes != null ? this.data_RemoveTaxes.hashCode() : 0)) * 31;
        if (this.callback_RewardsAndTaxesCallback != null) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemoveTaxesViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RemoveTaxesViewModel that = (RemoveTaxesViewModel) o;
        if ((this.bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Only the item is compared by value. The callback check below looks only at null versus
        // non-null, so two models that differ just in which callback they hold are equal.
        if (this.data_RemoveTaxes == null ? that.data_RemoveTaxes != null : !this.data_RemoveTaxes.equals(that.data_RemoveTaxes)) {
            return false;
        }
        if ((this.callback_RewardsAndTaxesCallback == null) != (that.callback_RewardsAndTaxesCallback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RemoveTaxesViewModel_{data_RemoveTaxes=" + this.data_RemoveTaxes + ", callback_RewardsAndTaxesCallback=" + this.callback_RewardsAndTaxesCallback + "}" + super.toString();
    }

    @Override
    public RemoveTaxesView buildView(ViewGroup parent) {
        RemoveTaxesView view_ = new RemoveTaxesView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view_.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view_;
    }

    @Override
    public void bind(RemoveTaxesView object) {
        super.bind(object);
        object.setData(this.data_RemoveTaxes);
        object.setCallback(this.callback_RewardsAndTaxesCallback);
    }

    // Rebinds only what differs from the previously bound model
    @Override
    public void bind(RemoveTaxesView object, EpoxyModel previousModel) {
        // A null previous model, or one of another class, gets a full bind.
        if (!(previousModel instanceof RemoveTaxesViewModel)) {
            bind(object);
            return;
        }
        RemoveTaxesViewModel that = (RemoveTaxesViewModel) previousModel;
        super.bind(object);
        if (this.data_RemoveTaxes == null ? that.data_RemoveTaxes != null : !this.data_RemoveTaxes.equals(that.data_RemoveTaxes)) {
            object.setData(this.data_RemoveTaxes);
        }
        // The callback is pushed again only when its presence changes. Going from one non-null
        // callback to another leaves the view holding the earlier one.
        if ((this.callback_RewardsAndTaxesCallback == null) != (that.callback_RewardsAndTaxesCallback == null)) {
            object.setCallback(this.callback_RewardsAndTaxesCallback);
        }
    }

    @Override
    public void handlePostBind(RemoveTaxesView object, int i) {
        // The bound listener, if set, runs before the check that the model was not changed during
        // binding.
        if (this.bindListener_epoxyGeneratedModel != null) {
            this.bindListener_epoxyGeneratedModel.onModelBound(this, object, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RemoveTaxesView object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void unbind(RemoveTaxesView object) {
        super.unbind(object);
        if (this.unbindListener_epoxyGeneratedModel != null) {
            this.unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the callback on the view after the unbind listener runs, so a recycled view no
        // longer refers to it.
        object.setCallback(null);
    }

    @Override
    public int getSpanSize(int n, int n2, int n3) {
        // Takes the full span count, so the row covers the whole grid width.
        return n;
    }

    @Override
    public void addTo(EpoxyController holder) {
        // The data check runs only after super.addTo and the debug validation, and it throws
        // IllegalStateException when bit 0 was never set.
        super.addTo(holder);
        addWithDebugValidation(holder);
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    public RemoveTaxesViewModel setIdLong(long id) {
        // Both id setters delegate to EpoxyModel.id and return this model for chaining.
        super.id(id);
        return this;
    }

    public RemoveTaxesViewModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public RemoveTaxesModelBuilder callback(RewardsAndTaxesCallbacks rewardsAndTaxesCallbacks) {
        return setCallback(rewardsAndTaxesCallbacks);
    }

    @Override
    public EpoxyModel id(long id) {
        return setIdLong(id);
    }

    @Override
    public RemoveTaxesViewModel id(CharSequence id) {
        return setIdText(id);
    }
}
