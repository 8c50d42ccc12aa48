/*
 * Stores recent values in a power-of-two ring array indexed by growing long positions, capped at
 * capacity; each test call stores under the object lock, then resumes every non-null subscriber
 * with UpdateSignal.INSTANCE outside it.
 */
package app.state;

import android.support.v4.media.a_2;

import callback.Subscriber;
import common.ToastUtils;
import event.UpdateSignal;
import overflow.OverflowPolicy;
import util.ContextUtils;

public class ReplayBuffer<T> extends a_2 implements Predicate<T> {
    public Object[] buffer;
    public long head;
    public long tail;
    public int count;
    public int pendingOffset;
    public final int capacity;
    public final int replay;

    public ReplayBuffer(int capacity, int replay, OverflowPolicy overflowPolicy) {
        this.capacity = capacity;
        this.replay = replay;
    }

    public final long firstIndex() {
        return Math.min(tail, head);
    }

    /**
     * Clears the oldest slot and moves head and tail past it.
     */
    public final void dropOldest() {
        Object[] objectArr = this.buffer;
        ContextUtils.requireNonNull(objectArr);
        objectArr[((int) firstIndex()) & (objectArr.length - 1)] = null;
        count--;
        long firstIndex = firstIndex() + 1;
        if (head < firstIndex) {
            head = firstIndex;
        }
        if (tail < firstIndex) {
            tail = firstIndex;
        }
    }

    public final void enqueue(Object obj) {
        // The array starts at 2 slots and doubles, keeping lengths a power of two.
        int size = count + this.pendingOffset;
        Object[] objectArr = this.buffer;
        if (objectArr == null) {
            objectArr = grow(null, 0, 2);
        } else if (size >= objectArr.length) {
            objectArr = grow(objectArr, size, objectArr.length * 2);
        }
        // Slots are addressed modulo the power-of-two array length.
        objectArr[((int) (size + firstIndex())) & (objectArr.length - 1)] = obj;
    }

    public final Object[] grow(Object[] objArr, int oldSize, int newSize) {
        // A doubling that overflows int gives a non-positive size and fails here.
        if (!(newSize > 0)) {
            throw new IllegalStateException("Buffer size overflow".toString());
        }
        Object[] objArr2 = new Object[newSize];
        this.buffer = objArr2;
        if (objArr == null) {
            return objArr2;
        }
        long firstIndex = firstIndex();
        for (int i2 = 0; i2 < oldSize; i2++) {
            // Elements keep their logical index, only the mask changes: index 5 moves from slot 1
            // of 4 to slot 5 of 8.
            int i3 = (int) (i2 + firstIndex);
            objArr2[objArr2.length - 1 & i3] = objArr[objArr.length - 1 & i3];
        }
        return objArr2;
    }

    @Override // app.state.Predicate
    public boolean test(T obj) {
        Subscriber[] subscribers = ToastUtils.subscribers;
        synchronized (this) {
            // Capacity 0 stores nothing but still notifies. With capacity 2, a third value drops
            // the oldest, leaving count 2.
            if (capacity != 0) {
                enqueue(obj);
                count++;
                if (count > capacity) {
                    dropOldest();
                }
                tail = firstIndex() + count;
            }
        }
        // Callbacks run after the lock is released.
        for (Subscriber subscriber : subscribers) {
            if (subscriber != null) {
                subscriber.resumeWith(UpdateSignal.INSTANCE);
            }
        }
        return true;
    }
}
