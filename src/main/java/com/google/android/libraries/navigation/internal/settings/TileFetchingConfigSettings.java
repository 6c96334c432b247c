/*
 * Immutable TileFetchingConfig holding three flags, a float ratio, four ints and a
 * TileTypeExpirationParameters value, all in final fields set by the package-private constructor.
 * Getters return the fields directly. equals accepts any TileFetchingConfig and compares every
 * value through its getters. hashCode folds the same nine values in declaration order, and
 * toString prints them as name=value pairs.
 */
package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.routing2.TileTypeExpirationParameters;

final class TileFetchingConfigSettings extends TileFetchingConfig {
    private final boolean renderBuildingsWithoutClippingEnabled;
    /**
     * Compared and hashed by Float.floatToIntBits, so NaN equals NaN while 0.0f and -0.0f count as
     * different.
     */
    private final float imageMagnificationRatio;
    /**
     * Stored and compared as given; no range check is made here, so zero or negative periods pass
     * through.
     */
    private final int trafficTileRefreshPeriodSec;
    private final boolean offlineBorderTiles;
    private final boolean disableBaseTileMemoryCache;
    /**
     * Must be non-null for equals and hashCode, which call methods on it; only toString tolerates
     * null, through String.valueOf.
     */
    private final TileTypeExpirationParameters tileTypeExpirationParametersProto;
    private final int psmPertileDurationInMinutes;
    private final int pertileDurationInMinutes;
    private final int staleOffroadDurationInMinutes;

    /**
     * Parameters are positional in declaration order; nothing is validated or copied, so the
     * expiration parameters object is shared with the caller.
     */
    TileFetchingConfigSettings(boolean renderBuildingsWithoutClippingEnabled, float imageMagnificationRatio, int trafficTileRefreshPeriodSec, boolean offlineBorderTiles, boolean disableBaseTileMemoryCache, TileTypeExpirationParameters tileTypeExpirationParametersProto, int psmPertileDurationInMinutes, int pertileDurationInMinutes, int staleOffroadDurationInMinutes) {
        this.renderBuildingsWithoutClippingEnabled = renderBuildingsWithoutClippingEnabled;
        this.imageMagnificationRatio = imageMagnificationRatio;
        this.trafficTileRefreshPeriodSec = trafficTileRefreshPeriodSec;
        this.offlineBorderTiles = offlineBorderTiles;
        this.disableBaseTileMemoryCache = disableBaseTileMemoryCache;
        this.tileTypeExpirationParametersProto = tileTypeExpirationParametersProto;
        this.psmPertileDurationInMinutes = psmPertileDurationInMinutes;
        this.pertileDurationInMinutes = pertileDurationInMinutes;
        this.staleOffroadDurationInMinutes = staleOffroadDurationInMinutes;
    }

    @Override
    public final boolean isRenderBuildingsWithoutClippingEnabled() {
        return this.renderBuildingsWithoutClippingEnabled;
    }

    @Override
    public final float getImageMagnificationRatio() {
        return this.imageMagnificationRatio;
    }

    @Override
    public final int getTrafficTileRefreshPeriodSec() {
        return this.trafficTileRefreshPeriodSec;
    }

    @Override
    public final boolean isOfflineBorderTiles() {
        return this.offlineBorderTiles;
    }

    @Override
    public final boolean isDisableBaseTileMemoryCache() {
        return this.disableBaseTileMemoryCache;
    }

