package app.context;

import q3.p_2;
import util.ContextUtils;

/**
 * Set of {@link Element}s, each stored under its {@link Key}.
 */
public interface CoroutineContext {
    /**
     * Accumulates entries of this context starting with the initial value and applying the operation
     * from left to right to the current accumulator value and each element of this context.
     */
    <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation);

    /**
     * Returns the element with the given key from this context or null.
     */
    <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified key.
     */
    CoroutineContext minusKey(CoroutineContext.Key<?> key);

    /**
     * Key for the elements of the context. E is the type of element with this key.
     */
    interface Key<E extends CoroutineContext.Element> {
    }

    /**
     * An element of the context is a context by itself.
     */
    interface Element extends CoroutineContext {
        @Override
        <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

        /**
         * A key of this context element.
         */
        Key<?> getKey();

        /**
         * Shared implementations of the element operations.
         */
        final class ElementFunctions {
            /**
             * Returns this element if it has the given key, else null.
             */
            public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
                ContextUtils.checkNotNullParameter(key, "key");
                // Keys are compared with areEqual. A key type without equals matches only the same
                // instance.
                if (!ContextUtils.areEqual(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            /**
             * Applies the operation to the initial value and this element.
             */
            public static <R> R fold(CoroutineContext.Element element, R initial, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
                ContextUtils.checkNotNullParameter(operation, "operation");
                // A lone element folds as a one-entry context.
                return operation.b(initial, element);
            }

            /**
             * Returns a context containing this element and the elements of the specified context.
             */
            public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
                ContextUtils.checkNotNullParameter(context, "context");
                return CoroutineContext.ContextFunctions.plus(element, context);
            }

            /**
             * Returns the empty context if this element has the given key, else this element.
             */
            public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
                ContextUtils.checkNotNullParameter(key, "key");
                // Returns the empty context, never null, when the key matches.
                return ContextUtils.areEqual(element.getKey(), key) ? EmptyCoroutineContext.instance : element;
            }
        }
    }

    final class ContextFunctions {
        public static CoroutineContext plus(CoroutineContext coroutineContext, CoroutineContext coroutineContext2) {
            // Adding the empty context returns the left side unchanged. Otherwise each right-hand
            // element is folded into the left and replaces any left element with the same key.
            return coroutineContext2 != EmptyCoroutineContext.instance ?
                    coroutineContext2.fold(coroutineContext, PlusAccumulator.instance) : coroutineContext;
        }
    }
}
