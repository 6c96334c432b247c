/*
 * Describes one full-width item row that carries only an ItemListRow.LiteItemRow and shows it in
 * an ItemView built in code. The caller sets the id and the required data through the builder,
 * then adds the model to an EpoxyController, and Epoxy binds the data onto the view. addTo throws
 * if data is missing, and the bind hooks fail if the model is edited after adding. equals and
 * hashCode compare data by value, and the diffing bind calls setData only when the data differs.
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

public class ItemViewModel
    extends EpoxyModel<ItemView>
    implements GeneratedModel<ItemView>, ItemViewModelBuilder {

  /**
   * Only whether this is null counts in equals and hashCode.
   */
  private OnModelBoundListener<ItemViewModel, ItemView> onBindListener;

  private OnModelUnboundListener<ItemViewModel, ItemView> onUnbindListener;

  private OnModelVisibilityStateChangedListener<ItemViewModel, ItemView> onVisibilityChangedListener;

  private OnModelVisibilityChangedListener<ItemViewModel, ItemView> onVisibilityStateChangedListener;

  /** data cannot be null */
  private ItemListRow.LiteItemRow data;

  /**
   * A single bit records whether data was set, and addTo requires it.
   */
  private final BitSet assignedFlags = new BitSet(1);

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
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
  public ItemViewModelBuilder withId(long id) {
    applyId(id);
    return this;
  }

  @Override
  public void bind(ItemView object) {
    super.bind(object);
    object.setData(data);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemViewModel)) return false;
    if (!super.equals(o)) return false;
    ItemViewModel that = (ItemViewModel) o;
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
    return true;
  }

  @Override
  public void bind(
      ItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemViewModel)) {
      bind(object);
      return;
    }
    ItemViewModel that = (ItemViewModel) previousModel;
    super.bind(object);
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public ItemView buildView(ViewGroup parent) {
    ItemView v = new ItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * data cannot be null
   */
  public ItemViewModel applyData(ItemListRow.LiteItemRow data) {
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
    return result;
  }

  @Override
  public void handlePostBind(ItemView object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder holder, ItemView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void unbind(ItemView object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    return "ItemViewModel_{"
        + "data_LiteItem=" + data
        + "}"
        + super.toString();
  }

  public ItemViewModel applyId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemViewModelBuilder setData(ItemListRow.LiteItemRow item) {
    applyData(item);
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
