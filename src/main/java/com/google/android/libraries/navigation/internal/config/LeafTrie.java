/*
 * Terminal trie node holding an index sequence: getChild always answers with the shared empty
 * node, and visit hands the sequence to a ConfigListener. withIndex gives a leaf with one more
 * index while keeping sorted order, or this same leaf when the index is already there.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.primitives.IntSequence;
import com.google.android.libraries.navigation.internal.primitives.IntSequenceBuilder;

/**
 * A trie leaf holding a sorted sequence of indices.
 */
final class LeafTrie extends RouteTrie {
    public final IntSequence paths;

    LeafTrie(IntSequence intSequence) {
        this.paths = intSequence;
    }

    /** Returns a leaf whose sequence also contains {@code index}, keeping the order. */
    final LeafTrie withIndex(int index) {
        IntSequenceBuilder builder = IntSequence.builder(this.paths.size() + 1);
        for (int i = 0; i != this.paths.size(); i++) {
            int value = this.paths.get(i);
            if (value == index) {
                // Already present, so nothing is copied; callers must store whatever leaf comes
                // back.
                return this;
            }
            // First larger value is the insertion point, e.g. paths [2,5,9] with index 4 adds 2,
            // then 4 and 5, then copies 9, giving [2,4,5,9].
            if (value > index) {
                builder.add(index).add(value);
                while (true) {
                    i++;
                    if (i >= this.paths.size()) {
                        return new LeafTrie(builder.build());
                    }
                    builder.add(this.paths.get(i));
                }
            } else {
                builder.add(value);
            }
        }
        // Reached when index is above every value, e.g. [2,5] with 7 gives [2,5,7]; an empty
        // sequence gives just [index].
        return new LeafTrie(builder.add(index).build());
    }

    @Override // com.google.android.libraries.navigation.internal.config.RouteTrie
    public final RouteTrie getChild(int configIndex) {
        return empty;
    }

    @Override // com.google.android.libraries.navigation.internal.config.RouteTrie
    public final void visit(ConfigListener configListener) {
        configListener.onUpdate(this.paths);
    }
}
