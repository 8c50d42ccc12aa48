/*
 * Presents any ValueSource of a subtype as a ValueSource<T> through an unchecked cast, forwarding
 * every getValue call to it.
 */
package app.state;

import common.ContextOwner;

public final class DelegatingValueSource<T> implements ValueSource<T> {
    public final ValueSource<T> delegate;

    public DelegatingValueSource(ValueSource<? extends T> source, ContextOwner frame) {
        this.delegate = (ValueSource<T>) source;
    }

    @Override
    public T getValue() {
        return this.delegate.getValue();
    }
}
