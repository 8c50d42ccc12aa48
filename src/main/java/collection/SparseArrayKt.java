/*
 * Builds a read-only iterator over the values of a SparseObjectArray, walking positions 0 up to
 * its size in key order. The receiver is null-checked before the iterator is created.
 */
package collection;

import java.util.Iterator;

import app.checks.ContextUtils;
import app.markers.ReadOnlyMarker;

public final class SparseArrayKt {
    public static final <T> Iterator<T> valueIterator(final SparseObjectArray<T> sparseObjectArray) {
        ContextUtils.checkNotNullParameter(sparseObjectArray, "receiver$0");
        final class ValueIterator implements Iterator<T>, ReadOnlyMarker {
            public int index;

            @Override
            public boolean hasNext() {
                // Size is re-read on each call, and size() compacts the array first if needed, so
                // positions stay aligned with what valueAt() sees.
                return this.index < sparseObjectArray.size();
            }

            @Override
            public T next() {
                return sparseObjectArray.valueAt(this.index++);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new ValueIterator();
    }
}
