/*
 * Builds and represents a lookup trie keyed by int path elements. build makes a BranchTrie root,
 * gives each maneuver its own BranchTrie under the maneuver's key and fills it through addPath,
 * then adds every entry from list.entries directly under the root through addEntry. Interior nodes
 * are BranchTrie, terminals are LeafTrie, and missing children resolve to the shared empty node,
 * so getChild calls can be chained without null checks. When two inputs end at the same node their
 * indices are combined, by merge for paths and by LeafTrie.withIndex for entries.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.act.BytesPairMessage;
import com.google.android.libraries.navigation.internal.act.IntNestedMessage;
import com.google.android.libraries.navigation.internal.act.Maneuver;
import com.google.android.libraries.navigation.internal.act.ManeuverList;
import com.google.android.libraries.navigation.internal.primitives.IntSequence;
import com.google.android.libraries.navigation.internal.primitives.IntSequenceBuilder;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A node of a trie keyed by int path elements. Leaves hold sorted sequences of indices.
 */
public abstract class RouteTrie {
    /**
     * Shared sentinel that BranchTrie and LeafTrie return for a missing child; its getChild
     * returns itself, so a lookup past a dead end stays on it.
     */
    public static final RouteTrie empty = new EmptyRouteTrie();

    public static RouteTrie build(ManeuverList list, PathResolver resolver) {
        BranchTrie root = new BranchTrie();
        for (Maneuver maneuver : list.maneuvers) {
            BranchTrie maneuverTrie = new BranchTrie();
            Iterator<BytesPairMessage> it = maneuver.paths.iterator();
            while (it.hasNext()) {
                addPath(it.next(), resolver, maneuverTrie);
            }
            // A repeated maneuver key makes put return the earlier node, and build fails with the
            // Multiple entries message.
            Preconditions.checkArgument(root.children.put(maneuver.key, maneuverTrie) == null, "Multiple entries for: %s", maneuver.key);
        }
        // Entries go in after every maneuver and straight under the root, so an entry whose first
        // value equals a maneuver key descends into that maneuver's branch.
        for (Map.Entry entry : Collections.unmodifiableMap(list.entries).entrySet()) {
            addEntry(((Integer) entry.getKey()).intValue(), (IntNestedMessage) entry.getValue(), root);
        }
        return root;
    }

    /**
     * Walks the path elements of {@code pairMessage}: a zero closes the current branch, and the
     * last element of a run gets a leaf with the resolved indices.
     */
    private static void addPath(BytesPairMessage pairMessage, PathResolver resolver, BranchTrie moveNext) {
        IntSequence resolved = resolver.resolve(pairMessage.first);
        // A path that resolves to no indices is skipped entirely and creates no nodes.
        if (resolved.isEmpty()) {
            return;
        }
        // One leaf object is reused at every empty position this path reaches.
        LeafTrie leafTrie = new LeafTrie(resolved);
        ArrayDeque<BranchTrie> stack = new ArrayDeque<>();
        stack.push(moveNext);
        int size = pairMessage.second.size();
        for (int i = 0; i < size; i++) {
            int element = pairMessage.second.getInt(i);
            if (element == 0) {
                // Closes the innermost open branch; a zero after a leaf is consumed by the skip
                // below and does not pop.
                stack.pop();
            } else {
                BranchTrie parent = stack.peek();
                int last = size - 1;
                // An element opens a branch only when another nonzero element follows it;
                // otherwise it is a leaf position. Example: [3,7,0,0,4,0] creates branch 3 with
                // leaf 7, skips the first zero, pops branch 3 on the second zero, and then places
                // leaf 4 under the maneuver node.
                if (i != last && pairMessage.second.getInt(i + 1) != 0) {
                    RouteTrie child = parent.children.get(element);
                    BranchTrie next;
                    if (child == null) {
                        next = new BranchTrie();
                        parent.children.put(element, next);
                    } else {
                        if (!(child instanceof BranchTrie)) {
                            // A leaf where a branch is needed ends the whole path, not just this
                            // element.
                            return;
                        }
                        next = (BranchTrie) child;
                    }
                    stack.push(next);
                } else {
                    RouteTrie child = parent.children.get(element);
                    if (child == null) {
                        parent.children.put(element, leafTrie);
                    } else if (child instanceof LeafTrie) {
                        // Combines with the indices already there; if the existing child is a
                        // branch, it stays and this leaf is not placed.
                        parent.children.put(element, new LeafTrie(merge(((LeafTrie) child).paths, resolved)));
                    }
                    // Skips the element that follows a leaf.
                    if (i < last) {
                        i++;
                    }
                }
            }
        }
    }

    private static void addEntry(int index, IntNestedMessage intNestedMessage, BranchTrie entry) {
        // Entries with an odd count are skipped.
        if ((intNestedMessage.count&1) != 0) {
            return;
        }
        List<Integer> data = intNestedMessage.data;
         // With fewer than two values there is no branch to hang the leaf on, so the entry is
         // dropped.
         if (data.size() < 2) {
           return;
          }
          int size = data.size() - 1;
          for (int i = 0; i < data.size(); i++) {
            int intValue = data.get(i).intValue();
            RouteTrie child = entry.children.get(intValue);
            // Last value is the leaf position; every earlier value descends through a branch.
            // Example: index 12 with data [4,9] puts leaf {12} at root, 4, 9, and a later index 5
            // with the same data turns it into {5,12}.
            if (i == size) {
               if (child == null) {
                   entry.children.put(intValue, new LeafTrie(IntSequence.of(index)));
                   return;
                 } else if (child instanceof LeafTrie) {
                  // An existing branch at the last position is left as is, and the index is not
                  // recorded.
                  entry.children.put(intValue, ((LeafTrie) child).withIndex(index));
               }

                return;
             }
            if (child == null) {
                child = new BranchTrie();
                entry.children.put(intValue, child);
            } else if (!(child instanceof BranchTrie)) {
                // A leaf in the middle of the path stops this entry with nothing added.
                return;
            }
            entry = (BranchTrie) child;
        }
    }

    /** Merges two sorted sequences into one sorted sequence without duplicates across them. */
    private static IntSequence merge(IntSequence left, IntSequence right) {
        IntSequenceBuilder builder = IntSequence.builder(left.size() + right.size());
        int i = 0;
        int j = 0;
        while (i < left.size() && j < right.size()) {
            int leftValue = left.get(i);
            int rightValue = right.get(j);
            // Equal heads are written once, e.g. [1,4,6] with [4,5] gives [1,4,5,6]; repeats
            // within a single input are kept.
            if (leftValue == rightValue) {
                builder.add(leftValue);
                i++;
                j++;
            } else if (leftValue < rightValue) {
                builder.add(leftValue);
                i++;
            } else {
                builder.add(rightValue);
                j++;
            }
        }
        // Only one of these two tail loops can copy anything, since the main loop ends when either
        // side runs out.
        while (i < left.size()) {
            builder.add(left.get(i));
            i++;
        }
        while (j < right.size()) {
            builder.add(right.get(j));
            j++;
        }
        return builder.build();
    }

    /**
     * BranchTrie, LeafTrie and EmptyRouteTrie all return a node here, never null.
     */
    public abstract RouteTrie getChild(int i);

    /**
     * No-op by default; LeafTrie overrides it to report its indices, so branch and empty nodes
     * report nothing.
     */
    public void visit(ConfigListener configListener) {
    }

    /**
     * Only the empty sentinel overrides this to true, which lets callers tell a dead end from a
     * real node.
     */
    public boolean isEmpty() {
        return false;
    }
}
