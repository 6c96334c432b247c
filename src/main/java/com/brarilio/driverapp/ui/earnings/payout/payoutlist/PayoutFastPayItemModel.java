/*
 * Carries an optional PayoutItemCallback for a PayoutFastPayItem view inflated from
 * R.layout.item_payout_fast_pay. The callback may be null and E does not check assignedFlags, so a
 * model with no callback set is valid and binds null. G hands the callback to the view, H does so
 * only when it switches between null and non-null, and c0 clears it from the view. equals and
 * hashCode look only at whether the callback and listeners are null, never at which instances they
 * hold.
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

public class PayoutFastPayItemModel extends s<PayoutFastPayItem> implements v<PayoutFastPayItem>, PayoutFastPayItemModelBuilder {
    private h0<PayoutFastPayItemModel, PayoutFastPayItem> boundListener;
    private j0<PayoutFastPayItemModel, PayoutFastPayItem> unboundListener;
    private l0<PayoutFastPayItemModel, PayoutFastPayItem> visibilityChangedListener;
    private k0<PayoutFastPayItemModel, PayoutFastPayItem> visibilityStateChangedListener;
    /**
     * Defaults to null, which is also what the view receives from G if setPayoutCallback is never
     * called.
     */
    private PayoutItemCallback payoutCallback = null;
    private final BitSet assignedFlags = new BitSet(1);

    @Override
    protected int K() {
        return R.layout.item_payout_fast_pay;
    }

    /**
     * Accepts null without any check, unlike the data setters of the other models; the flag and X
     * still run before the value is stored.
     */
    public PayoutFastPayItemModel setPayoutCallback2(PayoutItemCallback payoutCallback) {
        this.assignedFlags.set(0);
        X();
        this.payoutCallback = payoutCallback;
        return this;
    }

    @Override
    public void G(PayoutFastPayItem view) {
        super.G(view);
        view.setPayoutCallback(this.payoutCallback);
    }

    /**
     * No required-value check follows, so E succeeds whether or not a callback was set.
     */
    @Override
    public void E(n_2 target) {
        super.E(target);
        this.F(target);
    }

    @Override
    public void B(u holder, PayoutFastPayItem view, int position) {
        this.d0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void g(PayoutFastPayItem view, int position) {
        if (this.boundListener != null) {
            this.boundListener.a(this, view, position);
        }

        this.d0("The model was changed during the bind call.", position);
    }

    /**
     * Takes the full span count whatever the position, e.g. 3 of 3.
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

    public PayoutFastPayItemModel setIdValue(long id) {
        super.R(id);
        return this;
    }

    @Override
    public PayoutFastPayItemModelBuilder setId(CharSequence key) {
        this.setId3(key);
        return this;
    }

    public PayoutFastPayItemModel setId3(CharSequence key) {
        super.S(key);
        return this;
    }

    /**
     * With all listeners null, the result is h * 28629151 + (callback set ? 1 : 0), so two models
     * holding different non-null callbacks hash alike.
     */
    @Override
    public int hashCode() {
        return ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31
                + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.payoutCallback == null ? 0 : 1);
    }

    @Override
    public boolean equals(Object object) {
        boolean callbackMatches = false;
        boolean result;
        if (this == object) {
            result = true;
        } else {
            if (!(object instanceof PayoutFastPayItemModel)) {
                return false;
            }

            if (!super.equals(object)) {
                return false;
            }

            PayoutFastPayItemModel other = (PayoutFastPayItemModel) object;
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
            }

            if ((this.unboundListener == null) != (other.unboundListener == null)) {
                return false;
            }

            if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
                return false;
            }

            if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
                return false;
            }

            // Callbacks match when both are null or both are non-null; two models holding
            // different callback objects are therefore equal, so replacing one callback with
            // another does not by itself make the models differ.
            boolean thisCallbackNull = false;
            if (this.payoutCallback == null) {
                thisCallbackNull = true;
            }

            if (thisCallbackNull == (other.payoutCallback == null)) {
                callbackMatches = true;
            }

            result = callbackMatches;
            if (!callbackMatches) {
                return false;
            }
        }

        return result;
    }

    @Override
    public void H(PayoutFastPayItem view, s previousModel) {
        if (!(previousModel instanceof PayoutFastPayItemModel)) {
            this.G(view);
        } else {
            PayoutFastPayItemModel other = (PayoutFastPayItemModel) previousModel;
            super.G(view);
            // Only a change between set and unset rebinds the callback
            if ((this.payoutCallback == null) != (other.payoutCallback == null)) {
                view.setPayoutCallback(this.payoutCallback);
            }

        }
    }

    /**
     * The unbound listener runs before the callback is cleared, so it still sees the view with its
     * callback; afterwards the view holds null.
     */
    @Override
    public void c0(PayoutFastPayItem view) {
        super.c0(view);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, view);
        }

        view.setPayoutCallback((PayoutItemCallback) null);
    }

    /**
     * Builder entry point that returns the interface type but the same model, through
     * setPayoutCallback2.
     */
    @Override
    public PayoutFastPayItemModelBuilder setPayoutCallback(PayoutItemCallback payoutCallback) {
        this.setPayoutCallback2(payoutCallback);
        return this;
    }

    @Override
    public String toString() {
        return "PayoutFastPayItemModel_{payoutCallback_PayoutItemsEpoxyCallbacks=" + this.payoutCallback + "}" + super.toString();
    }
}
