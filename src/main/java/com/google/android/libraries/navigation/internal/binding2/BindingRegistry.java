package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindingutil.KeyedMap;
import com.google.android.libraries.navigation.internal.bindingutil.RuntimeChecks;
import com.google.android.libraries.navigation.internal.zt.v;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registry for tracking all {@link DiffingBinder} instances of a {@link Binder2} environment. The
 * bindings are held by weak references.
 */
public final class BindingRegistry {
  /**
   * Holds weak references to the binders of each model, so the registry never keeps a binder alive
   * by itself.
   */
  private final KeyedMap<ViewModel2, List<WeakReference<DiffingBinder<?>>>> bindingsByKey;

  public BindingRegistry() {
    this.bindingsByKey = new KeyedMap<>();
    RuntimeChecks.check();
  }

  /**
   * Returns the bindings for {@code key}, creating the list if {@code initialize} is set. Cleared
   * references are dropped from the list.
   */
  private <V extends ViewModel2> List<WeakReference<DiffingBinder<V>>> getBindings(
      V key, boolean initialize) {
    List<WeakReference<DiffingBinder<?>>> list = bindingsByKey.get(key);
    // Only a caller that adds creates the list. A lookup with initialize false returns null for an
    // unknown key.
    if (list == null && initialize) {
      list = new ArrayList<>();
      bindingsByKey.put(key, list);
    }
    if (list != null) {
      for (int i = list.size() - 1; i >= 0; i--) {
        if (list.get(i).get() == null) {
          list.remove(i);
        }
      }
    }
    // The cast holds because entries under a key of type V are only added by addBinding with a
    // DiffingBinder<V>.
    @SuppressWarnings("unchecked")
    List<WeakReference<DiffingBinder<V>>> castList =
        (List<WeakReference<DiffingBinder<V>>>) (List<?>) list;
    return castList;
  }

  /**
   * Finds all root views in this registry and collects them into a set.
   */
  private Collection<View> collectRootViews() {
    // A set, so a window shared by many bindings is invalidated only once.
    Set<View> roots = new HashSet<>();
    // Collect all root views from the binding map.
    for (List<WeakReference<DiffingBinder<?>>> bindings : bindingsByKey.values()) {
      if (bindings == null) {
        continue;
      }
      for (WeakReference<DiffingBinder<?>> bindingRef : bindings) {
        if (bindingRef == null) {
          continue;
        }
        // Entries are cast to ViewBinding, and a collected referent is skipped.
        ViewBinding<?> viewBinding = (ViewBinding<?>) bindingRef.get();
        if (viewBinding == null) {
          continue;
        }
        View view = viewBinding.view;
        // For a detached view this is the top of its own hierarchy, so it still gets refreshed.
        View rootView = view.getRootView();
        if (rootView != null) {
          roots.add(rootView);
        }
      }
    }

    return roots;
  }

  /** Removes the given binding for {@code key}. */
  private <V extends ViewModel2> void removeBinding(DiffingBinder<V> binding, V key) {
    if (key == null) {
      return;
    }
    List<WeakReference<DiffingBinder<V>>> list = getBindings(key, false);
    if (list != null) {
      // Walks backwards so removals do not skip entries. Every entry holding this binder, compared
      // by identity, is removed.
      for (int i = list.size() - 1; i >= 0; --i) {
        if (list.get(i).get() == binding) {
          list.remove(i);
        }
      }
    }
  }

  /** Applies {@code visitFn} to each live binding for the given key. */
  <V extends ViewModel2> void forEachBinding(V key, v<? super DiffingBinder<V>, ?> visitFn) {
    List<WeakReference<DiffingBinder<V>>> list = getBindings(key, false);
    if (list == null) {
      return;
    }
    int n = list.size();
    for (int i = 0; i < n; ++i) {
      DiffingBinder<V> binding = list.get(i).get();
      if (binding == null) {
        continue;
      }
      visitFn.a(binding);
    }
  }

  /** Binds the given binding for the new key, and removes any binding for the previous key. */
  <V extends ViewModel2> void moveBinding(
      DiffingBinder<V> binding, V sourceKey, V targetKey) {
    // Removes first, then adds. A null source only adds and a null target only removes. With equal
    // keys the binder ends up once, at the end of the list.
    removeBinding(binding, sourceKey);
    addBinding(binding, targetKey);
  }

  /** Adds the given binding state for the given key. */
  private <V extends ViewModel2> void addBinding(DiffingBinder<V> binding, V key) {
    if (key == null) {
      return;
    }
    List<WeakReference<DiffingBinder<V>>> list = getBindings(key, true);
    boolean hasBinding = false;
    // The identity check keeps at most one entry per binder per key.
    for (int i = 0, n = list.size(); i < n; ++i) {
      if (list.get(i).get() == binding) {
        hasBinding = true;
        break;
      }
    }
    if (!hasBinding) {
      list.add(new WeakReference<>(binding));
    }
  }

  /**
   * Triggers rebinding all views in this registry. It first collects all root views associated with
   * any view in this registry and then calls {@link ViewBinder2#invalidateView(View)} on all of
   * them.
   */
  public void invalidateAllRoots() {
    for (View view : collectRootViews()) {
      ViewBinder2.invalidateView(view);
    }
  }
}
