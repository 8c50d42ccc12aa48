/*
 * Fold step behind ContextFunctions.plus: each element of the added context is put into the
 * accumulated one and replaces any entry with the same key.
 */
package app.context;

import q3.p_2;
import util.ContextUtils;

/**
 * Adds an element to a context, keeping the interceptor as the last element.
 */
public final class PlusAccumulator extends r3.f_2 implements p_2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final PlusAccumulator instance = new PlusAccumulator();

    public PlusAccumulator() {
        super(2);
    }

    @Override
    public final CoroutineContext b(CoroutineContext coroutineContext, CoroutineContext.Element element) {
        CoroutineContext coroutineContext2;
        CoroutineContext coroutineContext3 = coroutineContext;
        CoroutineContext.Element element2 = element;
        ContextUtils.checkNotNullParameter(coroutineContext3, "acc");
        ContextUtils.checkNotNullParameter(element2, "element");
        // Removing the key first means the new element replaces an old one instead of duplicating
        // it; if nothing else remains, the element alone is the result.
        CoroutineContext minusKey = coroutineContext3.minusKey(element2.getKey());
        if (minusKey == EmptyCoroutineContext.instance) {
            coroutineContext2 = element2;
        } else {
            int initFlag = ContinuationInterceptor.INIT_FLAG;
            ContinuationInterceptor.InterceptorKey interceptorKey = ContinuationInterceptor.InterceptorKey.instance;
            ContinuationInterceptor continuationInterceptor = minusKey.get(interceptorKey);
            if (continuationInterceptor == null) {
                coroutineContext2 = new CombinedContext(minusKey, element2);
            } else {
                // An interceptor found in the rest is taken out and added back as the head node,
                // so get reaches it first; adding B to [I, A] gives [A, B, I], and adding B to [I]
                // gives [B, I].
                CoroutineContext minusKey2 = minusKey.minusKey(interceptorKey);
                coroutineContext2 = minusKey2 == EmptyCoroutineContext.instance ? new CombinedContext(element2, continuationInterceptor) : new CombinedContext(new CombinedContext(minusKey2, element2), continuationInterceptor);
            }
        }
        return coroutineContext2;
    }
}
