/*
 * Contract for fetching traffic drawables and tile data by string key, either with a TrafficStyle
 * or with DrawableOptions. getIcon and getTileDataWithCallback also take a listener or callback
 * alongside their direct result. The remaining methods look up style ids, clear a cache by file,
 * apply feature status replies and prefetch tiles with a PrefetchListener.
 */
package com.google.android.libraries.navigation.internal.traffic2;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.oj.DrawableOptions;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.features.FeatureProto;

import java.io.File;
import java.util.Collection;

public interface TrafficTileProvider {

  Drawable getIcon(String str, TrafficStyle trafficStyle, TrafficListener trafficListener);

  DrawableSpec getTileData(String str, TrafficStyle trafficStyle, DrawableOptions drawableOptions);

  DrawableSpec getTileDataForKey(String str, DrawableOptions drawableOptions);

  DrawableSpec getTileDataWithCallback(String str, DrawableOptions drawableOptions, TrafficCallback trafficCallback);

  String getStyleId(String str, TrafficStyle trafficStyle);

  void clearCache(File file);

  void updateFeatures(Collection<FeatureProto.StatusReply> collection);

  void prefetchTiles(Collection<String> collection, PrefetchListener listener);

  Drawable getDrawable(String str, DrawableOptions drawableOptions);
}
