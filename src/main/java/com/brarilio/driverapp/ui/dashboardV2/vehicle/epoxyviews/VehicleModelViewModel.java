/*
 * Describes one full-width row in an Epoxy list that shows a VehicleItem.VehicleModel through a
 * VehicleModelView built in code. Builder-style setters record each value and call onMutation,
 * addTo refuses a model whose data was never set, and bind pushes data and the
 * VehicleListCallbacks into the view. When Epoxy rebinds against a previous model of this class,
 * only changed values are pushed. Equality and hashing compare data by value, but compare the
 * callbacks and the four lifecycle listeners only by whether they are null.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleListCallbacks;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem;

import java.util.BitSet;

public class VehicleModelViewModel extends EpoxyModel<VehicleModelView>
        implements GeneratedModel<VehicleModelView>, VehicleModelViewModelBuilder {
    private OnModelBoundListener<VehicleModelViewModel, VehicleModelView> onBindListener;
    private OnModelUnboundListener<VehicleModelViewModel, VehicleModelView> onUnbindListener;
    private OnModelVisibilityChangedListener<VehicleModelViewModel, VehicleModelView> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<VehicleModelViewModel, VehicleModelView> onVisibilityStateChangedListener;
    // Bit 0: data set, bit 1: controller callbacks set
    private final BitSet setFlags = new BitSet(2);

    private VehicleItem.VehicleModel data;
    private VehicleListCallbacks vehicleModelControllerCallbacks;

    /**
     * The data check runs after the model has been added and validated, so a missing data value
     * fails with IllegalStateException while the controller builds its models, not later at bind.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    /**
     * Views come from buildView, so there is no layout resource and any call here throws.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    public VehicleModelViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VehicleModelViewModel id(CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public void bind(VehicleModelView view) {
        super.bind(view);
        view.setData(data);
        view.setVehicleModelControllerCallbacks(vehicleModelControllerCallbacks);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VehicleModelViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VehicleModelViewModel that = (VehicleModelViewModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((vehicleModelControllerCallbacks == null) != (that.vehicleModelControllerCallbacks == null)) {
            return false;
        }
        return true;
    }

    /**
     * Partial rebind: a previous model of another type falls back to a full bind; otherwise data
     * is pushed only when it differs by equals, and callbacks only when one side is null and the
     * other is not, so one non-null callbacks object replacing another is not pushed here.
     */
    @Override
    public void bind(VehicleModelView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof VehicleModelViewModel)) {
            bind(view);
            return;
        }
        VehicleModelViewModel that = (VehicleModelViewModel) previousModel;
        super.bind(view);
        if (data != null ? !data.equals(that.data) : that.data != null) {
            view.setData(data);
        }
        if ((vehicleModelControllerCallbacks == null) != (that.vehicleModelControllerCallbacks == null)) {
            view.setVehicleModelControllerCallbacks(vehicleModelControllerCallbacks);
        }
    }


    /**
     * The row spans the parent's full width and wraps its content height; MarginLayoutParams lets
     * margins be set on it.
     */
    @Override
    public VehicleModelView buildView(ViewGroup parent) {
        VehicleModelView v = new VehicleModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }


    /**
     * Null is rejected with IllegalArgumentException before any state changes; onMutation runs
     * before the assignment so Epoxy can reject a change made after the model was added.
     */
    @Override
    public VehicleModelViewModel data(VehicleItem.VehicleModel data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        setFlags.set(0);
        this.onMutation();
        this.data = data;
        return this;
    }

    /**
     * Mirrors equals: each listener and the callbacks add 1 or 0 by presence, data adds its own
     * hash, each folded in with the multiply-by-31 step, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (vehicleModelControllerCallbacks != null ? 1 : 0);
        return result;
    }

    /**
     * The bound listener runs first, then the model's state is checked against its state when
     * added, so a change made during the listener's call is caught here.
     */
    @Override
    public void handlePostBind(VehicleModelView view, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, view, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Compares the model's current state with its state at addTo, catching changes made between
     * being added and being bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, VehicleModelView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }



    /**
     * The callbacks are cleared after the unbind listener runs, so a recycled view keeps no
     * reference to this row's callbacks; data stays on the view.
     */
    @Override
    public void unbind(VehicleModelView view) {
        super.unbind(view);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, view);
        }
        view.setVehicleModelControllerCallbacks(null);
    }

    /**
     * Unlike data, null is accepted; bit 1 records the call, but addTo does not require it.
     */
    public VehicleModelViewModel vehicleModelControllerCallbacks(VehicleListCallbacks vehicleModelControllerCallbacks) {
        setFlags.set(1);
        this.onMutation();
        this.vehicleModelControllerCallbacks = vehicleModelControllerCallbacks;
        return this;
    }

    @Override
    public String toString() {
        return "VehicleModelViewModel_{"
                + "data_VehicleModel="
                + data
                + ", vehicleModelControllerCallbacks_VehicleSelectionControllerCallbacks="
                + vehicleModelControllerCallbacks
                + "}"
                + super.toString();
    }

    /**
     * Takes every span, so in a grid the row fills the whole width.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }


    /**
     * getDefaultLayout throws, so the view type cannot come from a layout; every instance of this
     * model shares type 0.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Alias that routes through vehicleModelControllerCallbacks, so the set-flag and onMutation
     * steps still run.
     */
    @Override
    public VehicleModelViewModel controllerCallbacks(VehicleListCallbacks vehicleModelControllerCallbacks) {
        this.vehicleModelControllerCallbacks(vehicleModelControllerCallbacks);
        return this;
    }
}
