package com.google.android.libraries.navigation.internal.metrics2;

import static com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricCategory.MAP;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.IntMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.TimerMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.TotalDurationMetric;

/** Metric constants that pertain to maps. */
public final class MapMetrics {

  /** Count of the number of tiles a checksum validation failure was detected on. */
  public static final IntMetric tilesCorruptFromChecksumMismatch =
      new IntMetric("TilesCorruptFromChecksumMismatch", MAP);

  /** Count of the number of tiles deleted because of an invalid cache time. */
  public static final IntMetric tilesDeletedFromInvalidCacheTime =
      new IntMetric("TilesDeletedFromInvalidCacheTime", MAP);

  /** Count of the number of expired tiles read from the disk cache. */
  public static final IntMetric tilesExpiredFromDiskCache =
      new IntMetric("TilesExpiredFromDiskCache", MAP);

  /** The count of errors reading disk cached tiles. */
  public static final IntMetric tileStoreTileReadErrors =
      new IntMetric("TileStoreTileReadErrors", MAP);

  /** The count of errors writing disk cached tiles. */
  public static final IntMetric tileStoreTileWriteErrors =
      new IntMetric("TileStoreTileWriteErrors", MAP);

  /** Time to write cache entries in the write queue to disk. */
  public static final TimerMetric diskCacheFlushWritesTime =
      new TimerMetric("DiskCacheFlushWritesTime", MAP);

  /** Number of errors encountered when reading resources from the disk cache. */
  public static final CounterMetric diskCacheResourceReadErrors =
      new CounterMetric("DiskCacheResourceReadErrors", MAP);

  /** Number of errors encountered when writing resources to the disk cache. */
  public static final CounterMetric diskCacheResourceWriteErrors =
      new CounterMetric("DiskCacheResourceWriteErrors", MAP);

  /** Number of read resource checksum validation failures. */
  public static final CounterMetric diskCacheResourceChecksumMismatch =
      new CounterMetric("DiskCacheResourceChecksumMismatch", MAP);

  /** Number of disk cache database open failures. */
  public static final CounterMetric diskCacheOpenFailures =
      new CounterMetric("DiskCacheOpenFailures", MAP);

  /** Error code from a cache open failure. */
  public static final IntMetric diskCacheOpenFailureErrorCode =
      new IntMetric("DiskCacheOpenFailureErrorCode", MAP);

  /** Time to compact the database. */
  public static final TimerMetric diskCacheCompactTime =
      new TimerMetric("DiskCacheCompactTime", MAP);

  /** Total time spent compacting the database. */
  public static final TotalDurationMetric diskCacheCompactTotalTime =
      new TotalDurationMetric("DiskCacheCompactTotalTime", MAP);

  /** Time it takes to delete expired tiles. */
  public static final TimerMetric diskCacheDeleteExpiredTilesTime =
      new TimerMetric("DiskCacheDeleteExpiredTilesTime", MAP);

  /** Total time spent deleting expired tiles. */
  public static final TotalDurationMetric diskCacheDeleteExpiredTilesTotalTime =
      new TotalDurationMetric("DiskCacheDeleteExpiredTilesTotalTime", MAP);

  /** Deletions of the disk cache. */
  public static final IntMetric diskCacheDeleted = new IntMetric("DiskCacheDeleted", MAP);

  /** Number of failures to recreate the disk cache. */
  public static final CounterMetric diskCacheRecreateFailures =
      new CounterMetric("DiskCacheRecreateFailures", MAP);

  /** The disk cache size when the application starts up. */
  public static final TotalDurationMetric diskCacheSizeOnStartup =
      new TotalDurationMetric("DiskCacheSizeOnStartup", MAP, TimeBuckets.SizeBuckets);

  /** Time to read a resource from the disk cache. */
  public static final TimerMetric diskCacheReadResourceTime =
      new TimerMetric("DiskCacheReadResourceTime", MAP);

  /** Time to read a tile from the disk cache. */
  public static final TimerMetric diskCacheReadTileTime =
      new TimerMetric("DiskCacheReadTileTime", MAP);

  /** Time to write resource to the disk cache. */
  public static final TimerMetric diskCacheWriteResourceTime =
      new TimerMetric("DiskCacheWriteResourceTime", MAP);

  /** Time to write a tile to the disk cache. */
  public static final TimerMetric diskCacheWriteTileTime =
      new TimerMetric("DiskCacheWriteTileTime", MAP);

  /** Time it takes to delete empty tiles. */
  public static final TimerMetric diskCacheDeleteEmptyTilesTime =
      new TimerMetric("DiskCacheDeleteEmptyTilesTime", MAP);

  /** Time spent querying the minimum cache entry priority. */
  public static final TotalDurationMetric diskCacheMinPriorityQueryTime =
      new TotalDurationMetric("DiskCacheMinPriorityQueryTime", MAP);

  /** Total time spent trimming resources. */
  public static final TotalDurationMetric diskCacheResourceTableTrimTime =
      new TotalDurationMetric("DiskCacheResourceTableTrimTime", MAP);

  /** Total time spent trimming tiles. */
  public static final TotalDurationMetric diskCacheTileTableTrimTime =
      new TotalDurationMetric("DiskCacheTileTableTrimTime", MAP);

  /** Time spent doing a database vacuum (clean up). */
  public static final TimerMetric diskCacheVacuumTime = new TimerMetric("DiskCacheVacuumTime", MAP);

  /**
   * Persistent cache file location, as a value of the {@code StorageLocation} enum. A
   * {@code NO_GOOD_LOCATION} value indicates that none of the storage locations were usable.
   */
  public static final IntMetric diskCacheFileLocation =
      new IntMetric("DiskCacheFileLocation", MAP);

  /**
   * The restrictions on disk cache usage based on available device cache space, as a value of the
   * {@code CacheRestriction} enum.
   */
  public static final IntMetric diskCacheAvailableSpaceRestricted =
      new IntMetric("DiskCacheAvailableSpaceRestricted", MAP);

  /** Result of the disk online cache creation. */
  public static final IntMetric diskOnlineCacheCreationResult =
      new IntMetric("DiskOnlineCacheCreationResult", MAP);
}
