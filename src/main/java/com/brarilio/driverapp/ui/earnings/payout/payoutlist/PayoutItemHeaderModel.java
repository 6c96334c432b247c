/*
 * Binds a PayoutListItem.PayoutListDetailHeader onto a PayoutItemHeader that J creates in code, so
 * K throws rather than naming a layout. setData, through setData7, is the one required setter: it
 * refuses null and sets bit 0 of assignedFlags, and E throws when that bit is clear. G pushes the
 * data to the view, and H skips the push when a previous model of the same type holds equal data.
 * equals and hashCode combine data equality with the null-ness of the four listeners.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

import android.view.ViewGroup;

import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

import java.util.BitSet;

public class PayoutItemHeaderModel extends s<PayoutItemHeader> implements v<PayoutItemHeader>, PayoutItemHeaderModelBuilder {
    private h0<PayoutItemHeaderModel, PayoutItemHeader> boundListener;
    private j0<PayoutItemHeaderModel, PayoutItemHeader> unboundListener;
    private l0<PayoutItemHeaderModel, PayoutItemHeader> visibilityChangedListener;
    private k0<PayoutItemHeaderModel, PayoutItemHeader> visibilityStateChangedListener;
    private PayoutListItem.PayoutListDetailHeader data;
    /**
     * Bit 0 goes from clear to set on the first successful setData7 and is never cleared in this
     * class.
     */
    private final BitSet assignedFlags = new BitSet(1);

    @Override
    protected int K() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The null check comes first, so a rejected value sets no flag and leaves any earlier data in
     * place.
     */
    public PayoutItemHeaderModel setData7(PayoutListItem.PayoutListDetailHeader data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        this.assignedFlags.set(0);
        X();
        this.data = data;
        return this;
    }

    @Override
    public void G(PayoutItemHeader view) {
        super.G(view);
        view.setData(this.data);
    }

    /**
     * Runs super.E and F before the check; a header built with only setId throws
     * IllegalStateException here.
     */
    @Override
    public void E(n_2 target) {
        super.E(target);
        this.F(target);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    /**
     * When no bound listener is set, only d0 runs, with the same position.
     */
    @Override
    public void g(PayoutItemHeader view, int position) {
        if (this.boundListener != null) {
            this.boundListener.a(this, view, position);
        }

        this.d0("The model was changed during the bind call.", position);
    }

    @Override
    protected int O() {
        return 0;
    }

    /**
     * Always the whole totalSpanCount, e.g. 4 for a 4-span grid.
     */
    @Override
    public int N(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Each call makes a new view from the parent's context; -1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT, so the view fills the width and wraps its height.
     */
    @Override
    protected PayoutItemHeader J(ViewGroup parent) {
        PayoutItemHeader view = new PayoutItemHeader(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void B(u holder, PayoutItemHeader view, int position) {
        this.d0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public s R(long id) {
        this.setIdValue(id);
        return this;
    }

    public PayoutItemHeaderModel setIdValue(long id) {
        super.R(id);
        return this;
    }

    @Override
    public PayoutItemHeaderModelBuilder setId(CharSequence key) {
        this.setId5(key);
        return this;
    }

    public PayoutItemHeaderModel setId5(CharSequence key) {
        super.S(key);
        return this;
    }

    /**
     * With the listeners all null, this is h * 31^5 + d = h * 28629151 + d, wrapping on overflow;
     * null data contributes 0.
     */
    @Override
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31
                + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        return result + (this.data != null ? this.data.hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        } else if (!(object instanceof PayoutItemHeaderModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            PayoutItemHeaderModel other = (PayoutItemHeaderModel) object;
            boolean thisBoundNull;
            if (this.boundListener == null) {
                thisBoundNull = true;
            } else {
                thisBoundNull = false;
            }

            boolean otherBoundNull;
            if (other.boundListener == null) {
                otherBoundNull = true;
            } else {
                otherBoundNull = false;
            }

            if (thisBoundNull != otherBoundNull) {
                return false;
            } else if ((this.unboundListener == null) != (other.unboundListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
                return false;
            } else {
                // Null data equals only null data; otherwise equals on the header data decides the
                // whole result.
                boolean dataEqual;
                if (this.data != null) {
                    dataEqual = this.data.equals(other.data);
                } else {
                    dataEqual = result;
                    if (other.data != null) {
                        dataEqual = false;
                    }
                }

                return dataEqual;
            }
        }
    }

    /**
     * For a previous model of the same type: super.G, then setData only if the data changed, so
     * equal header data leaves the view showing what it already shows.
     */
    @Override
    public void H(PayoutItemHeader view, s previousModel) {
        if (!(previousModel instanceof PayoutItemHeaderModel)) {
            this.G(view);
        } else {
            PayoutItemHeaderModel other = (PayoutItemHeaderModel) previousModel;
            super.G(view);
            if (this.data != null) {
                if (!this.data.equals(other.data)) {
                    view.setData(this.data);
                }
            } else if (other.data != null) {
                view.setData(this.data);
            }

        }
    }

    /**
     * No view state is reset, so the view keeps the header data after c0.
     */
    @Override
    public void c0(PayoutItemHeader view) {
        super.c0(view);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, view);
        }

    }

    /**
     * Builder form of setData7; it returns the same instance through the interface type, and null
     * still throws IllegalArgumentException.
     */
    @Override
    public PayoutItemHeaderModelBuilder setData(PayoutListItem.PayoutListDetailHeader data) {
        this.setData7(data);
        return this;
    }

    @Override
    public String toString() {
        return "PayoutItemHeaderModel_{data_PayoutListDetailHeader=" + this.data + "}" + super.toString();
    }
}
