/*
 * Exposes an Iterable as a Sequence; every iterator() call delegates to the wrapped iterable.
 */
package util.collections;

import java.util.Iterator;

import sequences.Sequence;

public final class IterableWrapper implements Sequence<Object> {
    public final Iterable iterable;

    public IterableWrapper(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.iterable.iterator();
    }
}
