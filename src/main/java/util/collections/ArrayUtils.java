/*
 * Declares nothing itself; all members are inherited from ArrayUtilsKt.
 */
package util.collections;

public class ArrayUtils extends ArrayUtilsKt {
}
