/*
 * Maps a marker key plus a display style to an icon id, and loads that icon through the f_2 loader
 * under the tag DIRECTIONS_ICON_MANAGER_IMPL. The shared state is iconEntries, keyed by marker key
 * and resolved fn style: a(Collection<fm.e_2>) fills it, a(String, d) reads it, saveIcons writes
 * its values to a Bundle, and restoreIcons feeds them back through the same filling method.
 * Drawable and spec lookups first resolve the id, then ask the loader for a holder and turn it
 * into a spec or drawable. When a callback is given, a listener goes to the loader so the result
 * can arrive later. a(File) seeds the loader from cached files.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.aaj.v;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routing2.fm;
import com.google.android.libraries.navigation.internal.routing2.fn;
import com.google.android.libraries.navigation.internal.gf.f_2;
import com.google.android.libraries.navigation.internal.oj.x;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;

/**
 * Resolves directions icon ids and loads their drawables.
 */
public class DirectionsIconManager implements com.google.android.libraries.navigation.internal.ct.b {
  /** Logger for DirectionsIconManager. */
  public static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/cs/c");

  /**
   * IconLoadListener posts its drawable callbacks to this executor.
   */
  public final Executor executor;
  private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new DirectionsLifecycleCallbacks(this);
  private final f_2 iconLoader;
  public final Context context;
  private final com.google.android.libraries.navigation.internal.z.a settings;
  /**
   * Only entries whose flag word has all three low bits set are put here, so every value has
   * usable key, style and id fields for lookup.
   */
  private final ConcurrentMap<ag<String, fn>, fm.e_2> iconEntries =
      new ConcurrentHashMap<ag<String, fn>, fm.e_2>();

