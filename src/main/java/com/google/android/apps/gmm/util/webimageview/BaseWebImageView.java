package com.google.android.apps.gmm.util.webimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.ImageView;

import androidx.core.j.u;

import com.google.android.libraries.navigation.internal.codes.aa;
import com.google.android.libraries.navigation.internal.codes.k_2;
import com.google.android.libraries.navigation.internal.imageparams.m_2;
import com.google.android.libraries.navigation.internal.codes2.g_2;
import com.google.android.libraries.navigation.internal.logging.p;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.diagnostics2.o_2;
import com.google.android.libraries.navigation.internal.metrics.ah;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.v;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n.a.a.i_2;
import n.a.a.n_2;

/**
 * An ImageView which shows images loaded from the web.
 */
public class BaseWebImageView extends ImageView {

  /** Handles progress callbacks for image loads in this BaseWebImageView. */
  final class LoadCallback extends ImageRequestCallback {
    /**
     * Held from construction, so this load reports to the listener set when it was issued, even
     * after setImage installs a new one.
     */
    private final LoadListener listener;

    LoadCallback(LoadListener listener) {
      this.listener = listener;
    }

    @Override
    public final void onStart() {
      listener.onLoadStarted(BaseWebImageView.this);
      // Marks the view as loading. Only onLoaded sets the tag back to false.
      setTag(loadingTagKey, Boolean.TRUE);
      // Start time read by logLoadTiming when the bitmap arrives.
      loadStartTime = n_2.B();
      logViewed();
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
      listener.onBitmapLoaded(BaseWebImageView.this, bitmap);
      setTag(loadingTagKey, Boolean.FALSE);
      logLoadTiming();
    }

    @Override
    public final void onFailure() {
      listener.onLoadFailed(BaseWebImageView.this);
    }
  }

  /**
   * Formats a complete image URL from a partial URL, given any additional information
   * that might be needed to create the proper URL (such as the view's width and height).
   */
  public interface UrlFormatter {
    String format(String imageLoaderRequestType, int width, int height, ScaleType scaleType);
  }

  /** Common formats for {@link UrlFormatter}. */
  public enum ImageFormat implements UrlFormatter {
    FIFE,

    FIFE_MERGE,

    FIFE_GOOD_QUALITY,

    FIFE_LOWER_QUALITY,

    FIFE_LOW_QUALITY,

    /**
     * Version of FIFE_GOOD_QUALITY that does not log usage of the image.
     */
    FIFE_GOOD_QUALITY_NO_EXPERIMENT_LOGGING,

    /**
     * Version of FIFE_LOWER_QUALITY that does not log usage of the image.
     */
    FIFE_LOWER_QUALITY_NO_EXPERIMENT_LOGGING,

    /**
     * Version of FIFE_LOW_QUALITY that does not log usage of the image.
     */
    FIFE_LOW_QUALITY_NO_EXPERIMENT_LOGGING,

    /**
     * Replaces FIFE variables in the URL, e.g. $h will be replaced with the display height.
     */
    FIFE_REPLACEMENT,

    /**
     * Requests a smart crop at the view size, ignoring the scale type.
     */
    FIFE_SMART_CROP,

    /**
     * Like {@code FIFE_SMART_CROP}, but uses the image parameters specified in the
     * URL as well.
     */
    FIFE_SMART_CROP_MERGE,

    /**
     * Circle-cropped image at the view size.
     */
    FIFE_MONOGRAM_CIRCLE_CROP,

    /**
     * Like {@code FIFE_MONOGRAM_CIRCLE_CROP}, but in black and white.
     */
    FIFE_MONOGRAM_CIRCLE_CROP_GREYSCALE,

    /**
     * Circle-cropped image for profiles that are not users.
     */
    FIFE_CIRCLE_CROP_NOT_USER_PROFILE,

    FIFE_MONOGRAM,

    /**
     * Blurs the image with the level 80.
     */
    FIFE_BLUR_80,

    /**
     * Blurs the image and lightens it with a white tint.
     */
    FIFE_BLUR_AND_LIGHTEN,

