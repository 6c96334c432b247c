/*
 * Epoxy model that shows one ShopInstruction.Instruction in an InstructionView built in code
 * rather than inflated from a layout. A caller sets data and an id through the chained setters or
 * the InstructionViewModelBuilder methods, then adds the model to an EpoxyController. addTo
 * refuses a model whose data was never set. On bind the data is pushed into the view, and when a
 * view is rebound from an earlier model of this type, the data is pushed only if it changed.
 * equals and hashCode decide whether models differ, and the pre-bind and post-bind hooks check
 * that the model was not changed after being added.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstruction;

import java.util.BitSet;

public class InstructionViewModel extends EpoxyModel<InstructionView> implements GeneratedModel<InstructionView>, InstructionViewModelBuilder {
    /**
     * Listeners count in equals and hashCode only by whether they are set, so replacing one
     * listener with another leaves the model unchanged.
     */
    private OnModelBoundListener<InstructionViewModel, InstructionView> boundListener;
    private OnModelUnboundListener<InstructionViewModel, InstructionView> unboundListener;
    private OnModelVisibilityStateChangedListener<InstructionViewModel, InstructionView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<InstructionViewModel, InstructionView> visibilityChangedListener;
    private ShopInstruction.Instruction data;
    // Bit 0 is set once the required data attribute has been assigned.
    private final BitSet assignedAttributes = new BitSet(1);

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after super.addTo, so a model without data is already in the controller
        // when the exception is thrown.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Views are created in buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public InstructionViewModelBuilder withStringId(CharSequence id) {
        // Builder form of id(CharSequence). It returns the builder type so callers holding only
        // the interface can keep chaining.
        id(id);
        return this;
    }

    @Override
    public void bind(InstructionView view) {
        super.bind(view);
        // data is non-null here for any model that was added, because addTo rejects a model
        // without data and the data setter rejects null.
        view.setData(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstructionViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InstructionViewModel that = (InstructionViewModel) o;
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
        // Instruction equality decides whether two models differ, so ShopInstruction.Instruction
        // needs equals consistent with its hashCode.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return true;
    }

    @Override
    public void bind(InstructionView view, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so the view gets a
        // full bind.
        if (!(previousModel instanceof InstructionViewModel)) {
            bind(view);
            return;
        }
        InstructionViewModel that = (InstructionViewModel) previousModel;
        // This calls super.bind, not this class's bind, so the data is not set on the view twice.
        super.bind(view);
        // Example: a view that showed instruction A, rebound with a model holding an equal A,
        // skips setData; a model holding B calls it.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            view.setData(data);
        }
    }

    @Override
    public InstructionView buildView(ViewGroup parent) {
        InstructionView v = new InstructionView(parent.getContext());
        // The view fills the parent's width, and its height wraps its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public InstructionViewModel data(ShopInstruction.Instruction data) {
        // Null is refused here, so the required-data check in addTo is the only way to catch a
        // model that lacks data.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        // onMutation runs before the assignment, so if Epoxy's mutation check throws, the old data
        // stays in place.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 by presence and data adds its own hash, so
        // equal models get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(InstructionView view, int position) {
        OnModelBoundListener<InstructionViewModel, InstructionView> listener = this.boundListener;
        if (listener != null) {
            // The listener runs before the validation, so a bound listener that changes this model
            // makes the check below fail.
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, InstructionView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public InstructionViewModel id(long id) {
        super.id(id);
        return this;
    }

    public InstructionViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(InstructionView view) {
        super.unbind(view);
        // The unbound listener, if any, is told only after Epoxy's own unbind work.
        OnModelUnboundListener<InstructionViewModel, InstructionView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    @Override
    public InstructionViewModelBuilder withData(ShopInstruction.Instruction data) {
        // Builder form of data, with the same null check and required-attribute marking.
        data(data);
        return this;
    }

    @Override
    public String toString() {
        return "InstructionViewModel_{data_Instruction=" + data + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Every item fills a whole row: with 3 spans in total this returns 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed view type means the type is never looked up through getDefaultLayout, which
        // throws.
        return 0;
    }
}
