/*
 * Key for an element subtype stored under a base key: it keeps the key at the top of the base-key
 * chain and a function that narrows a found element to the subtype.
 */
package app.context;

import q3.l;
import util.ContextUtils;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final l<CoroutineContext.Element, E> castFunction;
    public final CoroutineContext.Key<?> topKey;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, l<? super CoroutineContext.Element, ? extends E> obj) {
        ContextUtils.checkNotNullParameter(baseKey, "baseKey");
        // The unchecked cast only widens the stored function's parameter type; the function is
        // applied only through tryCast.
        this.castFunction = (l<CoroutineContext.Element, E>) (l) obj;
        // Nested keys share the key at the top of their chain
        this.topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topKey : baseKey;
    }

    public final E tryCast(CoroutineContext.Element element) {
        return (E) castFunction.e(element);
    }
}
