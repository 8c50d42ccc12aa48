/*
 * Gives the circular-array deque its size() and indexed remove by casting this to ArrayDeque and
 * working directly on its elements array, head index and size. The cast means it works only for
 * subclasses that are ArrayDeque. remove(int) handles the last and first positions directly. For
 * any other index it closes the gap by shifting whichever side of the removed slot holds fewer
 * elements, splitting the copy in two when that side wraps past the array end.
 */
package util.collections;

import java.util.AbstractList;
import java.util.NoSuchElementException;

import common.ToastUtils;
import markers.MutableMarker;

public abstract class AbstractDequeList<E> extends AbstractList<E> implements MutableMarker {
    @Override
    public final int size() {
        return ((ArrayDeque) this).size;
    }

    @Override
    public final E remove(int i) {
        ArrayDeque deque = (ArrayDeque) this;
        int size = deque.size;
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + size);
        }
        if (i == ToastUtils.getLastIndex(deque)) {
            return (E) deque.removeLastElement();
        }
        if (i == 0) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            E element = (E) deque.elements[deque.head];
            deque.elements[deque.head] = null;
            deque.head = deque.nextIndex(deque.head);
            deque.size--;
            return element;
        }
        // Example: with 8 slots, head 6 and size 5, the elements sit in slots 6,7,0,1,2. remove(1)
        // maps to slot 7; since 1 < 5>>1 = 2, slot 6 shifts to 7, slot 6 is cleared and head
        // becomes 7.
        int position = deque.wrapIndex(deque.head + i);
        E removed = (E) deque.elements[position];
        // Shift whichever side of the removed slot is shorter.
        if (i < (deque.size >> 1)) {
            if (position >= deque.head) {
                ArrayUtilsKt.copyInto(
                        (Object[]) deque.elements,
                        (Object[]) deque.elements,
                        deque.head + 1,
                        deque.head,
                        position
                );
            } else {
                // The front side wraps here: slots 0..position-1 move up by one, slot 0 takes the
                // element from the last slot, and head..length-2 move up. The freed head slot is
                // then cleared.
                ArrayUtilsKt.copyInto(
                        (Object[]) deque.elements,
                        (Object[]) deque.elements,
                        1,
                        0,
                        position
                );
                deque.elements[0] = deque.elements[deque.elements.length - 1];
                ArrayUtilsKt.copyInto(
                        (Object[]) deque.elements,
                        (Object[]) deque.elements,
                        deque.head + 1,
                        deque.head,
                        deque.elements.length - 1
                );
            }
            deque.elements[deque.head] = null;
            deque.head = deque.nextIndex(deque.head);
        } else {
            // tail is the physical slot of the last element. In the 8-slot example, remove(3) maps
            // to slot 1 with tail 2, so slot 2 moves to 1 and slot 2 is cleared.
            int tail = deque.wrapIndex(ToastUtils.getLastIndex(deque) + deque.head);
            if (position <= tail) {
                ArrayUtilsKt.copyInto(
                        (Object[]) deque.elements,
                        (Object[]) deque.elements,
                        position,
                        position + 1,
                        tail + 1
                );
            } else {
                // The back side wraps: slots after position move down to the array end, the last
                // slot takes slot 0, and slots 1..tail move down by one.
                ArrayUtilsKt.copyInto(
                        (Object[]) deque.elements,
                        (Object[]) deque.elements,
                        position,
                        position + 1,
                        deque.elements.length
                );
                deque.elements[deque.elements.length - 1] = deque.elements[0];
                ArrayUtilsKt.copyInto(
                        (Object[]) deque.elements,
                        (Object[]) deque.elements,
                        0,
                        1,
                        tail + 1
                );
            }
            deque.elements[tail] = null;
        }
        deque.size--;
        return removed;
    }
}
