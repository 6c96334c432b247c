/*
 * Keeps up to maxSize reusable objects in a list and hands them out last-in first-out, calling the
 * subclass's create() when the list is empty. The pool registers itself with its MemoryMonitor on
 * the first object stored and unregisters once trimming leaves it empty. While registered, the
 * monitor can shrink it through trimToFraction. When the explicitly supplied monitor has an event
 * logger, each acquire records a hit or a miss. All public methods are synchronized on the pool.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.eventlog.EventLogger;
import com.google.android.libraries.navigation.internal.metrics2.PerformanceMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of objects which can be easily re-used. A memory managed cache which pools some number of
 * objects.
 */
public abstract class ObjectPool<T> implements Trimmable {
	private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ml/p");
	private final PoolType type;

	/**
	 * The index of each type selects its hit/miss counter; ALL_OBJECT_POOL's index is passed as
	 * the aggregate slot. The display string is not stored.
	 */
	public enum PoolType {
		ALL_OBJECT_POOL("All Object Pool Caches", 0),
		SHAKE_GESTURE_RECOGNIZER_IMPL("Shake Gesture Recognizer Impl Cache", 1),
		GENERIC_DISK_CACHE_HASH_BITS("Generic Disk Cache Hash Bits Cache", 2),
		RESOURCE_MANAGER_IMPL_BITMAP_POOL("Resource Manager Impl Bitmap Pool Cache", 3),
		RESOURCE_MANAGER_IMPL_BITMAP_OPTIONS_POOL("Resource Manager Impl Bitmap Options Pool Cache", 4),
		CALLOUT_LABELS("Callout Labels Cache", 5),
		LINE_LABELS("Line Labels Cache", 6),
		POINTS_LABELS("Point Labels Cache", 7),
		GENERIC_DISK_CACHE("Generic Disk Cache", 8),
		BYTE_ARRAY_POOL("Byte Array Pool Cache", 9),
		OTHER("Other Caches", 10);		

		public final int index;

		PoolType(String paramString, int paramInt2) {
			this.index = paramInt2;
		}
	}

	private final List<T> pooledObjects;
	private final MemoryMonitor manager;
	private int maxSize;
	private boolean registered;
	private final LogTag description;
	private final Toggle statsListener;
	/**
	 * Read only at construction, and only when no monitor is passed, so changing it later does not
	 * affect pools that already exist.
	 */
	public static volatile MemoryMonitor defaultManager = null;

	public ObjectPool(MemoryMonitor paramMemoryMonitor, PoolType paramPoolType) {
		// This constructor uses a default capacity of 256 and no description suffix.
		this(256, paramMemoryMonitor, paramPoolType, "");
	}

	public ObjectPool(int paramInt, String paramString) {
		// Pools built here get type OTHER and the defaultManager current at construction, and
		// never record hit/miss statistics.
		this(paramInt, null, PoolType.OTHER, paramString);
	}

	private ObjectPool(int paramInt, MemoryMonitor paramMemoryMonitor, PoolType paramPoolType, String paramString) {
		this.pooledObjects = new ArrayList<>();
		this.registered = false;
		this.maxSize = paramInt;
		this.type = paramPoolType;
		if (paramMemoryMonitor != null) {
			this.manager = paramMemoryMonitor;
		} else {
			this.manager = defaultManager;
		}
		if (!paramString.isEmpty()) {
			this.description = LogTag.join(LogTag.join(LogTag.fromEnumName(null, this.type), LogTag.fromString(": ")), LogTag.fromString(paramString));
		} else {
			this.description = LogTag.fromEnumName(null, this.type);
		}
		EventLogger eventLogger;
		// Only the monitor passed in is checked for an event logger; a pool that falls back to
		// defaultManager gets no statsListener.
		if (paramMemoryMonitor == null) {
			eventLogger = null;
		} else {
			eventLogger = paramMemoryMonitor.eventLogger;
		}
		if (eventLogger != null) {
			this.statsListener = new ToggleFactory(eventLogger).createRangedToggle(this.type.index, PoolType.ALL_OBJECT_POOL.index, PerformanceMetrics.objectPoolCacheHit, PerformanceMetrics.objectPoolCacheMiss);
		} else {
			this.statsListener = null;
		}
	}

	public abstract T create();

	private final synchronized void addObject(List<T> paramList, T paramT) {
		// Registration is lazy, so an empty pool never appears in the monitor's cache list.
		if (!this.registered && this.manager != null) {
			this.manager.addCache(this, this.description);
			this.registered = true;
		}
		paramList.add(paramT);
	}

	@Override
	public synchronized int trimToFraction(float paramFloat) {
		return trimList(this.pooledObjects, paramFloat);
	}

	protected synchronized <T> int trimList(List<T> paramList, float paramFloat) {
		int i = paramList.size();
		// The number kept is truncated: with 5 objects and a fraction of 0.5, j = 2, three objects
		// are removed from the end, and 3 is returned.
		int j = (int)(paramFloat * i);
		while (paramList.size() > j)
			paramList.remove(paramList.size() - 1);
		// Once trimming empties the pool, it drops out of the monitor; the next offer registers it
		// again.
		if (this.registered && this.pooledObjects.isEmpty()) {
			if (this.manager != null)
				this.manager.removeCache(this);
			this.registered = false;
		}
		return i - j;
	}
	
	@Override
	public final synchronized String describe() {
		int i = this.pooledObjects.size();
		return new StringBuilder(17).append("size: ").append(i).toString();
	}

	public synchronized boolean offer(T paramT) {
		// Objects offered to a full pool are rejected and left to the caller.
		if (this.pooledObjects.size() < this.maxSize) {
			addObject(this.pooledObjects, paramT);
			return true;
		}
		return false;
	}

	public final synchronized T acquire() {
		T t;
		int j = this.pooledObjects.size();
		if (statsListener != null) {
			// A non-empty list counts as a hit (enable) and an empty one as a miss (disable),
			// before the object is taken.
			if (j != 0) {
				statsListener.enable();
			} else {
				statsListener.disable();
			} 
		} 
		if (j == 0) {
			t = create();
		} else {
			// Taking from the end makes reuse last-in first-out and avoids shifting the list.
			t = this.pooledObjects.remove(j - 1);
		} 
		return t;
	}

	public final synchronized void clear() {
		trimToFraction(0.0F);
	}

	@Override
	public synchronized String toString() {
		String str = String.valueOf(this.description);
		int i = this.pooledObjects.size();
		int j = this.maxSize;
		return new StringBuilder(43 + String.valueOf(str).length()).append("ObjectPool[name: ").append(str).append("; ").append(i).append("/").append(j).append("]").toString();
	}
}
