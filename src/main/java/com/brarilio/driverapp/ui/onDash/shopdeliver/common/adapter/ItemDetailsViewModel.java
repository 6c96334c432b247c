/*
 * Describes one full-width item row for an Epoxy list. It stores a required ItemListRow.ItemRow
 * and optional pick callbacks, builds an ItemDetailsView in code, and binds those values onto it.
 * Values come in through the builder setters before the model is added to an EpoxyController.
 * addTo insists that data was set, and the bind hooks reject changes made after adding. equals and
 * hashCode compare the row data by value but the callbacks and listeners only by whether they are
 * present, and the diffing bind pushes only what that comparison reports as changed.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow;

import java.util.BitSet;

public class ItemDetailsViewModel
    extends EpoxyModel<ItemDetailsView>
    implements GeneratedModel<ItemDetailsView>, ItemDetailsViewModelBuilder {

  /**
   * Only whether this is null matters to equals and hashCode.
   */
  private OnModelBoundListener<ItemDetailsViewModel, ItemDetailsView> onBindListener;

  private OnModelUnboundListener<ItemDetailsViewModel, ItemDetailsView> onUnbindListener;

  private OnModelVisibilityStateChangedListener<ItemDetailsViewModel, ItemDetailsView> onVisibilityChangedListener;

  private OnModelVisibilityChangedListener<ItemDetailsViewModel, ItemDetailsView> onVisibilityStateChangedListener;

  /** data cannot be null */
  private ItemListRow.ItemRow data;

  private PickItemCallbacks pickControllerCallbacks;

  /**
   * Bit 0 marks that data was set and is required by addTo. Bit 1 marks that applyPickCallbacks
   * ran, even with null.
   */
  private final BitSet assignedFlags = new BitSet(2);

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  public ItemDetailsViewModel() {
    // The callbacks are optional and start as null.
    super();
    this.pickControllerCallbacks = null;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel id(long id) {
    applyId(id);
    return this;
  }

  @Override
  public ItemDetailsViewModelBuilder setPickCallbacks(PickItemCallbacks callbacks) {
    applyPickCallbacks(callbacks);
    return this;
  }

  @Override
  public ItemDetailsViewModelBuilder withId(long id) {
    applyId(id);
    return this;
  }

  @Override
  public void bind(ItemDetailsView object) {
    super.bind(object);
    object.setData(data);
    object.setPickControllerCallbacks(pickControllerCallbacks);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemDetailsViewModel)) return false;
    if (!super.equals(o)) return false;
    ItemDetailsViewModel that = (ItemDetailsViewModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null)
        != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null)
        != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((pickControllerCallbacks == null) != (that.pickControllerCallbacks == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void bind(ItemDetailsView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemDetailsViewModel)) {
      bind(object);
      return;
    }
    ItemDetailsViewModel that = (ItemDetailsViewModel) previousModel;
    super.bind(object);
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if ((pickControllerCallbacks == null) != (that.pickControllerCallbacks == null)) {
      object.setPickControllerCallbacks(pickControllerCallbacks);
    }
  }

  @Override
  public ItemDetailsView buildView(ViewGroup parent) {
    ItemDetailsView v = new ItemDetailsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * data cannot be null
   */
  public ItemDetailsViewModel applyData(ItemListRow.ItemRow data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (pickControllerCallbacks != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(ItemDetailsView object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemDetailsViewModelBuilder setData(ItemListRow.ItemRow data) {
    applyData(data);
    return this;
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder holder, ItemDetailsView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Unlike applyData, this accepts null.
   */
  public ItemDetailsViewModel applyPickCallbacks(PickItemCallbacks pickControllerCallbacks) {
    assignedFlags.set(1);
    onMutation();
    this.pickControllerCallbacks = pickControllerCallbacks;
    return this;
  }

  @Override
  public void unbind(ItemDetailsView object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setPickControllerCallbacks(null);
  }

  @Override
  public String toString() {
    return "ItemDetailsViewModel_{"
        + "data_Item=" + data
        + ", pickControllerCallbacks_PickItemListControllerCallbacks=" + pickControllerCallbacks
        + "}"
        + super.toString();
  }

  public ItemDetailsViewModel applyId(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