  /**
   * Instantiates an instance of this class and registers its lifecycle callbacks with the
   * provided {@code lifecycle}.
   */
  public DirectionsIconManager(
      Application lifecycle,
      Executor executor,
      f_2 iconLoader,
      com.google.android.libraries.navigation.internal.z.a settings) {
    this.executor = executor;
    this.iconLoader = iconLoader;
    this.context = lifecycle;
    this.settings = settings;
    lifecycle.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  @Override
  public String a(String markerKey, com.google.android.libraries.navigation.internal.ct.d style) {
    // The style is resolved before the lookup, so a default style finds the dark or light entry
    // depending on settings.b(); null means no entry was recorded for that pair.
    fm.e_2 entry = iconEntries.get(ag.a(markerKey, resolveStyle(style)));
    if (entry == null) {
      return null;
    }
    return entry.d;
  }

  @Override
  public final Drawable b(String styleId, x options) {
    // The null callback means no listener is attached, so this returns only what is available now.
    com.google.android.libraries.navigation.internal.tv.z spec = a(styleId, options, null);
    if (spec == null) {
      return null;
    }

    return spec.a(context);
  }

  private fn resolveStyle(com.google.android.libraries.navigation.internal.ct.d style) {
    // Ordinals 1 to 3 map to fixed styles; any other ordinal, including 0, follows settings.b(),
    // so ordinal 0 with settings.b() true gives SVG_DARK.
    switch (style.ordinal()) {
      case 1:
        return fn.SVG_LIGHT;
      case 2:
        return fn.SVG_DARK;
      case 3:
        return fn.SVG_INCIDENT_LIGHT;
      default:
        return settings.b() ? fn.SVG_DARK : fn.SVG_LIGHT;
    }
  }

  @Override
  public final Drawable a(
      String markerKey,
      com.google.android.libraries.navigation.internal.ct.d style,
      com.google.android.libraries.navigation.internal.ct.c callback) {
    // An unknown key and style pair returns null without any request to the loader.
    String styleId = a(markerKey, style);
    if (styleId == null) {
      return null;
    }
    IconLoadListener resultListener = null;
    // Without a callback, the request goes to the loader with no listener and no later
    // notification.
    if (callback != null) {
      resultListener = new IconLoadListener(this, callback);
    }
    com.google.android.libraries.navigation.internal.gg.a result =
        iconLoader.b(styleId, "DIRECTIONS_ICON_MANAGER_IMPL", resultListener);
    if (result == null) {
      return null;
    }
    // A null spec for x.a returns null here; the listener handed to the loader is then the only
    // way the callback can still get a drawable.
    com.google.android.libraries.navigation.internal.tv.z spec = result.a(x.a);
    if (spec == null) {
      return null;
    }

    return spec.a(context);
  }

  final void restoreIcons(Bundle savedInstanceState) {
    // Reads the same key saveIcons writes; the list is rebuilt with the fm.e_2 parser and passed
    // to a(Collection), which filters and indexes the entries again.
    Collection entries =
        (Collection) savedInstanceState.getSerializable(
            "DIRECTIONS_ICON_MANAGER_ICON_MAP_ENTRIES_KEY");
    if (entries != null) {
      a(
          (dy)
              com.google.android.libraries.navigation.internal.ov.a.a(
                  dy.a(entries),
                  dy.i(),
                  (cp) fm.e_2.e.a(at.g_2.g, null),
                  fm.e_2.e));
    }
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tv.z a(
      String markerKey, com.google.android.libraries.navigation.internal.ct.d style, x options) {
    // Same id resolution as the drawable overload; an unknown pair gives null.
    String styleId = a(markerKey, style);
    if (styleId == null) {
      return null;
    }
    return a(styleId, options, null);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tv.z a(String styleId, x options) {
    return a(styleId, options, null);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tv.z a(
      String styleId, x options, com.google.android.libraries.navigation.internal.ct.f_2 callback) {
    // The listener is only built when a callback is given, and it carries the options the result
    // should be read with.
    ExecutorResultListener resultListener = null;
    if (callback != null) {
      resultListener = new ExecutorResultListener(this, options, callback);
    }
    com.google.android.libraries.navigation.internal.gg.a result =
        iconLoader.b(styleId, "DIRECTIONS_ICON_MANAGER_IMPL", resultListener);
    if (result == null) {
      return null;
    }
    // May still be null when the holder has no spec for these options yet.
    return result.a(options);
  }

  @Override
  public final void a(
      Collection<String> styleIds, com.google.android.libraries.navigation.internal.ct.a callback) {
    ak.a(styleIds);

    // Empty input returns before any loader call.
    if (styleIds.isEmpty()) {
      return;
    }

    Set<com.google.android.libraries.navigation.internal.gg.a> allResults =
        new HashSet<com.google.android.libraries.navigation.internal.gg.a>();

    // Each id is requested with no listener.
    for (String styleId : styleIds) {
      com.google.android.libraries.navigation.internal.gg.a result =
          iconLoader.b(styleId, "DIRECTIONS_ICON_MANAGER_IMPL", null);
      allResults.add(result);
    }
  }

  @Override
  public void a(File cacheDir) {
    // A missing directory, or a null from listFiles (not a directory or an I/O error), ends the
    // load with nothing added.
    if (!cacheDir.exists()) {
      return;
    }
    File[] files = cacheDir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      loadIconFile(file);
    }
  }

  /** Loads a cached icon whose file name is the URL-safe Base64 form of its id. */
  private void loadIconFile(File file) {
    // An IOException on one file is caught here, so a(File) goes on to the next file.
    try {
      // The decoded bytes, read as UTF-8, become the id the holder is registered under. A name
      // that is not valid Base64 makes decode throw IllegalArgumentException, which the catch
      // clauses below do not cover.
      byte[] idBytes = Base64.decode(file.getName(), 8);
      String noopRequestId = new String(idBytes, "UTF-8");
      byte[] iconData = v.b(file);
      com.google.android.libraries.navigation.internal.gg.a holder =
          new com.google.android.libraries.navigation.internal.gg.a(noopRequestId);
      holder.a(iconData);
      holder.a(false);
      iconLoader.a(noopRequestId, holder);
    } catch (UnsupportedEncodingException e) {
    } catch (IOException e) {
      file.getAbsolutePath();
    }
  }

  @Override
  public void a(Collection<fm.e_2> readyEntries) {
    Iterator<fm.e_2> entries = readyEntries.iterator();
    while (entries.hasNext()) {
      fm.e_2 entry = entries.next();
      // All three low bits must be set: a flag word of 7 or 15 is indexed, while 5, which lacks
      // bit 2, is skipped.
      if ((entry.a & 1) != 0
          && (entry.a & 2) != 0
          && (entry.a & 4) != 0) {
        fn style = fn.a(entry.c);
        // An unknown style number falls back to PIXEL_15 instead of dropping the entry.
        if (style == null) {
          style = fn.PIXEL_15;
        }
        // A later entry with the same key and style replaces the earlier one.
        iconEntries.put(ag.a(entry.b, style), entry);
      } else {
        int keyBit = entry.a & 1;
        int styleBit = entry.a & 2;
        int idBit = entry.a & 4;
      }
    }
  }

  final void saveIcons(Bundle bundle) {
    // Only the values are saved; restoreIcons rebuilds the keys from each entry's own fields.
    bundle.putSerializable(
        "DIRECTIONS_ICON_MANAGER_ICON_MAP_ENTRIES_KEY",
        com.google.android.libraries.navigation.internal.ov.a.a(
            dy.a(iconEntries.values()),
            dy.i()));
  }
}