    PANORAMIO,

    PANORAMIO_LIMIT_LARGE,

    ALLEYCAT,

    ALLEYCAT_LIMIT_LARGE,

    /**
     * URLs that are fully qualified and will not be modified.
     */
    FULLY_QUALIFIED,

    /**
     * Appends the width, height and scale as query parameters, with each dimension
     * divided by the scale and capped at 2048 divided by the scale. Scale 1.
     */
    PAINT_FE_SCALE1,

    /**
     * Scale 2 version of PAINT_FE_SCALE1.
     */
    PAINT_FE_SCALE2;

    @Override
    public final String format(String imageLoaderRequestType, int width, int height,
        ScaleType scaleType) {
      switch (this) {
        case FIFE:
          // Quality -1 leaves the quality option unset; see ImageUrlBuilder.applyOptions.
          return ImageUrlBuilder.applyUrlOptions(ImageUrlBuilder.createOptions(
              width, height, -1, scaleType), imageLoaderRequestType);
        case FIFE_MERGE: {
          m_2 params =
              ImageUrlBuilder.parseOptions(imageLoaderRequestType);
          params.a();
          // The view size and scale type are applied on top of the options parsed from the URL
          // itself.
          ImageUrlBuilder.applyOptions(params, width, height, -1, scaleType);
          return ImageUrlBuilder.applyUrlOptions(params,
              imageLoaderRequestType);
        }
        case FIFE_GOOD_QUALITY:
        // Builds the same URL as the logged variant. It differs only in being left out of
        // isFifeFormat, so logViewed skips it.
        case FIFE_GOOD_QUALITY_NO_EXPERIMENT_LOGGING:
          return ImageUrlBuilder.applyUrlOptions(ImageUrlBuilder.createOptions(
              width, height, 1, scaleType), imageLoaderRequestType);
        case FIFE_LOWER_QUALITY:
        case FIFE_LOWER_QUALITY_NO_EXPERIMENT_LOGGING:
          return ImageUrlBuilder.applyUrlOptions(ImageUrlBuilder.createOptions(
              width, height, 2, scaleType), imageLoaderRequestType);
        case FIFE_LOW_QUALITY:
        case FIFE_LOW_QUALITY_NO_EXPERIMENT_LOGGING:
          return ImageUrlBuilder.applyUrlOptions(ImageUrlBuilder.createOptions(
              width, height, 3, scaleType), imageLoaderRequestType);
        case FIFE_SMART_CROP:
          m_2 smartCropParams =
              ImageUrlBuilder.createOptions(width, height, -1, null);
          smartCropParams.b(true, false);
          return ImageUrlBuilder.applyUrlOptions(
              smartCropParams, imageLoaderRequestType);
        case FIFE_REPLACEMENT:
          return replaceFifeVariables(width, height, imageLoaderRequestType);
        case FIFE_SMART_CROP_MERGE:
          m_2 smartCropMergeParams =
              ImageUrlBuilder.parseOptions(imageLoaderRequestType);
          smartCropMergeParams.b(true, false);
          smartCropMergeParams.a();
          ImageUrlBuilder.applyOptions(smartCropMergeParams, width, height,
              -1, null);
          return ImageUrlBuilder.applyUrlOptions(
              smartCropMergeParams, imageLoaderRequestType);
        case FIFE_MONOGRAM_CIRCLE_CROP:
          m_2 circleCropColor =
              ImageUrlBuilder.createOptions(width, height, -1, null);
          circleCropColor.d(true, false);
          circleCropColor.c(0, false);
          circleCropColor.e(true, false);
          circleCropColor.f(true, false);
          return ImageUrlBuilder.applyUrlOptions(circleCropColor,
              imageLoaderRequestType);
        case FIFE_MONOGRAM_CIRCLE_CROP_GREYSCALE:
          m_2 circleCropGrey =
              ImageUrlBuilder.createOptions(width, height, -1, null);
          circleCropGrey.d(true, false);
          circleCropGrey.c(0, false);
          circleCropGrey.e(true, false);
          circleCropGrey.f(true, false);
          circleCropGrey.a("bw=1", false);
          return ImageUrlBuilder.applyUrlOptions(
              circleCropGrey, imageLoaderRequestType);
        // Same options as FIFE_MONOGRAM_CIRCLE_CROP, without the f(true, false) call that
        // FIFE_MONOGRAM also makes.
        case FIFE_CIRCLE_CROP_NOT_USER_PROFILE:
          m_2 notUser =
              ImageUrlBuilder.createOptions(width, height, -1, null);
          notUser.d(true, false);
          notUser.c(0, false);
          notUser.e(true, false);
          return ImageUrlBuilder.applyUrlOptions(notUser,
              imageLoaderRequestType);
        case FIFE_MONOGRAM:
          m_2 monogrammed =
              ImageUrlBuilder.createOptions(width, height, -1, scaleType);
          monogrammed.f(true, false);
          return ImageUrlBuilder.applyUrlOptions(monogrammed, imageLoaderRequestType);
        case FIFE_BLUR_80:
          m_2 blurred =
              ImageUrlBuilder.createOptions(width, height, -1, scaleType);
          blurred.a("Soften=1,80,0", false);
          return ImageUrlBuilder.applyUrlOptions(blurred, imageLoaderRequestType);
        case FIFE_BLUR_AND_LIGHTEN:
          m_2 blurredAndLightened =
              ImageUrlBuilder.createOptions(width, height, -1, scaleType);
          blurredAndLightened.a("Soften=1,300,0:backlight=1,0.5:BasicTint=1,50,ffffff",
              false);
          return ImageUrlBuilder.applyUrlOptions(blurredAndLightened, imageLoaderRequestType);
        case PANORAMIO:
          return photoSizeUrl(width, height, imageLoaderRequestType, false);
        case PANORAMIO_LIMIT_LARGE:
          return photoSizeUrl(width, height, imageLoaderRequestType, true);
        case ALLEYCAT:
          return clampCbkUrl(width, height, imageLoaderRequestType, false);
        case ALLEYCAT_LIMIT_LARGE:
          return clampCbkUrl(width, height, imageLoaderRequestType, true);
        case FULLY_QUALIFIED:
          return imageLoaderRequestType;
        case PAINT_FE_SCALE1:
          return appendSizeParams(imageLoaderRequestType, width, height, 1);
        case PAINT_FE_SCALE2:
          return appendSizeParams(imageLoaderRequestType, width, height, 2);
      }
      // Every constant has a case above, so this is reached only by a constant added without one.
      return imageLoaderRequestType;
    }

