/*
 * A long-keyed cache held in a bh map, bounded by maxItems. A put of a new key first trims so the
 * count stays below maxItems. measuredSize grows by one per put and is reduced by what the ax
 * tracker returns on replacement or removal. The cache registers with its MemoryMonitor in the
 * constructor, and the monitor can shrink it through trimToFraction. Every removal path calls
 * onEntryEvicted, which subclasses override to release values.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.agm.ax;
import com.google.android.libraries.navigation.internal.agm.bh;
import com.google.android.libraries.navigation.internal.agm.bq;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.eventlog.EventLogger;
import com.google.android.libraries.navigation.internal.metrics2.PerformanceMetrics;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.util.Iterator;

/**
 * A fixed-capacity LRU Cache.
 */
public class SizedLruCache<Value> implements Trimmable {
	private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ml/o");
	private bh<Value> items;
	private int measuredSize;
	private ax sizeTracker;
	private int maxItems;
	private final MemoryMonitor manager;
	private final CacheType type;
	private final LogTag description;
	/**
	 * This stays null when no monitor with an event logger is supplied, and lookups then record
	 * nothing.
	 */
	private Toggle statsListener;

	public enum CacheType {
		ALL_LONG_LRU("All Long Lru Caches", 0),
		GL_LABEL("Gl Label Cache", 1),
		GENERIC_DISK_CACHE("Generic Disk Cache", 2),
		OTHER("Other Caches", 3);

		public final int index;

		CacheType(String paramString, int paramInt2) {
			this.index = paramInt2;
		}
	}

	private SizedLruCache(int maxItems_, CacheType type_, String description_, MemoryMonitor manager_) {
		this.items = new bh<>();
		this.measuredSize = 0;
		this.sizeTracker = new ax();

		this.maxItems = maxItems_;
		this.manager = manager_;
		this.type = type_;
		if (!description_.isEmpty()) {
			this.description = LogTag.join(LogTag.join(LogTag.fromEnumName(null, this.type), LogTag.fromString(": ")),LogTag.fromString(description_));
		} else {
			this.description = LogTag.fromEnumName(null, this.type);
		}
		EventLogger obj;
		if (manager_ == null) {
			obj = null;
		} else {
			obj = manager_.eventLogger;
		}
		if (obj != null) {
			this.statsListener = new ToggleFactory(obj).createRangedToggle(this.type.index, CacheType.ALL_LONG_LRU.index, PerformanceMetrics.longLruCacheHit, PerformanceMetrics.longLruCacheMiss);
		}
		// Unlike ObjectPool, registration is eager and happens even while the cache is empty.
		register();
	}

	public SizedLruCache(int paramInt, CacheType paramCacheType, MemoryMonitor paramMemoryMonitor) {
		this(paramInt, paramCacheType, "", paramMemoryMonitor);
	}

	private final void register() {
		MemoryMonitor memmon = this.manager;
		if (memmon != null) {
			memmon.addCache(this, this.description);
		}
	}

	private final synchronized int getMeasuredSize() {
		return measuredSize;
	}

	private final synchronized int getItemCount() {
		return items.size();
	}

	public final synchronized void put(long key, Value value) {
		// Null values are refused, because a null from get() is what marks a miss.
		if (value == null) {
			Logs.log(logger, "insert() was invoked with null value. key is %s", Long.valueOf(key));
			return;
		}
		// The trim runs only for keys that are absent. With maxItems 100 it trims to 99 so the new
		// entry fits; with maxItems 1 it calls trimToCount(0), which clears the whole cache.
		if (this.items.d(key) == null) {
			int count = this.maxItems;
			trimToCount(count - 1);
		}
		Value prev = this.items.b(key, value);
		// Whatever the tracker reports for this key is subtracted before the flat +1 below. A
		// replaced value is handed to onEntryEvicted.
		this.measuredSize -= sizeTracker.a(key, 1);
		if (prev != null) {
			onEntryEvicted(key, prev);
		}
		this.measuredSize += 1;
	}

	private final synchronized void recordLookup(Value value) {
		if (statsListener != null) {
			if (value != null)
				statsListener.enable();
			else
				statsListener.disable();
		}
	}

	public synchronized Value get(long key) {
		Value res = items.d(key);
		recordLookup(res);
		return res;
	}

	public final synchronized Value remove(long key) {
		return removeEntry(key, true);
	}

	private final synchronized Value removeEntry(long key, boolean record) {
		// The record flag does not affect this removal.
		Value v = this.items.b(key);
		if (v != null) {
			this.measuredSize -= sizeTracker.b(key);
			onEntryEvicted(key, v);
		}
		return v;
	}

	public final synchronized void trimToCount(int maxsize) {
		// Zero is a full reset: every entry is passed to onEntryEvicted, then the map, tracker and
		// measuredSize are replaced or zeroed together.
		if (maxsize == 0) {
			this.sizeTracker = new ax();
			if (!this.items.isEmpty()) {
				Iterator<bq<Value>> it = this.items.l().c();
				while (it.hasNext()) {
					bq<Value> entry = it.next();
					onEntryEvicted(entry.b().longValue(), entry.getValue());
				}
			}
			this.items = new bh<>();
			this.measuredSize = 0;
		} else {
			// Repeatedly removes the key returned by items.f() through remove(), which also calls
			// onEntryEvicted, until measuredSize is at most maxsize.
			while (!this.items.isEmpty() && getMeasuredSize() > maxsize) {
				long key = this.items.f();
				remove(key);
			} 
		} 
	}

	@Override
	public synchronized int trimToFraction(float param) {
		float f = param;
		if (param < 0.0F) {
			Logs.log(logger, "fraction %f < 0", Float.valueOf(param));
			// Out-of-range fractions are logged and replaced with 0.5, so -1 or 3 both halve the
			// cache.
			f = 0.5F;
		} 
		if (f > 1.0F) {
			Logs.log(logger, "fraction %f > 1", Float.valueOf(f));
			f = 0.5F;
		} 
		int i = getMeasuredSize();
		// The target is truncated: a measuredSize of 3 with f = 0.2 gives 0, which takes the
		// full-reset branch and empties the cache.
		trimToCount((int)(i * f));
		this.items.m();
		this.sizeTracker.e();
		// Returns how far measuredSize fell. For example, 10 with f = 0.5 trims to 5 and returns
		// 5.
		return i - getMeasuredSize();
	}

	@Override
	public final String describe() {
		int i = getItemCount();
		int j = getMeasuredSize();
		return new StringBuilder(47).append("numItems: ").append(i).append(" measuredSize: ").append(j).toString();
	}

	/**
	 * This hook is a no-op here. It runs inside the synchronized methods for every value removed
	 * or replaced.
	 */
	public void onEntryEvicted(long paramKey, Value paramValue) {}
}
