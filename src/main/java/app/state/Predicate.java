/*
 * Declares one callback that receives a value and returns a boolean.
 */
package app.state;

public interface Predicate<T> {
    boolean test(T value);
}
