/*
 * Binds a PayoutListItem.PayoutItemInformation and an optional click callback onto a
 * PayoutItemDetail that J builds in code instead of from a layout, and K throws rather than naming
 * one. Two flag bits track the setters, but E insists only on the data bit, so setData must run
 * before E while the callback may stay null. G sets both values; H re-sends the data only when it
 * differs and the callback only when its null-ness changes; c0 clears the callback. equals and
 * hashCode use data equality plus the null-ness of the callback and listeners.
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

public class PayoutItemDetailModel extends s<PayoutItemDetail> implements v<PayoutItemDetail>, PayoutItemDetailModelBuilder {
    private h0<PayoutItemDetailModel, PayoutItemDetail> boundListener;
    private j0<PayoutItemDetailModel, PayoutItemDetail> unboundListener;
    private l0<PayoutItemDetailModel, PayoutItemDetail> visibilityChangedListener;
    private k0<PayoutItemDetailModel, PayoutItemDetail> visibilityStateChangedListener;
    private PayoutListItem.PayoutItemInformation data;
    /**
     * Null by default; the view gets null from G when no callback was set.
     */
    private PayoutItemCallback payoutItemClickedCallback = null;
    /**
     * Bit 0 is set by setData2 and bit 1 by setPayoutItemClickedCallback2; only bit 0 is checked,
     * in E.
     */
    private final BitSet assignedFlags = new BitSet(2);

    @Override
    protected int K() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Rejects null before touching the flags or calling X, so a failed call changes nothing.
     */
    public PayoutItemDetailModel setData2(PayoutListItem.PayoutItemInformation data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        this.assignedFlags.set(0);
        X();
        this.data = data;
        return this;
    }

    @Override
    public void G(PayoutItemDetail view) {
        super.G(view);
        view.setData(this.data);
        view.setPayoutItemClickedCallback(this.payoutItemClickedCallback);
    }

    /**
     * Throws IllegalStateException after super.E and F when setData was never called; a model
     * given only a callback fails here.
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
    public void g(PayoutItemDetail view, int position) {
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
     * Returns totalSpanCount for every position, so with 2 spans the item uses both.
     */
    @Override
    public int N(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Creates the view from the parent's context; -1 and -2 are the platform's MATCH_PARENT and
     * WRAP_CONTENT, so the row spans the parent's width and takes its content's height.
     */
    @Override
    protected PayoutItemDetail J(ViewGroup parent) {
        PayoutItemDetail view = new PayoutItemDetail(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void B(u holder, PayoutItemDetail view, int position) {
        this.d0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public s R(long id) {
        this.setIdValue(id);
        return this;
    }

    public PayoutItemDetailModel setIdValue(long id) {
        super.R(id);
        return this;
    }

    @Override
    public PayoutItemDetailModelBuilder setId(CharSequence key) {
        this.setId4(key);
        return this;
    }

    public PayoutItemDetailModel setId4(CharSequence key) {
        super.S(key);
        return this;
    }

    /**
     * With all listeners null this is (h * 28629151 + d) * 31 + c, that is h * 887503681 + d * 31
     * + c, where c is 1 if a callback is set and 0 otherwise, all in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31
                + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        return (result + (this.data != null ? this.data.hashCode() : 0)) * 31 + (this.payoutItemClickedCallback == null ? 0 : 1);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        } else if (!(object instanceof PayoutItemDetailModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            PayoutItemDetailModel other = (PayoutItemDetailModel) object;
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
                // The data are compared with equals, and two null data count as equal because
                // result still holds true.
                boolean dataEqual;
                if (this.data != null) {
                    dataEqual = this.data.equals(other.data);
                } else {
                    dataEqual = result;
                    if (other.data != null) {
                        dataEqual = false;
                    }
                }

                if (!dataEqual) {
                    return false;
                } else {
                    boolean thisCallbackNull;
                    if (this.payoutItemClickedCallback == null) {
                        thisCallbackNull = true;
                    } else {
                        thisCallbackNull = false;
                    }

                    // Only the null-ness of the callback matters, so two models whose callbacks
                    // are distinct non-null objects pass this step.
                    boolean callbackMatches;
                    if (thisCallbackNull == (other.payoutItemClickedCallback == null)) {
                        callbackMatches = result;
                    } else {
                        callbackMatches = false;
                    }

                    return callbackMatches;
                }
            }
        }
    }

    /**
     * Against a previous model of another type, G rebinds everything; otherwise, for example,
     * unchanged data and a callback that stays non-null lead to no setter calls on the view beyond
     * super.G.
     */
    @Override
    public void H(PayoutItemDetail view, s previousModel) {
        if (!(previousModel instanceof PayoutItemDetailModel)) {
            this.G(view);
        } else {
            PayoutItemDetailModel other = (PayoutItemDetailModel) previousModel;
            super.G(view);
            if (this.data != null) {
                if (!this.data.equals(other.data)) {
                    view.setData(this.data);
                }
            } else if (other.data != null) {
                view.setData(this.data);
            }

            // Only a change between set and unset rebinds the callback
            if ((this.payoutItemClickedCallback == null) != (other.payoutItemClickedCallback == null)) {
                view.setPayoutItemClickedCallback(this.payoutItemClickedCallback);
            }

        }
    }

    public PayoutItemDetailModel setPayoutItemClickedCallback2(PayoutItemCallback payoutItemClickedCallback) {
        this.assignedFlags.set(1);
        X();
        this.payoutItemClickedCallback = payoutItemClickedCallback;
        return this;
    }

    /**
     * Clears the callback after the unbound listener runs; the data stays on the view.
     */
    @Override
    public void c0(PayoutItemDetail view) {
        super.c0(view);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, view);
        }

        view.setPayoutItemClickedCallback((PayoutItemCallback) null);
    }

    @Override
    public PayoutItemDetailModelBuilder setData(PayoutListItem.PayoutItemInformation data) {
        this.setData2(data);
        return this;
    }

    /**
     * Builder entry point that accepts null and forwards to setPayoutItemClickedCallback2,
     * returning this same model.
     */
    @Override
    public PayoutItemDetailModelBuilder setPayoutItemClickedCallback(PayoutItemCallback payoutItemClickedCallback) {
        this.setPayoutItemClickedCallback2(payoutItemClickedCallback);
        return this;
    }

    @Override
    public String toString() {
        return "PayoutItemDetailModel_{data_PayoutItemInformation=" + this.data + ", payoutItemClickedCallback_PayoutItemsEpoxyCallbacks=" + this.payoutItemClickedCallback + "}" + super.toString();
    }
}
