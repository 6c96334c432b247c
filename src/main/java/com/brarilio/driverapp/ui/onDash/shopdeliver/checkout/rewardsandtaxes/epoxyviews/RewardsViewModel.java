/*
 * Epoxy model that binds a RewardsNumberItem and a RewardsAndTaxesCallbacks to a RewardsView built
 * in code. Each setter marks its bit in the BitSet and calls onMutation before storing the value,
 * and addTo throws when data was never set. equals and hashCode compare the item by value but
 * treat the callback and the four listener fields only by whether they are null, which decides
 * when Epoxy sees a change. A full bind sets data, then the callback. A bind against a previous
 * model of this class sets only the differing parts, and unbind clears the callback.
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
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesItem.RewardsNumberItem;

import java.util.BitSet;

public class RewardsViewModel extends EpoxyModel<RewardsView> implements GeneratedModel<RewardsView>, RewardsModelBuilder {
    private OnModelBoundListener<RewardsViewModel, RewardsView> bindListener_epoxyGeneratedModel;
    private RewardsAndTaxesCallbacks callback_RewardsAndTaxesCallback;
    private RewardsNumberItem data_RewardsNumber;
    // Bit 0: data assigned, bit 1: callback assigned
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private OnModelUnboundListener<RewardsViewModel, RewardsView> unbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RewardsViewModel, RewardsView> visibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RewardsViewModel, RewardsView> visibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Null is accepted. The assigned flag is set and onMutation() runs before the field changes.
     */
    public RewardsViewModel setCallback(RewardsAndTaxesCallbacks callback) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.callback_RewardsAndTaxesCallback = callback;
        return this;
    }

    @Override
    protected int getViewType() {
        // Fixed at 0, since buildView makes the view and no layout id exists.
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws on any layout lookup; this model can produce its view only through buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public RewardsViewModel setData(RewardsNumberItem data) {
        // Rejecting null first means a failed call sets no flag and keeps the previous item.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        // Marking bit 0 is what lets addTo accept the model. Calling onMutation ahead of the write
        // lets Epoxy catch edits made after the model was added.
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.data_RewardsNumber = data;
        return this;
    }

    @Override
    public RewardsModelBuilder data(RewardsNumberItem data) {
        return setData(data);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Listeners and callback each add only 1 or 0, and the item adds its own hashCode, all
        // folded with factor 31 in int arithmetic that may wrap. Example: super hash 1, no
        // listeners, item hash 0, no callback gives 31^6 = 887503681.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.bindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.unbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.data_RewardsNumber != null ? this.data_RewardsNumber.hashCode() : 0)) * 31;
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
        if (!(o instanceof RewardsViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RewardsViewModel that = (RewardsViewModel) o;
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
        // The item uses its equals. The callback test below compares only presence, so any two
        // non-null callbacks count as the same.
        if (this.data_RewardsNumber == null ? that.data_RewardsNumber != null : !this.data_RewardsNumber.equals(that.data_RewardsNumber)) {
            return false;
        }
        if ((this.callback_RewardsAndTaxesCallback == null) != (that.callback_RewardsAndTaxesCallback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RewardsViewModel_{data_RewardsNumber=" + this.data_RewardsNumber + ", callback_RewardsAndTaxesCallback=" + this.callback_RewardsAndTaxesCallback + "}" + super.toString();
    }

    @Override
    public RewardsView buildView(ViewGroup parent) {
        RewardsView view_ = new RewardsView(parent.getContext());
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
        view_.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view_;
    }

    @Override
    public void bind(RewardsView object) {
        super.bind(object);
        object.setData(this.data_RewardsNumber);
        object.setCallback(this.callback_RewardsAndTaxesCallback);
    }

    // Rebinds only what differs from the previously bound model
    @Override
    public void bind(RewardsView object, EpoxyModel previousModel) {
        // Anything other than a RewardsViewModel, including null, falls back to the full bind
        // above.
        if (!(previousModel instanceof RewardsViewModel)) {
            bind(object);
            return;
        }
        RewardsViewModel that = (RewardsViewModel) previousModel;
        super.bind(object);
        // The item is pushed only when it differs by equals from the previous model's item.
        if (this.data_RewardsNumber == null ? that.data_RewardsNumber != null : !this.data_RewardsNumber.equals(that.data_RewardsNumber)) {
            object.setData(this.data_RewardsNumber);
        }
        // Only a change between null and non-null re-sets the callback. A different non-null
        // callback is not pushed, and the view keeps the one from the earlier bind.
        if ((this.callback_RewardsAndTaxesCallback == null) != (that.callback_RewardsAndTaxesCallback == null)) {
            object.setCallback(this.callback_RewardsAndTaxesCallback);
        }
    }

    @Override
    public void handlePostBind(RewardsView object, int i) {
        // Invokes the bound listener, if any, and then verifies the model was not mutated while
        // binding.
        if (this.bindListener_epoxyGeneratedModel != null) {
            this.bindListener_epoxyGeneratedModel.onModelBound(this, object, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RewardsView object, int i) {
        // Fails if the model changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void unbind(RewardsView object) {
        super.unbind(object);
        if (this.unbindListener_epoxyGeneratedModel != null) {
            this.unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Runs after the unbind listener and drops the view's callback reference before the view
        // is reused.
        object.setCallback(null);
    }

    @Override
    public int getSpanSize(int n, int n2, int n3) {
        // Returns the total span count, making the row full width in a grid.
        return n;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
        // The required-data check runs last, after super.addTo and the debug validation.
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    public RewardsViewModel setIdLong(long id) {
        // Id setters delegate to EpoxyModel.id and return this model so calls can chain.
        super.id(id);
        return this;
    }

    public RewardsViewModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public RewardsModelBuilder callback(RewardsAndTaxesCallbacks rewardsAndTaxesCallbacks) {
        return setCallback(rewardsAndTaxesCallbacks);
    }

    @Override
    public EpoxyModel id(long id) {
        return setIdLong(id);
    }

    @Override
    public RewardsViewModel id(CharSequence id) {
        return setIdText(id);
    }
}
