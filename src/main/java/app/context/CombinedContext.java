/*
 * Holds a context as a left-leaning chain: each immutable node pairs one element with the context
 * to its left, and equals and size treat the far left end as a single element. Lookups walk from
 * the most recently added element leftward, while fold visits from the leftmost element outward,
 * so toString lists elements in the order they were added. minusKey returns an existing chain or
 * builds a new one, and never changes a node.
 */
package app.context;

import java.io.Serializable;

import q3.p_2;
import util.ContextUtils;

/**
 * Context made of a left context and one element.
 */
public final class CombinedContext implements CoroutineContext, Serializable {

    public final CoroutineContext left;

    public final CoroutineContext.Element element;

    @Override
    public boolean equals(Object o) {
        // Equal when both chains have the same size and every element of this chain is found,
        // equal, under its own key in the other; order is ignored, so [A, B] equals [B, A].
        if (this != o) {
            if (o instanceof CombinedContext) {
                CombinedContext combinedContext = (CombinedContext) o;
                if (combinedContext.size() == size()) {
                    boolean z = false;
                    CombinedContext next = this;
                    while (true) {
                        if (!ContextUtils.areEqual(combinedContext.get(next.element.getKey()), next.element)) {
                            break;
                        }
                        CoroutineContext coroutineContext = next.left;
                        if (coroutineContext instanceof CombinedContext) {
                            next = (CombinedContext) coroutineContext;
                        } else {
                            // This is the end of the chain, so the result rests on this last
                            // match, because every earlier element already matched.
                            CoroutineContext.Element element2 = (CoroutineContext.Element) coroutineContext;
                            boolean b = ContextUtils.areEqual(combinedContext.get(element2.getKey()), element2);
                            z = b;
                            break;
                        }
                    }
                    if (z) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        ContextUtils.checkNotNullParameter(operation, "operation");
        return operation.b(left.fold(initial, operation), element);
    }

    /**
     * Checks the head element first, then each node to the left, and returns the first hit; the
     * final left context answers by itself, so a key found nowhere gives whatever that context's
     * get returns.
     */
    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        ContextUtils.checkNotNullParameter(key, "key");
        CombinedContext combinedContext = this;
        while (true) {
            E e = (E) combinedContext.element.get(key);
            if (e != null) {
                return e;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return (E) coroutineContext.get(key);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    /**
     * The sum over all elements does not depend on their order, which agrees with equals ignoring
     * order.
     */
    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    /**
     * If the head has the key, the left chain is returned as is. Otherwise removal recurses left:
     * an unchanged left returns this node, an emptied left leaves only the head element, and any
     * other result gets a new node. Example: removing B from [A, B, C] turns the left [A, B] into
     * A and gives a new node [A, C].
     */
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        ContextUtils.checkNotNullParameter(key, "key");
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext minusKey = left.minusKey(key);
        return minusKey != left ? minusKey == EmptyCoroutineContext.instance ? element : new CombinedContext(minusKey, element) : this;
    }

    @Override
    public String toString() {
        return "[" + ((String) fold("", ToStringAccumulator.instance)) + "]";
    }

    public CombinedContext(CoroutineContext coroutineContext, CoroutineContext.Element element2) {
        ContextUtils.checkNotNullParameter(coroutineContext, "left");
        ContextUtils.checkNotNullParameter(element2, "element");
        this.left = coroutineContext;
        this.element = element2;
    }

    /**
     * Starts at 2 for this node's element and its left end, then adds one per further nested node;
     * [A, B, C] gives 3.
     */
    public final int size() {
        int i = 2;
        CombinedContext combinedContext = this;
        while (true) {
            CoroutineContext coroutineContext = combinedContext.left;
            combinedContext = coroutineContext instanceof CombinedContext ? (CombinedContext) coroutineContext : null;
            if (combinedContext == null) {
                return i;
            }
            i++;
        }
    }
}
