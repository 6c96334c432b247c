/*
 * Thins labels to at most one per grid cell at a chosen zoom. reset stores the zoom, splits the
 * labels into keyed ones (by getKey) and unkeyed ones, and empties the grid. collectAll then drops
 * every positioned label into its cell and appends the cell winners to the caller's list.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collections.Index;
import com.google.android.libraries.navigation.internal.collections.TreeIndex;
import com.google.android.libraries.navigation.internal.primitives.Ints;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class LabelGridIndex {
	private final Index<Label> labelsById;
	private final List<Label> unkeyedLabels;
	private final Index<Label> gridLabels;
	private int zoom;

	LabelGridIndex() {
		labelsById = new TreeIndex<>();
		unkeyedLabels = new ArrayList<>();
		gridLabels = new TreeIndex<>();
	}

	final Label getById(Label label) {
		return labelsById.get(label.getKey());
	}

	final void insertIntoGrid(Label label) {
		long longKey;
		long longKey2;
		Preconditions.checkNotNull(label);
		// Labels without a position never enter the grid, so collectAll leaves them out of its
		// output.
		if (!label.position().isPresent()) {
			return;
		}
		IntPoint intPoint = Preconditions.checkNotNull(label.position().get()).point;
		// Size of one grid cell in world units at the current zoom.
		float f = 1073741824 >> this.zoom;
		// Each span of f is split into 30 cells. For example, zoom 10 gives f = 1048576, and x =
		// 2097152 lands in cell 60.
		int gridX = (int) Math.floor((((float) intPoint.x) / f) * 30.0f);
		int gridY = (int) Math.floor((((float) intPoint.y) / f) * 30.0f);
		longKey = gridX;
		longKey2 = gridY;
		Index<Label> index = this.gridLabels;
		// Packs gridX into the high 32 bits and gridY into the low 32 bits; the mask stops a
		// negative gridY from spilling into the high half.
		long j = (longKey2 & 4294967295L) | (longKey << 32);
		Label existing = index.find(j);
		// A newcomer replaces the occupant when its sort rank is higher; on equal ranks, the label
		// with the lower hashCode wins.
		if (existing == null || compareLabels(existing, Preconditions.checkNotNull(label)) > 0) {
			this.gridLabels.put(j, label);
		}
	}

	final void reset(int i, List<Label> list) {
		// A negative zoom is clamped to 0.
		this.zoom = Math.max(0, i);
		this.labelsById.clear();
		this.unkeyedLabels.clear();
		for (Label label : list) {
			if (label.getKey() != 0) {
				this.labelsById.put(label.getKey(), label);
			} else {
				this.unkeyedLabels.add(label);
			}
		}
		this.gridLabels.clear();
	}

	/**
	 * Cells are filled in addition to what the grid already holds; only reset clears them, so call
	 * reset before each collection.
	 */
	final void collectAll(List<Label> list) {
		Iterator<Label> lookup = this.labelsById.values().lookup();
		while (lookup.hasNext()) {
			insertIntoGrid(lookup.next());
		}
		Iterator<Label> it = this.unkeyedLabels.iterator();
		while (it.hasNext()) {
			insertIntoGrid(it.next());
		}
		list.addAll(this.gridLabels.values());
	}

	private static int compareLabels(Label label, Label label2) {
		int legacyCpuKey = Ints.compare(label2.getSortRank(), label.getSortRank());
		if (legacyCpuKey != 0) {
			return legacyCpuKey;
		}
		return Ints.compare(label.hashCode(), label2.hashCode());
	}
}