    /**
     * Example: scale 2, 3000x500 gives a cap of 1024, w=min(1024,1500)=1024 and
     * h=min(1024,250)=250, appending w=1024&h=250&scale=2. Integer division truncates, so 301 at
     * scale 2 becomes 150.
     */
    private static String appendSizeParams(
        String imageLoaderRequestType, int width, int height, int scale) {
      int kMaximumPaintDimension = 2048;
      int maxScaledImageDimension = kMaximumPaintDimension / scale;
      int pixelWidth = Math.min(maxScaledImageDimension, width / scale);
      int pixelHeight = Math.min(maxScaledImageDimension, height / scale);
      Uri uri = Uri.parse(imageLoaderRequestType);
      // The parameters are appended after any existing query, and the URL's other parts are kept.
      return uri.buildUpon()
          .appendQueryParameter("w", String.valueOf(pixelWidth))
          .appendQueryParameter("h", String.valueOf(pixelHeight))
          .appendQueryParameter("scale", String.valueOf(scale))
          .toString();
    }
  }

  /** Observer for load events on this BaseWebImageView. */
  public interface LoadListener {
    /**
     * Called when a load starts, and when {@link #setImage} is called with a blank image URL.
     */
    void onLoadStarted(BaseWebImageView imageView);

    /**
     * Called when the image is set directly through {@link #setImageBitmap},
     * {@link #setImageDrawable} or {@link #setImageResource}.
     */
    void onImageChanged(BaseWebImageView imageView);

