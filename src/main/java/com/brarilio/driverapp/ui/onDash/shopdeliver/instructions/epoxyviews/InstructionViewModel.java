package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstruction;

import java.util.BitSet;

/**
 * Model for one InstructionView built in code, not from a layout. Data is required and compared by
 * value; listeners are compared only by presence.
 */
public class InstructionViewModel extends s<InstructionView> implements v<InstructionView>, InstructionViewModelBuilder {
    private h0<InstructionViewModel, InstructionView> boundListener;
    private j0<InstructionViewModel, InstructionView> unboundListener;
    private l0<InstructionViewModel, InstructionView> visibilityStateChangedListener;
    private k0<InstructionViewModel, InstructionView> visibilityChangedListener;
    private ShopInstruction.Instruction data;
    // Bit 0 is set once the required data attribute has been assigned.
    private final BitSet assignedAttributes = new BitSet(1);

    /**
     * Throws if data() was never called, so a model without data fails here rather than later,
     * when G would pass null to setData.
     */
    @Override
    public void E(n_2 controller) {
        super.E(controller);
        F(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    /**
     * Always throws, because J creates the view in code and there is no layout resource id to
     * return.
     */
    @Override
    protected int K() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Goes through id(long), which calls super.R, so this override does not call itself.
     */
    @Override
    public s R(long id) {
        id(id);
        return this;
    }

    @Override
    public InstructionViewModelBuilder withStringId(CharSequence id) {
        id(id);
        return this;
    }

    /**
     * Sets data on every call. H instead sets it only when data differs from the previous model.
     */
    @Override
    public void G(InstructionView view) {
        super.G(view);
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
        // Listeners count only by being null or not, so two models with different non-null
        // listeners can still be equal.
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
        return true;
    }

    /**
     * If the previous model is another class, this falls back to the full G. Otherwise only
     * changed data reaches the view.
     */
    @Override
    public void H(InstructionView view, s previousModel) {
        if (!(previousModel instanceof InstructionViewModel)) {
            G(view);
            return;
        }
        InstructionViewModel that = (InstructionViewModel) previousModel;
        // This calls super.G, not this class's G, so the data is not set on the view twice.
        super.G(view);
        if (data != null ? !data.equals(that.data) : that.data != null) {
            view.setData(data);
        }
    }

    @Override
    protected InstructionView J(ViewGroup parent) {
        InstructionView v = new InstructionView(parent.getContext());
        // Full parent width, height from content; margin params leave room for margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Null is rejected, so once bit 0 is set data is never null.
     */
    public InstructionViewModel data(ShopInstruction.Instruction data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        X();
        this.data = data;
        return this;
    }

    /**
     * Mirrors equals: each listener adds only 1 or 0 for presence, and data adds its own hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public void g(InstructionView view, int position) {
        h0<InstructionViewModel, InstructionView> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, view, position);
        }
        d0("The model was changed during the bind call.", position);
    }

    @Override
    public void B(u holder, InstructionView view, int position) {
        d0("The model was changed between being added to the controller and being bound.", position);
    }

    public InstructionViewModel id(long id) {
        super.R(id);
        return this;
    }

    public InstructionViewModel id(CharSequence id) {
        super.S(id);
        return this;
    }

    @Override
    public void c0(InstructionView view) {
        super.c0(view);
        j0<InstructionViewModel, InstructionView> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, view);
        }
    }

    @Override
    public InstructionViewModelBuilder withData(ShopInstruction.Instruction data) {
        data(data);
        return this;
    }

    @Override
    public String toString() {
        return "InstructionViewModel_{data_Instruction=" + data + "}" + super.toString();
    }

    /**
     * Always takes the whole row, e.g. with 4 total spans it returns 4 at any position.
     */
    @Override
    public int N(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int O() {
        return 0;
    }
}
