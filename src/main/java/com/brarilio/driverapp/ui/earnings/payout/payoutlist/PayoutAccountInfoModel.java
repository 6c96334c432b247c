/*
 * Holds a PayoutListItem.PayoutAccountInfo and pushes it onto a PayoutAccountInfo view inflated
 * from R.layout.item_payout_info. setData, through setData6, stores the value and sets bit 0 of
 * assignedFlags; E throws if that bit is clear, so setData must be called before E. G copies the
 * data to a view, while H compares against the previous model and calls the view's setData only
 * when the data differs. equals and hashCode cover the data plus only the null-ness of the four
 * listeners.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;
import com.brarilio.driverapp.R;

import java.util.BitSet;

public class PayoutAccountInfoModel extends s<PayoutAccountInfo> implements v<PayoutAccountInfo>, PayoutAccountInfoModelBuilder {
    /**
     * Listeners count in equals and hashCode only by whether they are null, not by which instance
     * they hold.
     */
    private h0<PayoutAccountInfoModel, PayoutAccountInfo> boundListener;
    private j0<PayoutAccountInfoModel, PayoutAccountInfo> unboundListener;
    private l0<PayoutAccountInfoModel, PayoutAccountInfo> visibilityChangedListener;
    private k0<PayoutAccountInfoModel, PayoutAccountInfo> visibilityStateChangedListener;
    private PayoutListItem.PayoutAccountInfo data;
    /**
     * Bit 0 records that setData6 has succeeded; a model never given data keeps it clear and fails
     * in E.
     */
    private final BitSet assignedFlags = new BitSet(1);

    @Override
    protected int K() {
        return R.layout.item_payout_info;
    }

    /**
     * Null is rejected before the flag is set or X is called, so a failed call leaves the model as
     * it was.
     */
    public PayoutAccountInfoModel setData6(PayoutListItem.PayoutAccountInfo data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        this.assignedFlags.set(0);
        X();
        this.data = data;
        return this;
    }

    @Override
    public void G(PayoutAccountInfo view) {
        super.G(view);
        view.setData(this.data);
    }

    /**
     * super.E and F run before the flag check; a model built with only setId reaches this point
     * and throws IllegalStateException.
     */
    @Override
    public void E(n_2 target) {
        super.E(target);
        this.F(target);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public void B(u holder, PayoutAccountInfo view, int position) {
        this.d0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional; when it is null, only d0 runs with the given position.
     */
    @Override
    public void g(PayoutAccountInfo view, int position) {
        if (this.boundListener != null) {
            this.boundListener.a(this, view, position);
        }

        this.d0("The model was changed during the bind call.", position);
    }

    /**
     * Returns totalSpanCount regardless of position or itemCount, so in a grid of 4 spans this
     * item takes all 4.
     */
    @Override
    public int N(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public s R(long id) {
        this.setIdValue(id);
        return this;
    }

    public PayoutAccountInfoModel setIdValue(long id) {
        super.R(id);
        return this;
    }

    @Override
    public PayoutAccountInfoModelBuilder setId(CharSequence key) {
        this.setId2(key);
        return this;
    }

    public PayoutAccountInfoModel setId2(CharSequence key) {
        super.S(key);
        return this;
    }

    @Override
    public PayoutAccountInfoModelBuilder setData(PayoutListItem.PayoutAccountInfo data) {
        this.setData6(data);
        return this;
    }

    /**
     * With all four listeners null, the result is super.hashCode() * 31^5 + the data hash, that is
     * h * 28629151 + d, in wrapping int arithmetic; null data adds 0.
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
        } else if (!(object instanceof PayoutAccountInfoModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            PayoutAccountInfoModel other = (PayoutAccountInfoModel) object;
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
                // Null data matches only null data: result is still true here, so two models
                // without data compare equal, while null against a set value gives false.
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
     * A previous model of another type gets a full G; otherwise super.G runs and the view's
     * setData is called only when the data differs, so unchanged account info skips the call.
     */
    @Override
    public void H(PayoutAccountInfo view, s previousModel) {
        if (!(previousModel instanceof PayoutAccountInfoModel)) {
            this.G(view);
        } else {
            PayoutAccountInfoModel other = (PayoutAccountInfoModel) previousModel;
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
     * Nothing is cleared on the view here, so it keeps its last data after c0.
     */
    @Override
    public void c0(PayoutAccountInfo view) {
        super.c0(view);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, view);
        }

    }

    @Override
    public String toString() {
        return "PayoutAccountInfoModel_{data_PayoutAccountInfo=" + this.data + "}" + super.toString();
    }
}