    /** Called when a bitmap has been loaded. */
    void onBitmapLoaded(BaseWebImageView imageView, Bitmap loaded);

    /** Called when loading has failed. */
    void onLoadFailed(BaseWebImageView imageView);
  }

  static {
    com.google.android.libraries.navigation.internal.zx.b.a(
        "com/google/android/apps/gmm/util/webimageview/BaseWebImageView");
  }

  /**
   * Shared stateless instance, so listener is never null and callers need no null checks.
   */
  private static final LoadListener defaultListener = new NoOpLoadListener();

  /** When a view was last logged. */
  private static n_2 lastCheckTime = new n_2(0L);
  public static final int loadingTagKey = com.google.android.libraries.navigation.internal.p.c.e;
  /**
   * Matches $ plus any one character. A lone trailing $ does not match and is left in the URL as
   * is.
   */
  private static final Pattern fifeVariablePattern = Pattern.compile("\\$(.)");

  /** Loads images into this view. */
  private final ImageLoader imageLoader;

  /** Name of the image request, used in diagnostics. */
  private String requestName = "";

  /**
   * Written by LoadCallback.onStart and read by logLoadTiming.
   */
  public n_2 loadStartTime = new n_2(0L);

  /** If true, fade when loading a new image. */
  private boolean fadeEnabled = false;

  /** Size hint handed to the image loader. */
  private i_2 requestSize = i_2.h0;

  /** If we have been measured with a usable size. */
  private boolean hasValidSize = false;

  /** True if a load is pending and waiting for this view to be attached/laid out. */
  private boolean loadPending = false;

  /** An unqualified URL to an image. */
  private String imageUrl = "";

  /** What the unqualified image URL became. */
  @ViewDebug.ExportedProperty
  private String resolvedUrl = "";

  /** Constructs full URLs from partial URLs. */
  private UrlFormatter urlFormat = ImageFormat.FULLY_QUALIFIED;

  /** Listener for events related to this BaseWebImageView's images. */
  private LoadListener listener = defaultListener;

  /** Drawable handed to the loader, and shown when no image URL is set. */
  private Drawable placeholder;

  /** Callback associated with the pending load request. */
  private LoadCallback pendingLoad;

  /** Callback of the last load that requested a hardware bitmap. */
  private LoadCallback hardwareLoad;

  /** Options for decoding the loaded bitmap. */
  private DashSummaryViewModel bitmapLoadingOptions = new DashSummaryViewModel();

  public BaseWebImageView(Context context, AttributeSet attrs, ImageLoader imageLoader) {
    super(context, attrs);
    this.imageLoader = imageLoader;
  }

  /**
   * Rewrites a photo URL of the form {@code .../photos/<size>/<id>.jpg} to the size bucket
   * that fits the given view size. With limitLarge, no size above "large" is requested.
   */
  static String photoSizeUrl(int width, int height, String url, boolean limitLarge) {
    // A null URL is returned as null rather than rewritten.
    if (url == null) {
      return url;
    }
    if (url.matches(".*photos/[0-9a-z_]+/\\d+\\.jpg$")) {
      String size;
      // Each bucket needs both sides within its limit. Example: 200x80 is "small", so
      // ".../photos/medium/123.jpg" becomes ".../photos/small/123.jpg".
      if (width <= 32 && height <= 32) {
        size = "mini_square";
      } else if (width <= 60 && height <= 60) {
        size = "square";
      } else if (width <= 100 && height <= 100) {
        size = "thumbnail";
      } else if (width <= 240 && height <= 240) {
        size = "small";
      } else if (width <= 500 && height <= 500) {
        size = "medium";
      } else if (limitLarge || (width <= 1024 && height <= 1024)) {
        size = "large";
      } else if (width <= 1920 && height <= 1280) {
        size = "1920x1280";
      } else {
        size = "original";
      }
      // Capacity is "$1/" plus size plus "/$2", which is 6 plus the length of size.
      StringBuilder sb = new StringBuilder(6 + size.length());
      sb.append("$1/");
      sb.append(size);
      sb.append("/$2");
      // $1 and $2 are the regex groups, so only the size segment is replaced.
      return url.replaceFirst("(.*photos)/[0-9a-z_]+/(\\d+\\.jpg)$", sb.toString());
    } else {
      return url;
    }
  }

