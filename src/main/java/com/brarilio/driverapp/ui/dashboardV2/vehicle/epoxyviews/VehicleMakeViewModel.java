/*
 * Describes one vehicle make row for an Epoxy list. It keeps a required VehicleMake item and
 * optional VehicleListCallbacks, builds a VehicleMakeView in code and pushes both values to it on
 * bind. When it rebinds over an earlier model of the same class, it sends only what changed. Every
 * setter calls onMutation before writing, and equals and hashCode cover all fields so Epoxy can
 * diff rows and spot edits after add. unbind detaches the callbacks from the view.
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
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem.VehicleMake;

import java.util.BitSet;

public class VehicleMakeViewModel extends EpoxyModel<VehicleMakeView> implements GeneratedModel<VehicleMakeView>, VehicleMakeViewModelBuilder {
    // Bit 0: data set, bit 1: controller callbacks set
    private final BitSet assignedFields = new BitSet(2);
    /**
     * May be null; the setters accept it and addTo does not require it.
     */
    private VehicleListCallbacks controllerCallbacks;
    /**
     * Must be set before addTo; withData refuses null.
     */
    private VehicleMake data;
    /**
     * Optional listeners, compared only by presence in equals and hashCode.
     */
    private OnModelBoundListener<VehicleMakeViewModel, VehicleMakeView> onBindListener;
    private OnModelUnboundListener<VehicleMakeViewModel, VehicleMakeView> onUnbindListener;
    private OnModelVisibilityChangedListener<VehicleMakeViewModel, VehicleMakeView> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<VehicleMakeViewModel, VehicleMakeView> onVisibilityStateChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-field check follows super.addTo and the debug validation, so the exception
        // comes after the model has been passed to the controller.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected int getDefaultLayout() {
        // There is no layout resource because buildView creates the view; getViewType removes the
        // need for one.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Goes through withId, which calls super.id(long); having withId call this.id(long) instead would recurse
     * without end.
     */
    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override
    public VehicleMakeViewModel id(CharSequence key) {
        // Routes through withKey to the base id(key) and returns this as the subclass.
        withKey(key);
        return this;
    }

    public VehicleMakeViewModel withData(VehicleMake data) {
        // Null fails fast, before any bit or field is touched.
        if (data != null) {
            this.assignedFields.set(0);
            // Called ahead of the write so the base class may refuse changes to an already added
            // model.
            onMutation();
            this.data = data;
            return this;
        }
        throw new IllegalArgumentException("data cannot be null");
    }

    public VehicleMakeViewModel withControllerCallbacks(VehicleListCallbacks controllerCallbacks) {
        // Bit 1 is set even for null; addTo only checks bit 0.
        this.assignedFields.set(1);
        onMutation();
        this.controllerCallbacks = controllerCallbacks;
        return this;
    }

    @Override
    public void bind(VehicleMakeView object) {
        super.bind(object);
        // Full bind sets both values on the view, null callbacks included.
        object.setData(this.data);
        object.setVehicleMakeControllerCallbacks(this.controllerCallbacks);
    }

    @Override
    public void bind(VehicleMakeView object, EpoxyModel<?> previousModel) {
        // A previous model of any other type means a full bind.
        if (!(previousModel instanceof VehicleMakeViewModel)) {
            bind(object);
            return;
        }
        VehicleMakeViewModel that = (VehicleMakeViewModel) previousModel;
        super.bind(object);
        VehicleMake vehicleMake = this.data;
        // setData runs only when the data changed under equals; two nulls count as unchanged.
        if (vehicleMake != null) {
            if (!vehicleMake.equals(that.data)) {
                object.setData(this.data);
            }
        } else if (that.data != null) {
            object.setData(this.data);
        }
        // Callbacks are only compared by presence, not by value
        if ((this.controllerCallbacks == null) != (that.controllerCallbacks == null)) {
            // So switching from callbacks A to B, both non-null, leaves A on the view; only a
            // change from null to non-null, or back, is pushed.
            object.setVehicleMakeControllerCallbacks(this.controllerCallbacks);
        }
    }

    @Override
    public void handlePostBind(VehicleMakeView view, int position) {
        // Local copy, checked for null before the call.
        OnModelBoundListener<VehicleMakeViewModel, VehicleMakeView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Runs after the listener, so a model changed inside it is detected.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, VehicleMakeView view, int position) {
        // Ensures the model still matches its state at add time before binding begins.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(VehicleMakeView view) {
        super.unbind(view);
        OnModelUnboundListener<VehicleMakeViewModel, VehicleMakeView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        // Runs after the unbind listener and drops the callbacks, so a recycled view keeps no
        // reference to them.
        view.setVehicleMakeControllerCallbacks(null);
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Epoxy passes the total span count first; returning it gives the row the full width.
        return width;
    }

    @Override
    public VehicleMakeView buildView(ViewGroup parent) {
        VehicleMakeView view = new VehicleMakeView(parent.getContext());
        // MATCH_PARENT (-1) width, WRAP_CONTENT (-2) height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VehicleMakeViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        VehicleMakeViewModel that = (VehicleMakeViewModel) other;
        // Listener and callback fields compare only by whether they are null, so distinct non-null
        // values still match.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        VehicleMake vehicleMake = this.data;
        // Two null data values match, one null fails, otherwise VehicleMake.equals decides.
        if (vehicleMake != null) {
            if (!vehicleMake.equals(that.data)) {
                return false;
            }
        } else if (that.data != null) {
            return false;
        }
        if ((this.controllerCallbacks == null) != (that.controllerCallbacks == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mirrors equals: each presence flag is 1 or 0, data uses its own hashCode, and
        // int overflow wraps. Example: base hash 2, with all optional fields and the data null,
        // gives 2 * 31^6 = 1775007362.
        int result = ((((super.hashCode() * 31 + (this.onBindListener != null ? 1 : 0)) * 31 + (this.onUnbindListener != null ? 1 : 0)) * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        VehicleMake vehicleMake = this.data;
        return (result + (vehicleMake != null ? vehicleMake.hashCode() : 0)) * 31 + (this.controllerCallbacks == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // Data and callbacks first, then the base class text after the closing brace.
        return "VehicleMakeViewModel_{data_VehicleMake=" + this.data + ", vehicleMakeControllerCallbacks_VehicleSelectionControllerCallbacks=" + this.controllerCallbacks + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Fixed type value in place of a layout id, since getDefaultLayout throws.
        return 0;
    }

    public VehicleMakeViewModel withId(long id) {
        // Returns this as VehicleMakeViewModel, keeping the subclass setters available when
        // chaining.
        super.id(id);
        return this;
    }

    /**
     * Must call super.id(key); id(key) reaches the base class only through here.
     */
    public VehicleMakeViewModel withKey(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VehicleMakeViewModel data(VehicleMake vehicleMake) {
        // Builder form of withData; null still throws.
        withData(vehicleMake);
        return this;
    }

    @Override
    public VehicleMakeViewModel controllerCallbacks(VehicleListCallbacks vehicleListCallbacks) {
        // Builder form of withControllerCallbacks; null is allowed.
        withControllerCallbacks(vehicleListCallbacks);
        return this;
    }
}
