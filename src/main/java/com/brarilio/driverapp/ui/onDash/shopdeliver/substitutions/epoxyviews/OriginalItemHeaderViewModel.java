package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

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

/**
 * Model for the view {@link OriginalItemHeaderView}.
 */
public class OriginalItemHeaderViewModel extends s<OriginalItemHeaderView>
        implements v<OriginalItemHeaderView>, PlainTextModelBuilder {
    /**
     * The four callbacks take part in equals and hashCode only by whether they are set, never by
     * which instance is held.
     */
    private h0<OriginalItemHeaderViewModel, OriginalItemHeaderView> bindCallback;
    private j0<OriginalItemHeaderViewModel, OriginalItemHeaderView> attachCallback;
    private l0<OriginalItemHeaderViewModel, OriginalItemHeaderView> detachCallback;
    private k0<OriginalItemHeaderViewModel, OriginalItemHeaderView> visibilityCallback;

    public OriginalItemHeaderViewModel() {
        super();
        new BitSet(0);
    }

    @Override
    public void E(n_2 controller) {
        super.E(controller);
        F(controller);
    }

    @Override
    protected int K() {
        // The view is built in code by J, so there is no layout resource and this throws instead
        // of returning an id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public s R(long id) {
        setId(id);
        return this;
    }

    @Override
    public void G(OriginalItemHeaderView object) {
        super.G(object);
    }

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
        // Two models that each hold a bind callback are equal even when the callbacks differ; only
        // null versus non-null counts.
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

    @Override
    public void H(OriginalItemHeaderView object, s previousModel) {
        // A previous model of another type leaves nothing to compare against, so this falls back
        // to a full bind through G.
        if (!(previousModel instanceof OriginalItemHeaderViewModel)) {
            G(object);
            return;
        }
        OriginalItemHeaderViewModel that = (OriginalItemHeaderViewModel) previousModel;
        super.G(object);
    }

    @Override
    protected OriginalItemHeaderView J(ViewGroup parent) {
        OriginalItemHeaderView view = new OriginalItemHeaderView(parent.getContext());
        // Without a layout resource nothing else supplies layout params, so the row takes the
        // parent's full width and wraps its content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void g(OriginalItemHeaderView object, int position) {
        h0<OriginalItemHeaderViewModel, OriginalItemHeaderView> bindCallback = this.bindCallback;
        if (bindCallback != null) {
            bindCallback.a(this, object, position);
        }
        // This check runs after the bind callback, so any change the callback makes to this model
        // is reported with this message.
        d0("The model was changed during the bind call.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This mirrors equals: each callback adds 1 when set and 0 when null, so equal models get
        // equal hash codes.
        result = 31 * result + (bindCallback != null ? 1 : 0);
        result = 31 * result + (attachCallback != null ? 1 : 0);
        result = 31 * result + (detachCallback != null ? 1 : 0);
        result = 31 * result + (visibilityCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public void B(u holder, OriginalItemHeaderView object, int position) {
        d0("The model was changed between being added to the controller and being bound.", position);
    }

    public OriginalItemHeaderViewModel setId(long id) {
        super.R(id);
        return this;
    }

    public OriginalItemHeaderViewModel setTitle(CharSequence title) {
        super.S(title);
        return this;
    }

    @Override
    public void c0(OriginalItemHeaderView object) {
        super.c0(object);
        j0<OriginalItemHeaderViewModel, OriginalItemHeaderView> attachCallback = this.attachCallback;
        if (attachCallback != null) {
            attachCallback.a(this, object);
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

    @Override
    public int N(int width, int height, int position) {
        return width;
    }

    @Override
    protected int O() {
        return 0;
    }
}
