/*
 * Maps int keys to objects with two parallel arrays: keys holds the first size keys in ascending
 * order, and values holds the matching objects. Lookups use a binary search over that prefix. put
 * appends in place when keys arrive in rising order and falls back to insert otherwise. Removed
 * slots can hold the DELETED marker; while the compact flag is set, size(), keyAt(), valueAt() and
 * indexOfValue() squeeze those slots out before answering, and both write paths compact before
 * growing full arrays.
 */
package collection;

import app.support.DateFormatUtils;

public class SparseObjectArray<E> implements Cloneable {
    /**
     * Shared marker stored in values to flag a removed entry; it is always compared by identity.
     */
    public static final Object DELETED = new Object();
    /**
     * When true, values may still contain DELETED slots that compact() has not yet removed.
     */
    public boolean compact = false;
    public int[] keys;
    public int size;
    public Object[] values;

    public SparseObjectArray() {
        int initialCapacity = DateFormatUtils.idealArraySize(10);
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }

    public void put(int i, E e) {
        int i2 = this.size;
        // Fast path: an empty array, or a key above the last one, is appended without a search.
        // For example, with keys [2, 5], key 7 lands at index 2, while key 3 goes through
        // insert().
        if (i2 == 0 || i > this.keys[i2 - 1]) {
            // When the arrays are full, compacting first may free room so they need not grow.
            if (this.compact && i2 >= this.keys.length) {
                compact();
            }
            int i3 = this.size;
            if (i3 >= this.keys.length) {
                // Grows both arrays together to idealArraySize(size + 1) and copies every old
                // entry, so keys and values keep the same length.
                int idealArraySize = DateFormatUtils.idealArraySize(i3 + 1);
                int[] iArr = new int[idealArraySize];
                Object[] objArr = new Object[idealArraySize];
                int[] iArr2 = this.keys;
                System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
                Object[] objArr2 = this.values;
                System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
                this.keys = iArr;
                this.values = objArr;
            }
            this.keys[i3] = i;
            this.values[i3] = e;
            this.size = i3 + 1;
            return;
        }
        insert(i, e);
    }

    @Override
    public SparseObjectArray<E> clone() {
        try {
            // The array clones give the copy its own keys and values arrays, but the stored value
            // objects are still shared with this instance.
            SparseObjectArray<E> sparseObjectArray = (SparseObjectArray) super.clone();
            sparseObjectArray.keys = (int[]) this.keys.clone();
            sparseObjectArray.values = (Object[]) this.values.clone();
            return sparseObjectArray;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    // 移除已删除的条目并压缩数组
    public final void compact() {
        int n = this.size;
        int[] keys = this.keys;
        Object[] values = this.values;
        // o is the next write position. Each live entry moves down to it, so order, and with it
        // the key sorting, is kept.
        int o = 0;
        for (int i = 0; i < n; i++) {
            Object value = values[i];
            if (value != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = value;
                    // Clears the vacated slot so the array no longer refers to the moved object.
                    // For example, [a, DELETED, b] ends as [a, b, null] with size 2.
                    values[i] = null;
                }
                o++;
            }
        }
        this.compact = false;
        this.size = o;
    }

    public E get(int i) {
        return get(i, null);
    }

    public E get(int i, E e) {
        // Searches only the first size keys and does not compact. A DELETED slot counts as absent
        // and yields the default.
        int binarySearch = DateFormatUtils.binarySearch(this.keys, this.size, i);
        if (binarySearch < 0 || this.values[binarySearch] == DELETED) {
            return e;
        }
        return (E) this.values[binarySearch];
    }

    public int indexOfValue(E e) {
        if (this.compact) {
            compact();
        }
        for (int i = 0; i < this.size; i++) {
            // Compares by identity, not equals(), and returns the first matching position, or -1
            // if none matches.
            if (this.values[i] == e) {
                return i;
            }
        }
        return -1;
    }

    public int keyAt(int i) {
        if (this.compact) {
            compact();
        }
        // i must lie in 0..size()-1; it is not checked against size here.
        return this.keys[i];
    }

    public void insert(int i, E e) {
        int binarySearch = DateFormatUtils.binarySearch(this.keys, this.size, i);
        // For an existing key, the value is overwritten in place and size does not change.
        if (binarySearch >= 0) {
            this.values[binarySearch] = e;
            return;
        }
        int i2 = this.size;
        // A negative search result is the complement of the insertion point.
        int i3 = ~binarySearch;
        if (i3 < i2) {
            // If that slot holds DELETED, it is reused without shifting. For example, keys [2, 5,
            // 9] with 9 deleted take key 7 at index 2 and stay sorted.
            if (this.values[i3] == DELETED) {
                this.keys[i3] = i;
                this.values[i3] = e;
                return;
            }
        }
        if (this.compact && i2 >= this.keys.length) {
            compact();
            // Compaction moves entries, so the insertion point has to be searched again.
            binarySearch = DateFormatUtils.binarySearch(this.keys, this.size, i);
            i3 = ~binarySearch;
        }
        int i4 = this.size;
        if (i4 >= this.keys.length) {
            int idealArraySize = DateFormatUtils.idealArraySize(i4 + 1);
            int[] iArr = new int[idealArraySize];
            Object[] objArr = new Object[idealArraySize];
            int[] iArr2 = this.keys;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            Object[] objArr2 = this.values;
            System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
            this.keys = iArr;
            this.values = objArr;
        }
        // Shifts the tail one place right to open the slot at i3, e.g. inserting at 1 into size 3
        // moves 2 entries.
        if (this.size - i3 != 0) {
            int[] iArr3 = this.keys;
            System.arraycopy(iArr3, i3, iArr3, i3 + 1, this.size - i3);
            Object[] objArr3 = this.values;
            System.arraycopy(objArr3, i3, objArr3, i3 + 1, this.size - i3);
        }
        this.keys[i3] = i;
        this.values[i3] = e;
        this.size++;
    }

    public int size() {
        // Compacts first so the count excludes DELETED slots.
        if (this.compact) {
            compact();
        }
        return this.size;
    }

    public E valueAt(int i) {
        if (this.compact) {
            compact();
        }
        return (E) this.values[i];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // Sizes the buffer at about 28 characters per entry.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E valueAt = valueAt(i);
            // A map holding itself prints as (this Map) instead of recursing through its own
            // toString().
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
