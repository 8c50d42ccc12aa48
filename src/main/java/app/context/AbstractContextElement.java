/*
 * Base for context elements that act as single-entry contexts: the key given to the constructor
 * identifies the element, and get, fold, minusKey and plus all delegate to the shared
 * ElementFunctions helpers, so a subclass supplies only its key and its own data.
 */
package app.context;

import q3.p_2;
import util.ContextUtils;

public abstract class AbstractContextElement
        implements CoroutineContext.Element {

    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        ContextUtils.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.ElementFunctions.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.ElementFunctions.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.ElementFunctions.minusKey(this, key);
    }

    /**
     * Folds the given context onto this element, so an entry in the argument replaces one here
     * that has the same key.
     */
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.ElementFunctions.plus(this, context);
    }
}
