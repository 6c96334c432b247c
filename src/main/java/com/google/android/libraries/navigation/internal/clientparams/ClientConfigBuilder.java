package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.mapstyle.RangeSettings;
import com.google.android.libraries.navigation.internal.mapstyle.StyleTable;
import com.google.android.libraries.navigation.internal.mapstyle.TileOptions;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.mapstyle.TileSettings;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.network.NavApiInfo;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;
import com.google.android.libraries.navigation.internal.prefs.IntListParser;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.prefs.StylingOptions;
import com.google.android.libraries.navigation.internal.util.AppInfo;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.Locale;
import java.util.Objects;

/**
 * Builds the {@link TileOptions} request parameters from device, locale and
 * supplier data.
 */
public class ClientConfigBuilder implements ParamsBuilder {
  private static final Logger logger =
      Logger.forName("com/google/android/libraries/navigation/internal/nf/bl");
  private static String cachedValue = null;
  /** Application context. */
  private final Context context;
  /** Provides the preference store read for the feature ids. */
  private final Provider<PrefStore> clientProvider;
  /** Display metrics supplying the screen density. */
  private final DisplayMetrics displayMetrics;
  private final Provider<VersionInfo> configSupplier;
  /** Session supplier providing the region value. */
  private final Provider<SessionController> accountSupplier;
  private final Provider<VersionSource> featureSupplier;
  /** Supplies the styling options added to the request. */
  private final StylingOptions settings;
  /** Optional value added to the request when present. */
  private final Lazy<String> tokenSource;

  /**
   * Creates a new builder instance.
   *
   * @param context application context, also used for display metrics and styling options.
   * @param prefStore preference store provider.
   * @param mapSession session provider.
   * @param featureProvider version source provider.
   * @param configInfo version info provider.
   * @param clientToken optional value added to the request.
   */
  ClientConfigBuilder(Context context, Provider<PrefStore> prefStore,
                             Provider<SessionController> mapSession,
                             Provider<VersionSource> featureProvider,
                             Provider<VersionInfo> configInfo,
                             Lazy<String> clientToken) {
    this(context, context.getResources().getDisplayMetrics(), prefStore, mapSession, featureProvider, configInfo, clientToken, StylingOptions.create(context));
  }

  /**
   * Full constructor.
   *
   * @param context application context.
   * @param displayMetrics display data supplying the density.
   * @param prefStore backing preference store supplier.
   * @param mapSession provider for session state.
   * @param featureProvider version source provider.
   * @param configInfo version info provider.
   * @param clientToken optional value added to the request.
   * @param settings styling options added to the request.
   */
  private ClientConfigBuilder(Context context, DisplayMetrics displayMetrics,
                      Provider<PrefStore> prefStore, Provider<SessionController> mapSession,
                      Provider<VersionSource> featureProvider,
                      Provider<VersionInfo> configInfo,
                      Lazy<String> clientToken,
                      StylingOptions settings){
    this.context = context;
    this.displayMetrics = displayMetrics;
    this.clientProvider = prefStore;
    this.accountSupplier = mapSession;
    this.featureSupplier = featureProvider;
    this.configSupplier = configInfo;
    this.tokenSource = clientToken;
    this.settings = settings;
  }