    public final boolean equals(Object obj) {
        // Identity shortcut; the instanceof test below also rejects null.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TileFetchingConfig)) {
            return false;
        }
        TileFetchingConfig tileFetchingConfig = (TileFetchingConfig) obj;
        // && stops at the first mismatch; the float uses bit comparison, the expiration parameters
        // use equals, and the remaining values use ==.
        return this.renderBuildingsWithoutClippingEnabled == tileFetchingConfig.isRenderBuildingsWithoutClippingEnabled() && Float.floatToIntBits(this.imageMagnificationRatio) == Float.floatToIntBits(tileFetchingConfig.getImageMagnificationRatio()) && this.trafficTileRefreshPeriodSec == tileFetchingConfig.getTrafficTileRefreshPeriodSec() && this.offlineBorderTiles == tileFetchingConfig.isOfflineBorderTiles() && this.disableBaseTileMemoryCache == tileFetchingConfig.isDisableBaseTileMemoryCache() && this.tileTypeExpirationParametersProto.equals(tileFetchingConfig.getTileTypeExpirationParametersProto()) && this.psmPertileDurationInMinutes == tileFetchingConfig.getPsmPertileDurationInMinutes() && this.pertileDurationInMinutes == tileFetchingConfig.getPertileDurationInMinutes() && this.staleOffroadDurationInMinutes == tileFetchingConfig.getStaleOffroadDurationInMinutes();
    }

    @Override
    public final TileTypeExpirationParameters getTileTypeExpirationParametersProto() {
        return this.tileTypeExpirationParametersProto;
    }

    /**
     * The psm, pertile and stale-offroad getters return their stored ints unchanged, and all three
     * take part in equals and hashCode.
     */
    @Override
    public final int getPsmPertileDurationInMinutes() {
        return this.psmPertileDurationInMinutes;
    }

    @Override
    public final int getPertileDurationInMinutes() {
        return this.pertileDurationInMinutes;
    }

    @Override
    public final int getStaleOffroadDurationInMinutes() {
        return this.staleOffroadDurationInMinutes;
    }

    public final int hashCode() {
        // Only two booleans are copied to locals; the other fields are read directly, with the
        // same result.
        boolean renderBuildingsWithoutClippingEnabled = this.renderBuildingsWithoutClippingEnabled;
        boolean offlineBorderTiles = this.offlineBorderTiles;
        // The seed is (1231 if renderBuildingsWithoutClippingEnabled is true, else 1237) ^
        // 1000003. Each later value v then gives h = (h * 1000003) ^ v, taking the float as its
        // bit pattern, ints raw, flags as 1231/1237 and the expiration parameters by hashCode. For
        // example, a ratio of 1.0f contributes floatToIntBits(1.0f) = 0x3F800000, and the products
        // overflow int and wrap without error.
        return (((((((((((((((((renderBuildingsWithoutClippingEnabled ? 1231 : 1237) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.imageMagnificationRatio)) * 1000003) ^ this.trafficTileRefreshPeriodSec) * 1000003) ^ (true != offlineBorderTiles ? 1237 : 1231)) * 1000003) ^ (true != this.disableBaseTileMemoryCache ? 1237 : 1231)) * 1000003) ^ this.tileTypeExpirationParametersProto.hashCode()) * 1000003) ^ this.psmPertileDurationInMinutes) * 1000003) ^ this.pertileDurationInMinutes) * 1000003) ^ this.staleOffroadDurationInMinutes;
    }

    public final String toString() {
        boolean renderBuildingsWithoutClippingEnabled = this.renderBuildingsWithoutClippingEnabled;
        float imageMagnificationRatio = this.imageMagnificationRatio;
        int trafficTileRefreshPeriodSec = this.trafficTileRefreshPeriodSec;
        boolean offlineBorderTiles = this.offlineBorderTiles;
        boolean disableBaseTileMemoryCache = this.disableBaseTileMemoryCache;
        // Rendered first so its length can size the StringBuilder; the 371 covers the fixed labels
        // and the primitive values.
        String tileTypeExpirationParametersText = String.valueOf(this.tileTypeExpirationParametersProto);
        int psmPertileDurationInMinutes = this.psmPertileDurationInMinutes;
        int pertileDurationInMinutes = this.pertileDurationInMinutes;
        int staleOffroadDurationInMinutes = this.staleOffroadDurationInMinutes;
        StringBuilder sb = new StringBuilder(tileTypeExpirationParametersText.length() + 371);
        // Output has the form
        // 'TileFetchingConfigSettings{renderBuildingsWithoutClippingEnabled=false, ...,
        // staleOffroadDurationInMinutes=...}' in declaration order.
        sb.append("TileFetchingConfigSettings{renderBuildingsWithoutClippingEnabled=");
        sb.append(renderBuildingsWithoutClippingEnabled);
        sb.append(", imageMagnificationRatio=");
        // The float prints as Float.toString would, so 1.5f appears as 1.5 and NaN as NaN.
        sb.append(imageMagnificationRatio);
        sb.append(", trafficTileRefreshPeriodSec=");
        sb.append(trafficTileRefreshPeriodSec);
        sb.append(", offlineBorderTiles=");
        sb.append(offlineBorderTiles);
        sb.append(", disableBaseTileMemoryCache=");
        sb.append(disableBaseTileMemoryCache);
        sb.append(", tileTypeExpirationParametersProto=");
        sb.append(tileTypeExpirationParametersText);
        sb.append(", psmPertileDurationInMinutes=");
        sb.append(psmPertileDurationInMinutes);
        sb.append(", pertileDurationInMinutes=");
        sb.append(pertileDurationInMinutes);
        sb.append(", staleOffroadDurationInMinutes=");
        sb.append(staleOffroadDurationInMinutes);
        sb.append("}");
        return sb.toString();
    }
}