  /**
   * Rewrite the authority of the URL to the configured one, if rewriting is enabled.
   *
   * @param url URL to rewrite.
   * @return Rewritten URL. This may equal the input URL if it was not rewritten.
   */
  private static String rewriteAuthority(String url) {
    if (!com.google.android.libraries.navigation.internal.aeo.a.b(url)) {
      return url;
    }

    com.google.android.libraries.navigation.internal.ne.e_2 configSettings =
        com.google.android.libraries.navigation.internal.mx.a.a(
            com.google.android.libraries.navigation.internal.ne.i_2.class).a();
    boolean enabled = configSettings.Z().b;
    String authority = configSettings.Z().c;

    // Only the authority is swapped; scheme, path and query are kept. A disabled setting or a
    // blank authority leaves the URL unchanged.
    return (enabled && !ai.a(authority))
        ? Uri.parse(url).buildUpon().authority(authority).toString()
        : url;
  }

  /**
   * Returns true if the measure spec is valid for fitting a view. A valid measure has a nonzero
   * size unless the mode allows receiving a zero size.
   */
  private static boolean isMeasureSpecValid(int measureSpec) {
    int mode = MeasureSpec.getMode(measureSpec);
    // UNSPECIFIED accepts size 0, while EXACTLY and AT_MOST need a positive size. A zero-width
    // exact measure therefore defers loading.
    return mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(measureSpec) > 0;
  }

  /** Replaces $w, $h and $$ in the URL with the width, the height and a literal $. */
  private static String replaceFifeVariables(int width, int height, String unformattedUrl) {
    StringBuffer buf = new StringBuffer(unformattedUrl.length());
    Matcher matcher = fifeVariablePattern.matcher(unformattedUrl);
    while (matcher.find()) {
      switch (ak.a(matcher.group(1)).charAt(0)) {
        // A bare "$" in appendReplacement would start a group reference, so it is escaped to emit
        // a literal $.
        case '$': matcher.appendReplacement(buf, "\\$"); break;
        // Decimal integers contain no $ or backslash, so they need no escaping in
        // appendReplacement.
        case 'h': matcher.appendReplacement(buf, Integer.toString(height)); break;
        case 'w': matcher.appendReplacement(buf, Integer.toString(width)); break;
        default:
          throw new RuntimeException(
              "Unsupported replace FIFE variable in URL ".concat(unformattedUrl));
      }
    }
    matcher.appendTail(buf);
    return buf.toString();
  }

  /**
   * Rewrites a cbk URL that carries photoid, output, cb_client, minw and minh to request the
   * given size, capped at 1024 per side when limitLarge is set. Other query parameters are
   * dropped.
   */
  static String clampCbkUrl(int width, int height, String url, boolean limitLarge) {
    Uri uri = Uri.parse(url);
    String path = uri.getEncodedPath();
    // The path and isHierarchical checks must come first, because getQueryParameter throws on
    // opaque URIs.
    if (path == null || !path.endsWith("cbk")
        || !uri.isHierarchical()
        || uri.getQueryParameter("photoid") == null
        || uri.getQueryParameter("output") == null
        || uri.getQueryParameter("cb_client") == null
        || uri.getQueryParameter("minw") == null
        || uri.getQueryParameter("minh") == null) {
      return url;
    }
    // Example: limitLarge with 2000x600 requests minw=1024 and minh=600.
    int reqWidth = limitLarge ? Math.min(width, 1024) : width;
    int reqHeight = limitLarge ? Math.min(height, 1024) : height;
    // The URL is rebuilt from scratch, so any other query parameters and the fragment are dropped.
    return new Uri.Builder()
        .scheme(uri.getScheme())
        .encodedAuthority(uri.getEncodedAuthority())
        .encodedPath(uri.getEncodedPath())
        .appendQueryParameter("photoid", uri.getQueryParameter("photoid"))
        .appendQueryParameter("output", uri.getQueryParameter("output"))
        .appendQueryParameter("cb_client", uri.getQueryParameter("cb_client"))
        .appendQueryParameter("minw", Integer.toString(reqWidth))
        .appendQueryParameter("minh", Integer.toString(reqHeight))
        .build()
        .toString();
  }

