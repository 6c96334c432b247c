/*
 * Describes a vehicle make header row for an Epoxy list. It carries one required VehicleMakeHeader
 * item, creates a VehicleMakeHeaderView in code and copies the item onto it when bound. withData
 * calls onMutation before storing. equals and hashCode cover the data and the presence of each
 * listener, so Epoxy can diff models and catch changes after the model is added. The row has no
 * callbacks, so unbind only notifies the optional listener.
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
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem.VehicleMakeHeader;

import java.util.BitSet;

public class VehicleMakeHeaderViewModel extends EpoxyModel<VehicleMakeHeaderView> implements GeneratedModel<VehicleMakeHeaderView>, VehicleMakeHeaderViewModelBuilder {
    // Bit 0: data set
    private final BitSet assignedFields = new BitSet(1);
    /**
     * Required; set only through withData or data, which reject null.
     */
    private VehicleMakeHeader data;
    /**
     * Optional listeners; only whether each is null affects equals and hashCode.
     */
    private OnModelBoundListener<VehicleMakeHeaderViewModel, VehicleMakeHeaderView> onBindListener;
    private OnModelUnboundListener<VehicleMakeHeaderViewModel, VehicleMakeHeaderView> onUnbindListener;
    private OnModelVisibilityChangedListener<VehicleMakeHeaderViewModel, VehicleMakeHeaderView> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<VehicleMakeHeaderViewModel, VehicleMakeHeaderView> onVisibilityStateChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after super.addTo and the debug validation, so a model without data throws only
        // once it has been handed to the controller.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout id to return; getViewType
        // supplies the type instead.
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
    public VehicleMakeHeaderViewModel id(CharSequence key) {
        // Goes through withKey to super.id(key) and returns this as the subclass type.
        withKey(key);
        return this;
    }

    public VehicleMakeHeaderViewModel withData(VehicleMakeHeader data) {
        // A null argument throws before the bit or the field changes, leaving the model untouched.
        if (data != null) {
            this.assignedFields.set(0);
            // Precedes the assignment so the base class can reject edits to a model that is
            // already in a controller.
            onMutation();
            this.data = data;
            return this;
        }
        throw new IllegalArgumentException("data cannot be null");
    }

    @Override
    public void bind(VehicleMakeHeaderView object) {
        super.bind(object);
        // Full bind: always pushes data, whatever the view showed before.
        object.setData(this.data);
    }

    @Override
    public void bind(VehicleMakeHeaderView object, EpoxyModel<?> previousModel) {
        // Without a previous model of the same type nothing can be compared, so this falls back to
        // the full bind.
        if (!(previousModel instanceof VehicleMakeHeaderViewModel)) {
            bind(object);
            return;
        }
        VehicleMakeHeaderViewModel that = (VehicleMakeHeaderViewModel) previousModel;
        super.bind(object);
        VehicleMakeHeader vehicleMakeHeader = this.data;
        // setData is skipped only when the data matches the previous model's under equals, or both
        // are null. For example, header A followed by A skips the call, while A followed by B, or
        // null followed by A, pushes it.
        if (vehicleMakeHeader != null) {
            if (!vehicleMakeHeader.equals(that.data)) {
                object.setData(this.data);
            }
        } else if (that.data != null) {
            object.setData(this.data);
        }
    }

    @Override
    public void handlePostBind(VehicleMakeHeaderView view, int position) {
        // Read once into a local before the null check.
        OnModelBoundListener<VehicleMakeHeaderViewModel, VehicleMakeHeaderView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Runs after the listener, so a listener that alters the model fails this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, VehicleMakeHeaderView view, int position) {
        // Compares the current state with what was recorded at add time, before the view is bound.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(VehicleMakeHeaderView view) {
        super.unbind(view);
        // No view fields are cleared here because this row has no callbacks; only the unbind
        // listener, if set, is told.
        OnModelUnboundListener<VehicleMakeHeaderViewModel, VehicleMakeHeaderView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // The first argument is Epoxy's total span count, so returning it makes the header fill
        // the whole row.
        return width;
    }

    @Override
    public VehicleMakeHeaderView buildView(ViewGroup parent) {
        VehicleMakeHeaderView view = new VehicleMakeHeaderView(parent.getContext());
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VehicleMakeHeaderViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        VehicleMakeHeaderViewModel that = (VehicleMakeHeaderViewModel) other;
        // Listeners count only by presence, so any two non-null listeners match.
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
        VehicleMakeHeader vehicleMakeHeader = this.data;
        // Null-safe: two nulls match, one null fails, otherwise VehicleMakeHeader.equals decides.
        if (vehicleMakeHeader != null) {
            if (!vehicleMakeHeader.equals(that.data)) {
                return false;
            }
        } else if (that.data != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener flag adds 1 or 0 before the next multiply by 31, and int overflow wraps.
        // Example: base hash 1, no listeners and null data give 31^5 = 28629151. The data hash
        // must follow VehicleMakeHeader.equals for equal models to hash alike.
        int result = ((((super.hashCode() * 31 + (this.onBindListener != null ? 1 : 0)) * 31 + (this.onUnbindListener != null ? 1 : 0)) * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.onVisibilityChangedListener == null ? 0 : 1)) * 31;
        VehicleMakeHeader vehicleMakeHeader = this.data;
        return result + (vehicleMakeHeader != null ? vehicleMakeHeader.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Shows the data, then appends the base class text.
        return "VehicleMakeHeaderViewModel_{data_VehicleMakeHeader=" + this.data + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Constant type used instead of a layout id, because getDefaultLayout throws.
        return 0;
    }

    public VehicleMakeHeaderViewModel withId(long id) {
        // Returns this typed as VehicleMakeHeaderViewModel, so chained calls keep the subclass
        // setters.
        super.id(id);
        return this;
    }

    /**
     * Must call super.id(key); id(key) reaches the base class only through here.
     */
    public VehicleMakeHeaderViewModel withKey(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VehicleMakeHeaderViewModel data(VehicleMakeHeader vehicleMakeHeader) {
        // Builder entry point; delegates to withData, so null is rejected with
        // IllegalArgumentException.
        withData(vehicleMakeHeader);
        return this;
    }
}