  /**
   * Builds the request parameters for the given response and locale.
   */
  @Override
  public TileOptions buildParams(TileResponse tileResponse, Locale locale) {
    // Every request asks for the compact multi-zoom style table; the kind is fixed and does not
    // depend on the response or locale.
    StyleTable.StyleTableKind priority = StyleTable.StyleTableKind.COMPACT_MULTIZOOM_STYLE_TABLE;

    TileOptions.TileOptionsBuilder paramsBuilder =
        (TileOptions.TileOptionsBuilder) TileOptions.DEFAULT_INSTANCE.newBuilder();
    // Before each write the message is copied if the builder was already built.
    String appVersion = AppInfo.encode(featureSupplier.get().getVersionName());
    // This check must come before reading instance, so the reference taken next is the copy and
    // not a message that was already built.
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    TileOptions options = (TileOptions) paramsBuilder.instance;
    // A null encoded version fails here with an exception, before any presence bit is set.
    Objects.requireNonNull(appVersion);
    // Each write also ORs its own bit into bitField0, which marks that field as present. Storing a
    // value without its bit leaves the field counted as unset.
    options.bitField0 |= 0x40;
    options.appVersion = appVersion;

    String platform = AppInfo.getPlatform();
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    Objects.requireNonNull(platform);
    options.bitField0 |= 2;
    options.platform = platform;

    // Density is read from the display metrics on every call, not cached at construction. It is a
    // primitive, so there is no null check.
    float density = displayMetrics.density;
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    options.bitField0 |= 0x400;
    options.density = density;

    String deviceModel = AppInfo.getDeviceModel();
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    Objects.requireNonNull(deviceModel);
    options.bitField0 |= 4;
    options.deviceModel = deviceModel;

    // The language code comes from the locale as given. A locale without a language still sets the
    // field and its bit.
    String language = locale.getLanguage();
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    Objects.requireNonNull(language);
    options.bitField0 |= 1;
    options.language = language;

    // The SDK level is sent as a decimal string, for example API level 34 becomes "34".
    String osVersion = String.valueOf(Build.VERSION.SDK_INT);
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    Objects.requireNonNull(osVersion);
    options.bitField0 |= 8;
    options.osVersion = osVersion;

    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    options.styleTableKind = priority.number;
    options.bitField0 |= 0x2000;

    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    options.bitField0 |= 0x40000;
    options.flavorLabelEnabled = true;

    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    options.bitField0 |= 0x10;
    options.clientName = "GMM";

    // The install id is optional. When it is null, the field and bit 0x8000 stay unset, and the
    // request still builds.
    String installId = NavApiInfo.getInstallId(featureSupplier.get());
    if (installId != null) {
      if (paramsBuilder.isBuilt) {
        paramsBuilder.copyOnWrite();
        paramsBuilder.isBuilt = false;
      }
      options = (TileOptions) paramsBuilder.instance;
      Objects.requireNonNull(installId);
      options.bitField0 |= 0x8000;
      options.installId = installId;
    }
    // getSessionId must not return null, since isEmpty is called on it directly. An empty id
    // leaves clientRegion and bit 0x200 unset.
    String clientRegion = accountSupplier.get().getSessionId();
    if (!clientRegion.isEmpty()) {
      if (paramsBuilder.isBuilt) {
        paramsBuilder.copyOnWrite();
        paramsBuilder.isBuilt = false;
      }
      options = (TileOptions) paramsBuilder.instance;
      Objects.requireNonNull(clientRegion);
      options.bitField0 |= 0x200;
      options.clientRegion = clientRegion;
    }

    // Tile settings are always attached, even when the response carries no display range.
    TileSettings requestParams = buildRequestParams(tileResponse);
    if (paramsBuilder.isBuilt) {
      paramsBuilder.copyOnWrite();
      paramsBuilder.isBuilt = false;
    }
    options = (TileOptions) paramsBuilder.instance;
    Objects.requireNonNull(requestParams);
    options.tileSettings = requestParams;
    options.bitField0 |= 0x1000;

    // Repeated fields are appended after all scalar fields. Styling names come first, then feature
    // ids, then the optional label.
    paramsBuilder.addAllNames(settings.getStylingOptions());

    addFeatureIds(paramsBuilder);

    // An absent token adds no label at all.
    if (tokenSource.isPresent()) {
      paramsBuilder.addLabel(tokenSource.get());
    }
    return (TileOptions) paramsBuilder.build();
  }

  /**
   * Adds the integer ids parsed from the preference store to the builder.
   * @param builder builder that receives the ids
   */
  private void addFeatureIds(TileOptions.TileOptionsBuilder builder) {
    // The preference store is turned into a string and parsed back into ints. Every parsed id is
    // added in order, repeats included, and an empty list adds nothing.
    String featureList = IntListParser.describe(clientProvider.get());
    for (int id : IntListParser.parseIntList(featureList)) {
      builder.addValue(id);
    }
  }

  /**
   * Builds the tile settings, taking the last value from the response's range
   * settings or from their default instance.
   */
  private static TileSettings buildRequestParams(TileResponse tileResponse) {
    TileSettings.Builder requestParams =
        (TileSettings.Builder) TileSettings.DEFAULT_INSTANCE.newBuilder();
    if (requestParams.isBuilt) {
      requestParams.copyOnWrite();
      requestParams.isBuilt = false;
    }
    TileSettings tileSettings = (TileSettings) requestParams.instance;
    tileSettings.bitField0 |= 1;
    // Max zoom and tile size are fixed for every request.
    tileSettings.maxZoom = 18;
    if (requestParams.isBuilt) {
      requestParams.copyOnWrite();
      requestParams.isBuilt = false;
    }
    tileSettings = (TileSettings) requestParams.instance;
    tileSettings.bitField0 |= 2;
    tileSettings.tileSize = 1;
    RangeSettings display = tileResponse.display;
    // A response without range settings falls back to the default instance, so padding gets that
    // default's upper value instead of throwing.
    int padding = (display == null ? RangeSettings.DEFAULT_INSTANCE : display).upper;
    if (requestParams.isBuilt) {
      requestParams.copyOnWrite();
      requestParams.isBuilt = false;
    }
    tileSettings = (TileSettings) requestParams.instance;
    tileSettings.bitField0 |= 4;
    tileSettings.padding = padding;
    return (TileSettings) requestParams.build();
  }
}
