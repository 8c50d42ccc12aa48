/*
 * Context with no elements: fold returns the initial value, get finds nothing and minusKey returns
 * itself. Other context code compares against the shared instance by identity, so that instance
 * acts as the empty marker.
 */
package app.context;

import java.io.Serializable;

import q3.p_2;
import util.ContextUtils;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
        ContextUtils.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        ContextUtils.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        ContextUtils.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        // Zero, because there are no element hashes to sum.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
