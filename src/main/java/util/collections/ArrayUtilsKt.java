/*
 * Static helpers for arrays and iterables. The indexed deque removal uses copyInto, which takes
 * the destination offset before the source start and exclusive end. It delegates to
 * System.arraycopy, which copies as if through a temporary array, so overlapping ranges within one
 * array shift correctly.
 */
package util.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import common.ToastUtils;
import core.ContextUtils;

public class ArrayUtilsKt extends ToastUtils {
    /**
     * Only a Collection reports its real size; any other Iterable yields defaultSize.
     */
    public static final int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static final char singleChar(char[] chars) {
        int length = chars.length;
        // Succeeds only for exactly one element: an empty array throws NoSuchElementException, and
        // a longer one throws IllegalArgumentException.
        if (length != 0) {
            if (length == 1) {
                return chars[0];
            }
            throw new IllegalArgumentException("Array has more than one element.");
        }
        throw new NoSuchElementException("Array is empty.");
    }

    /**
     * Returns a new list with the non-null elements in their original order; the input array is
     * not changed.
     */
    public static final List filterNotNull(Object[] array) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : array) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static final Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        ContextUtils.checkParameter(source, "<this>");
        ContextUtils.checkParameter(destination, "destination");
        // Copies endIndex - startIndex elements, so equal indices copy nothing.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Bits of mask select defaults: 2 for the offset, 4 for the start, 8 for the end.
    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // For example, mask 12 copies the whole source, from 0 to source.length, to
        // destinationOffset.
        copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? source.length : endIndex);
        return destination;
    }

    public static final void fillRange(Object[] array, Object value, int fromIndex, int toIndex) {
        ContextUtils.checkParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, value);
    }

    public static final int lastIndex(Object[] array) {
        ContextUtils.checkParameter(array, "<this>");
        // An empty array gives -1.
        return array.length - 1;
    }
}
