/*
 * Context element that maps continuations through interceptContinuation and releases them, stored
 * under the single InterceptorKey instance; PlusAccumulator keeps it as the last node of combined
 * contexts.
 */
package app.context;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    int INIT_FLAG = initFlag();

    static int initFlag() {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseContinuation(Continuation<?> continuation);

    /**
     * Key under which the interceptor is stored in a context.
     */
    final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final InterceptorKey instance = new InterceptorKey();

    }
}
