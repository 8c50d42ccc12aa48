/*
 * Callback that is resumed with a result through resumeWith and exposes the context it runs in.
 */
package app.context;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);

}
