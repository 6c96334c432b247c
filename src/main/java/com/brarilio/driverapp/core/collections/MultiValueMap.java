/*
 * Stores several values under one sorted key by giving each put its own sequence number.
 * indexesByKey maps each key to its numbers in insertion order, and valuesByIndex maps each number
 * to its value. Lookups go from key to number to value, so get yields the earliest value for a
 * key, while size and values cover every stored value. The entry set view walks keys in ascending
 * order and each key's values in insertion order, and its iterator can delete entries from both
 * maps.
 */
package com.brarilio.driverapp.core.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MultiValueMap<K extends Comparable<? super K>, V> implements Map<K, V> {
    /**
     * Sorted by key; each list holds that key's sequence numbers in the order put added them, and
     * a key stays present only while its list is non-empty.
     */
    private TreeMap<K, ArrayList<Long>> indexesByKey;
    /**
     * One entry per stored value, keyed by the sequence number that indexesByKey lists under the
     * value's key.
     */
    private HashMap<Long, V> valuesByIndex;
    /**
     * Only ever grows, and clear does not reset it: after three puts and a clear, the next put
     * still uses number 3.
     */
    private long nextIndex = 0;

    public MultiValueMap() {
        valuesByIndex = new HashMap<>();
        indexesByKey = new TreeMap<>();
    }

    /**
     * Appends instead of replacing: put("a", x) then put("a", y) lists numbers 0 and 1 under "a",
     * giving size 2 with one key, and null comes back each time because nothing is displaced.
     */
    public V put(K key, V value) {
        ArrayList<Long> indexes = indexesByKey.get(key);
        if (indexes == null) {
            indexes = new ArrayList<>();
            indexes.add(nextIndex);
            indexesByKey.put(key, indexes);
        } else {
            indexes.add(nextIndex);
        }
        // Post-increment stores the value under the number just listed for the key, and only then
        // advances the counter for the next put.
        valuesByIndex.put(nextIndex++, value);
        return null;
    }

    public void clear() {
        indexesByKey.clear();
        valuesByIndex.clear();
    }

    public boolean containsKey(Object key) {
        return indexesByKey.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return valuesByIndex.containsValue(value);
    }

    public Set<Entry<K, V>> entrySet() {
        return new EntrySetView(this);
    }

    /**
     * Takes the lowest number listed for the key, which belongs to the first value put; with x
     * then y under "a", get("a") returns x, and an absent key gives null.
     */
    public V get(Object key) {
        ArrayList<Long> indexes = indexesByKey.get(key);
        if (indexes == null) {
            return null;
        } else {
            return valuesByIndex.get(indexes.get(0));
        }
    }

    /**
     * Checks keys rather than values; both are empty together, because a key exists only while it
     * lists at least one number.
     */
    public boolean isEmpty() {
        return indexesByKey.isEmpty();
    }

    /**
     * Live view of the sorted map, so each key appears once, in ascending order, however many
     * values it holds.
     */
    public Set<K> keySet() {
        return indexesByKey.keySet();
    }

    public void putAll(Map<? extends K, ? extends V> t) {
        for (Entry<? extends K, ? extends V> e : t.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    public V remove(Object key) {
        throw new UnsupportedOperationException();
    }

    /**
     * Counts values, not keys: two puts under one key give size 2, while keySet has one element.
     */
    public int size() {
        return valuesByIndex.size();
    }

    /**
     * Every stored value across all keys, as a live view of the HashMap; its order is whatever
     * that map yields.
     */
    public Collection<V> values() {
        return valuesByIndex.values();
    }

    /**
     * Pair built fresh by the view's iterator; setValue changes only this object, not the map it
     * came from.
     */
    public class SimpleEntry implements Entry<K, V> {
        private K key;
        private V value;

        public SimpleEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public V setValue(V value) {
            V oldValue = this.value;
            this.value = value;
            return oldValue;
        }
    }

    /**
     * Serves as both the set and its own iterator, so it holds a single cursor: iterator() must
     * run first to start the key walk, and each next() needs a hasNext() before it to load a key's
     * number list.
     */
    public class EntrySetView implements Set<Entry<K, V>>, Iterator<Entry<K, V>> {
        private MultiValueMap<K, V> map;
        /**
         * Walk over indexesByKey, created by iterator().
         */
        private Iterator<java.util.Map.Entry<K, ArrayList<Long>>> entryIterator;
        /**
         * Walk over the current key's number list; null until hasNext loads the first key.
         */
        private Iterator<Long> indexIterator;
        /**
         * Key whose numbers indexIterator is walking, given to every entry next() builds.
         */
        private K currentKey;
        /**
         * Number of the entry last returned by next(), which remove() deletes from valuesByIndex.
         */
        private long currentIndex;

        public EntrySetView(MultiValueMap<K, V> map) {
            this.map = map;
        }

        public boolean add(Entry<K, V> e) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends Entry<K, V>> c) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public void clear() {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public boolean contains(Object o) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public boolean containsAll(Collection<?> c) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        /**
         * Takes the current key's next number without moving on to another key, relying on hasNext
         * having already positioned indexIterator on a key with numbers left.
         */
        public Entry<K, V> next() {
            currentIndex = indexIterator.next();
            return new SimpleEntry(currentKey, map.valuesByIndex.get(currentIndex));
        }

        public boolean hasNext() {
            // Advances by one key only; since every listed key has at least one number, the fresh
            // list iterator always has an element, so one step is enough.
            if (indexIterator == null || !indexIterator.hasNext()) {
                if (entryIterator.hasNext()) {

                    // Move to the next key.
                    java.util.Map.Entry<K, ArrayList<Long>> nextEntry = entryIterator.next();
                    currentKey = nextEntry.getKey();
                    indexIterator = nextEntry.getValue().iterator();
                } else {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty() {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        /**
         * Restarts the key walk at the smallest key and returns this view itself as the iterator.
         */
        public Iterator<Entry<K, V>> iterator() {
            entryIterator = map.indexesByKey.entrySet().iterator();
            return this;
        }

        public boolean remove(Object o) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        /**
         * Deletes the entry last returned by next() from both maps; indexIterator removes straight
         * from the list stored in indexesByKey.
         */
        public void remove() {
            indexIterator.remove();
            map.valuesByIndex.remove(currentIndex);
            ArrayList<Long> indexes = map.indexesByKey.get(currentKey);
            // When a key's last number is gone, the key is dropped through the key iterator,
            // keeping listed keys non-empty; removing the only value under "a" takes "a" out of
            // keySet.
            if (indexes.isEmpty()) {
                entryIterator.remove();
            }
        }

        public boolean removeAll(Collection<?> c) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(Collection<?> c) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public int size() {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public Object[] toArray() {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

        public <T> T[] toArray(T[] a) {
            // This method is currently unsupported.
            throw new UnsupportedOperationException();
        }

    }
}