  /**
   * Returns a string that describes an image loading request for use in diagnostics.
   */
  private final String describeRequest(String loadUrl) {
    Uri uri = Uri.parse(loadUrl);
    String host = ai.b(uri.getHost());

    String hardwareInfo = "";
    if (bitmapLoadingOptions.hardwareBitmapEnabled) {
      hardwareInfo = " hardware bitmap enabled";
    }

    // Example: "name / ImageHost: {host} hardware bitmap enabled".
    return requestName + " / ImageHost: {" + host + "}" + hardwareInfo;
  }

  private final String computeUrl() {
    // Uses the current laid-out size, so this is meaningful only after layout. Before layout it is
    // 0x0.
    int width = getWidth();
    int height = getHeight();
    ScaleType scaleType = getScaleType();
    return urlFormat.format(imageUrl, width, height, scaleType);
  }

  private final void loadImage() {
    resolvedUrl = computeUrl();
    // Nothing is requested, so the loader is never called for a blank URL.
    if (resolvedUrl.length() == 0) {
      // BaseWebImageView with blank image should appear blank.
      return;
    }
    // Each load gets a fresh callback carrying the listener current at this moment.
    LoadCallback callback = new LoadCallback(listener);
    pendingLoad = callback;

    // Remember the callback so that onDraw can reload the image as a software bitmap.
    if (isHardwareBitmapEnabled()) {
      // This flag is set only here and cleared only in onDraw. The options object is shared and
      // mutated across loads.
      bitmapLoadingOptions.hardwareBitmapEnabled = true;
      hardwareLoad = callback;
    }

    imageLoader.load(resolvedUrl, callback, bitmapLoadingOptions,
        describeRequest(resolvedUrl), this, placeholder,
        (int) requestSize.y(), fadeEnabled);
  }

  private static boolean isRecentlyLogged() {
    n_2 threshold = lastCheckTime.D(i_2.j(10L));
    // A false result also moves lastCheckTime to now, so one call both tests the interval and
    // starts the next one.
    if (n_2.B().o0(threshold)) {
      return true;
    }
    lastCheckTime = n_2.B();
    return false;
  }

  private static boolean isExperimentEnabled() {
    com.google.android.libraries.navigation.internal.ne.e_2 settings =
        com.google.android.libraries.navigation.internal.mx.a.a(
            com.google.android.libraries.navigation.internal.ne.i_2.class).a();
    com.google.android.libraries.navigation.internal.mx.a.a(
        com.google.android.libraries.navigation.internal.oe.a.class).a();
    return settings.G().b;
  }

  /**
   * Returns {@code true} if the URL format is one of the FIFE quality formats whose views are
   * logged.
   */
  private final boolean isFifeFormat() {
    return urlFormat == ImageFormat.FIFE_GOOD_QUALITY
        || urlFormat == ImageFormat.FIFE_LOWER_QUALITY
        || urlFormat == ImageFormat.FIFE_LOW_QUALITY;
  }

  /** Loads the new image if this view is attached to the window and laid out. */
  private final void loadIfLaidOut() {
    // Loads only when the check passes and onMeasure saw a usable size. Otherwise loadPending lets
    // onAttachedToWindow or onLayout retry.
    if (u.R(this) && hasValidSize) {
      loadPending = false;
      if (pendingLoad != null) {
        pendingLoad = null;
      }
      loadImage();
    } else {
      // Defer until we're attached or laid out again.
      loadPending = true;
    }
  }

