/*
 * Describes one full-width category header row for an Epoxy list. The caller sets a required
 * ItemListRow.CategoryHeader and optional pick callbacks through the builder setters, then adds
 * the model to an EpoxyController. Epoxy builds a CategoryHeaderView in code and binds the stored
 * values onto it. addTo rejects a model whose data was never set, and the pre- and post-bind
 * checks catch any setter call made after the model was added. equals and hashCode decide whether
 * a row needs rebinding: data is compared by value, while the callbacks and listeners are compared
 * only by whether they are set.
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

public class CategoryHeaderViewModel
    extends EpoxyModel<CategoryHeaderView>
    implements GeneratedModel<CategoryHeaderView>, CategoryHeaderViewModelBuilder {

  /**
   * Only whether this is null counts in equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<CategoryHeaderViewModel, CategoryHeaderView> onBindListener;

  private OnModelUnboundListener<CategoryHeaderViewModel, CategoryHeaderView> onUnbindListener;

  private OnModelVisibilityStateChangedListener<CategoryHeaderViewModel, CategoryHeaderView> onVisibilityChangedListener;

  private OnModelVisibilityChangedListener<CategoryHeaderViewModel, CategoryHeaderView> onVisibilityStateChangedListener;

  /** data cannot be null */
  private ItemListRow.CategoryHeader data;

  private PickItemCallbacks pickControllerCallbacks;

  /**
   * Bit 0 is set by applyData and is required by addTo. Bit 1 is set by applyPickCallbacks, even
   * when it is given null.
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

  public CategoryHeaderViewModel() {
    // The callbacks start as null because they are optional, unlike data.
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

  /** Uses the given text as the model id. */
  public CategoryHeaderViewModel applyTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  public CategoryHeaderViewModel applyId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryHeaderViewModelBuilder setTitle(CharSequence title) {
    applyTitle(title);
    return this;
  }

  @Override
  public CategoryHeaderViewModelBuilder setPickCallbacks(
      PickItemCallbacks pickControllerCallbacks) {
    applyPickCallbacks(pickControllerCallbacks);
    return this;
  }

  @Override
  public void bind(CategoryHeaderView object) {
    super.bind(object);
    object.setData(data);
    object.setPickControllerCallbacks(pickControllerCallbacks);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryHeaderViewModel)) return false;
    if (!super.equals(o)) return false;
    CategoryHeaderViewModel that = (CategoryHeaderViewModel) o;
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
    if ((pickControllerCallbacks == null) != (that.pickControllerCallbacks == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void bind(
      CategoryHeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CategoryHeaderViewModel)) {
      bind(object);
      return;
    }
    CategoryHeaderViewModel that = (CategoryHeaderViewModel) previousModel;
    super.bind(object);
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if ((pickControllerCallbacks == null) != (that.pickControllerCallbacks == null)) {
      object.setPickControllerCallbacks(pickControllerCallbacks);
    }
  }

  @Override
  public CategoryHeaderView buildView(ViewGroup parent) {
    CategoryHeaderView v = new CategoryHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * data cannot be null
   */
  public CategoryHeaderViewModel applyData(ItemListRow.CategoryHeader data) {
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
  public void handlePostBind(
      CategoryHeaderView object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.updateArrow();
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder holder, CategoryHeaderView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This accepts null, unlike applyData, and goes through onMutation like the other setters.
   */
  public CategoryHeaderViewModel applyPickCallbacks(PickItemCallbacks pickControllerCallbacks) {
    assignedFlags.set(1);
    onMutation();
    this.pickControllerCallbacks = pickControllerCallbacks;
    return this;
  }

  @Override
  public void unbind(CategoryHeaderView object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setPickControllerCallbacks(null);
  }

  @Override
  public CategoryHeaderViewModelBuilder setData(ItemListRow.CategoryHeader data) {
    applyData(data);
    return this;
  }

  @Override
  public String toString() {
    return "CategoryHeaderViewModel_{"
        + "data_CategoryHeader=" + data
        + ", pickControllerCallbacks_PickItemListControllerCallbacks=" + pickControllerCallbacks
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
