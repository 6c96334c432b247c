package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.bindingutil.KeyedMap;
import com.google.android.libraries.navigation.internal.bindingutil.ListCollectors;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Static entry points for finding, invalidating and refreshing bound views across all registered
 * environments.
 */
public final class ViewBinder2 {
  /**
   * Contains all the environments, in order to implement {@link #invalidateAll()}. The set is
   * backed by a weak map.
   */
  private static final Set<Binder2> environments =
      Collections.newSetFromMap(new WeakHashMap<Binder2, Boolean>());

  /** Tracks models that need invalidation handling */
  private static final KeyedMap<ViewModel2, InvalidationHandler> invalidationHandlers =
      new KeyedMap<>();

  /**
   * Registers an environment; fails if it was already registered.
   */
  static void registerEnvironment(Binder2 environment) {
    // add returns false for an instance already in the set, which makes the check fail. The add
    // runs before the check because it is the argument.
    ak.b(environments.add(environment), "Environment was already registered.");
  }

  /**
   * Returns the model that is assigned to the given view.
   *
   * @param view the view.
   * @return Returns the model that is assigned to the given view, or {@code null} if no binding is
   *     found for the view.
   */
  @Deprecated
  public static ViewModel2 getBoundModel(View view) {
    ViewBinding<?> binding = ViewBinding.fromView(view);
    return binding == null ? null : binding.model;
  }

  private static <V extends ViewModel2> Iterable<DiffingBinder<V>> collectBindings(V key) {
    List<DiffingBinder<V>> bindings = new ArrayList<>();
    forEachBinding(key, ListCollectors.addingTo(bindings));
    return bindings;
  }

  private static <V extends ViewModel2> DiffingBinder<V> findSingleBinding(V key) {
    Iterator<DiffingBinder<V>> iterator = collectBindings(key).iterator();
    if (!iterator.hasNext()) {
      // No bindings at all.
      return null;
    }
    // A second binding throws only when DebugFlags.systemTraceEnabled is set. Otherwise the first
    // one found is returned and the rest are ignored.
    DiffingBinder<V> binding = iterator.next();
    // Check to see if there are more bindings than just the first one.
    if (DebugFlags.systemTraceEnabled && iterator.hasNext()) {
      throw new IllegalStateException("Expected at most one bound view, found more than one.");
    }
    return binding;
  }

  /**
   * Calls {@link ViewBinding#refresh()} on the binding associated with {@code view}. If {@code
   * view} is a {@link ViewGroup}, will iterate over its subviews to handle the same recursively.
   */
  static void invalidateView(View view) {
    // A bound view is refreshed and its children are not visited. Recursion only descends through
    // unbound ViewGroups.
    ViewBinding<?> binding = ViewBinding.fromView(view);
    if (binding != null) {
      binding.refresh();
    } else if (view instanceof ViewGroup) {
      ViewGroup container = (ViewGroup) view;
      for (int i = 0, n = container.getChildCount(); i < n; ++i) {
        invalidateView(container.getChildAt(i));
      }
    }
  }

  /**
   * Returns the view bound to the given model, or {@code null} if no view was bound to the model.
   */
  public static <V extends View> V findBoundView(ViewModel2 key) {
    // Assumes the single binder is a ViewBinding. The result is null when there is none.
    ViewBinding<?> binding = (ViewBinding<?>) findSingleBinding(key);
    @SuppressWarnings("unchecked")
    V view = binding == null ? null : (V) binding.view;
    return view;
  }

  public static void invalidateAll() {
    // Environments that are no longer strongly referenced drop out of the weak set and are not
    // visited.
    for (Binder2 environment : environments) {
      environment.getRegistry().invalidateAllRoots();
    }
  }

  /**
   * Returns the view of the binding found for the given anchor and state, cast to the given type,
   * or {@code null} if there is no such binding.
   */
  @Deprecated
  public static <T extends View> T getTypedView(
      View anchor, AnchorRef state, Class<? extends T> type) {
    ViewBinding<?> binding = ViewBinding.findBindingByState(anchor, state);
    return binding == null ? null : binding.getViewAs(type);
  }

  /**
   * Rebinds all bindings whose model is {@code subject}, runs its invalidation handler if any, and
   * returns the number of rebound bindings.
   */
  @Deprecated
  public static <V extends ViewModel2> int invalidate(V subject) {
    // Begin and end share one condition, so a null subject is never traced.
    if (TraceHelper.isTracing() && subject != null) {
      TraceHelper.beginTrace("VPB.invalidate " + TraceHelper.getTraceName(subject));
    }
    // Collects into a list before any bind(), so rebinding does not run while the registries'
    // lists are being walked.
    List<DiffingBinder<V>> bindings = new ArrayList<>();
    forEachBinding(subject, ListCollectors.addingTo(bindings));
    int boundCount = 0;
    for (DiffingBinder<V> item : bindings) {
      ViewBinding<?> binding = (ViewBinding<?>) item;
      // Compares by identity: only bindings whose current model is this exact instance are counted
      // and rebound.
      if (binding.model == subject) {
        boundCount++;
        binding.bind();
      }
    }
    // The handler runs even when no binding was rebound.
    InvalidationHandler handler = invalidationHandlers.get(subject);
    if (handler != null) {
      handler.handle();
    }
    if (TraceHelper.isTracing() && subject != null) {
      TraceHelper.endTrace();
    }
    return boundCount;
  }

  private static <V extends ViewModel2> void forEachBinding(V key, v<? super DiffingBinder<V>, ?> visitFn) {
    // Visits every registered environment, so a model bound in two environments yields bindings
    // from both.
    for (Binder2 binder : environments) {
      binder.getRegistry().forEachBinding(key, visitFn);
    }
  }
}