  /**
   * Clears any pending load and restores the default listener.
   */
  private final void reset() {
    loadPending = false;
    if (pendingLoad != null) {
      pendingLoad = null;
    }

    // reset never cancels the loader; cancelLoad does that. The default listener replaces the
    // caller's, which is why the setImage* overrides capture it first.
    listener = defaultListener;
  }

  /** Checks if hardware bitmap property is enabled. */
  private static final boolean isHardwareBitmapEnabled() {
    // Bitmap.Config.HARDWARE exists only from API 26 (O).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return false;
    }
    return com.google.android.libraries.navigation.internal.mx.a.a(
        com.google.android.libraries.navigation.internal.ne.i_2.class).a().u().e;
  }

  /** Gets the current bitmap if the drawable is a BitmapDrawable. */
  private final Bitmap getCurrentBitmap() {
    Drawable drawable = getDrawable();
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      return bitmapDrawable.getBitmap();
    } else if (drawable instanceof TransitionDrawable) {
      TransitionDrawable transition = (TransitionDrawable) drawable;
      // After a fade, layer 1 holds the incoming image; the outgoing layer 0 is ignored.
      Drawable incoming = transition.getDrawable(1);
      if (incoming instanceof BitmapDrawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) incoming;
        return bitmapDrawable.getBitmap();
      }
    }

    return null;
  }

  /** Cancels loading the image attached to this view. */
  public final void cancelLoad() {
    boolean loadIssued = pendingLoad != null;
    reset();
    if (loadIssued || getCurrentBitmap() != null) {
      imageLoader.cancel(this);
    }
    // Cleared so that onDraw no longer reloads for the cancelled image.
    hardwareLoad = null;
  }

  /**
   * Sets an image URL and listener, and loads the image once this view is attached
   * to the window and laid out. A blank URL shows the placeholder instead.
   *
   * @param imageUrl partial image URL, or null for none.
   * @param urlFormat how to format the URL for the image request.
   * @param placeholder the drawable handed to the loader and shown when no URL is set.
   * @param listener listener for image load events, or null for none.
   * @param widthPx size hint handed to the image loader.
   * @param fadeIn whether to fade in the new image once it's ready.
   * @param requestName the string used to identify the origin of a request.
   */
  public final void setImage(String imageUrl, UrlFormatter urlFormat,
      Drawable placeholder, LoadListener listener, int widthPx, boolean fadeIn,
      String requestName) {
    // Done first so a deferred load for the previous URL cannot fire with the new settings half
    // applied.
    reset();

    // Null becomes "", so imageUrl is never null. The authority is rewritten once here, before any
    // formatting.
    this.imageUrl = (imageUrl == null) ? "" : rewriteAuthority(imageUrl);
    resolvedUrl = "";
    this.urlFormat = urlFormat;
    this.requestName = requestName;
    this.listener = (listener == null) ? defaultListener : listener;
    requestSize = i_2.i(widthPx);
    fadeEnabled = fadeIn;
    this.placeholder = placeholder;

    if (this.imageUrl.length() == 0) {
      // super bypasses this class's override, so the new listener is kept and onLoadStarted fires
      // instead of onImageChanged.
      super.setImageDrawable(placeholder);
      this.listener.onLoadStarted(this);
    } else {
      loadIfLaidOut();
    }
  }

  /**
   * Logs that an image in a FIFE quality format was viewed, at most once per interval.
   */
  final void logViewed() {
    // NO_EXPERIMENT_LOGGING formats never reach isRecentlyLogged, so they neither log nor use up
    // the interval.
    if (isFifeFormat() && !isRecentlyLogged()) {
      com.google.android.libraries.navigation.internal.mx.a.a(p.class).a().a(
          new o_2().a(k_2.x).a());
      af.a event = af.a();
      event.d = g_2.a;
      // With the experiment disabled the view is still logged, but marked as counterfactual.
      if (!isExperimentEnabled()) {
        event.a(aa.b.a.VISIBILITY_REPRESSED_COUNTERFACTUAL);
      }
      com.google.android.libraries.navigation.internal.mx.a.a(
          com.google.android.libraries.navigation.internal.pv.k_2.class).a().d().a(event.a());
    }
  }

  /** Records the load time when it exceeds the threshold. */
  final void logLoadTiming() {
    com.google.android.libraries.navigation.internal.qj.b recorder =
        com.google.android.libraries.navigation.internal.mx.a.a(
            com.google.android.libraries.navigation.internal.qj.c.b.class).a();
    // Measured from onStart to now. If no onStart preceded it, loadStartTime is still its initial
    // value.
    i_2 loadTime = new i_2(loadStartTime, n_2.B());
    if (loadTime.b(i_2.i(10L))) {
      ah timer = (ah) recorder.a(com.google.android.libraries.navigation.internal.qk.ah.H);
      timer.a(loadTime.y());
    }
  }

  /**
   * If the view is attached while a load is pending, triggers the pending load.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (loadPending) {
      loadIfLaidOut();
    }
  }

  /**
   * When a hardware bitmap would be drawn on a canvas that is not hardware accelerated,
   * reloads the image as a software bitmap instead of drawing.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    // Drawing a HARDWARE bitmap on a software canvas is not supported by the platform, so that
    // case reloads instead of drawing.
    final Bitmap currentBitmap = getCurrentBitmap();
    final LoadCallback currentLoad = hardwareLoad;

    if (isHardwareBitmapEnabled() && !canvas.isHardwareAccelerated()
        && currentBitmap != null
        && currentBitmap.getConfig() == Bitmap.Config.HARDWARE
        && currentLoad != null) {
      // Trigger reload of hardware bitmap as a software bitmap.
      imageLoader.cancel(this);
      // Changes the shared options object, so later loads decode to software until loadImage sets
      // the flag again.
      bitmapLoadingOptions.hardwareBitmapEnabled = false;
      // Reuses the original callback, so the same listener receives the reloaded bitmap. Nothing
      // is drawn this frame.
      imageLoader.load(resolvedUrl, currentLoad, bitmapLoadingOptions,
          describeRequest(resolvedUrl),
          this, placeholder, (int) requestSize.y(),  fadeEnabled);
      com.google.android.libraries.navigation.internal.zx.b.b.a(v.FULL);
    } else {
      super.onDraw(canvas);
    }
  }

  /**
   * If a load has been deferred, triggers the pending load now that this view
   * has been laid out.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (loadPending) {
      loadIfLaidOut();
    }
  }

  /**
   * Records whether the measure specs give this view a usable size.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Recomputed on every measure, so a later zero-size exact measure makes the next load wait
    // again.
    hasValidSize = isMeasureSpecValid(widthMeasureSpec) && isMeasureSpecValid(heightMeasureSpec);
  }

  /**
   * If the view size has changed, loads the image for the new size.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // URL formats depend on the view size, so a resize requests a new URL even after a finished
    // load.
    if (w != oldw || h != oldh) {
      loadIfLaidOut();
    }
  }

  /** Loading options hint the image loading library at decoding behavior. */
  public final void setBitmapLoadingOptions(DashSummaryViewModel bitmapLoadingOptions) {
    // Held by reference rather than copied. loadImage and onDraw change its hardwareBitmapEnabled
    // field.
    this.bitmapLoadingOptions =
        (bitmapLoadingOptions == null) ? new DashSummaryViewModel() : bitmapLoadingOptions;
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    // Captured before reset, which installs the default listener; the old listener gets
    // onImageChanged. The view then keeps the default listener.
    LoadListener listener = this.listener;
    reset();
    super.setImageBitmap(bm);
    listener.onImageChanged(this);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    LoadListener listener = this.listener;
    reset();
    super.setImageDrawable(drawable);
    listener.onImageChanged(this);
  }

  @Override
  public void setImageResource(int resId) {
    LoadListener listener = this.listener;
    reset();
    super.setImageResource(resId);
    listener.onImageChanged(this);
  }
}
