/*
 * Reads one raw Android resource as text on the UI thread and keeps the text and a loaded flag for
 * AttachStateTracker to query. The id is picked on each call by selectResourceId, so load and
 * getResourceKey use the same id. The load callback runs after every read attempt, whether or not
 * it succeeded.
 */
package com.google.android.libraries.navigation.internal.animation2;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.charsets.TextCharsets;
import com.google.android.libraries.navigation.internal.bb.ChoiceFactory;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.streams.StreamCopier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An implementation of {@link RawResource} that operates on a single resource.
 */
public class RawResourceLoader implements RawResource {
  private static final Logger LOG = Logger.create("com/google/android/libraries/navigation/internal/x/g");

  private final Integer resourceId;
  private final Integer overrideId;
  private String content;
  private boolean loaded;

  public RawResourceLoader(Integer resId) {
    loaded = false;
    content = "";
    resourceId = resId;
    overrideId = 0;
  }

  /**
   * The override id wins only when ChoiceFactory is enabled and the override is positive; the
   * constructor sets it to 0, so by default the base id is used.
   */
  private Integer selectResourceId() {
    if (ChoiceFactory.isEnabled() && overrideId.intValue() > 0) {
      return overrideId;
    }

    return resourceId;
  }

  @Override
  public void load(Runnable callback, Resources resources) {
    // The copy below blocks the calling thread, and that thread is checked against the UI thread
    // first.
    ExecutorType.UI_THREAD.checkCurrentThread(true);
    Integer res = selectResourceId();
    InputStream istream = resources.openRawResource(res);
    ByteArrayOutputStream ostream = new ByteArrayOutputStream();
    try {
      StreamCopier.copy(istream, ostream);
      // Content is replaced only after a full copy and decode, and loaded becomes true only after
      // that; an IOException leaves both at their earlier values.
      content = ostream.toString(TextCharsets.DEFAULT.name());
      validateResource(res, resources);
      loaded = true;
    } catch (IOException e) {
      // Failed to load content
    } finally {
      try {
        // Closing in finally releases the stream on both the success and the failure path.
        istream.close();
      } catch (IOException e) {
        // Ignore close failure
      }
    }

    // The callback runs even after a failed read, so AttachStateTracker.onLoaded sees isLoaded
    // false or empty content and stops there.
    callback.run();
  }

  @Override
  public final boolean isLoaded() {
    return loaded;
  }

  @Override
  public final String getResourceKey() {
    // The key is the selected id in decimal, so an id of 42 gives "42"; AttachStateTracker.bind
    // uses it to skip reloading the same resource.
    return Integer.toString(selectResourceId());
  }

  @Override
  public final String getContent() {
    return content;
  }

  // Resolves the hex id and entry name of the resource; the results are not used.
  private static void validateResource(int id, Resources resources) {
    {
      String hexId = Integer.toHexString(id);
      int length = hexId.length();
      if (length != 0) {
        "0x".concat(String.valueOf(hexId));
      } else {
        new String("0x");
      }
    }

    try {
      String entryName = resources.getResourceEntryName(id);
    } catch (Resources.NotFoundException notFoundException) {
    }

  }
}
