/*
 * Fold step behind CombinedContext.toString: an empty accumulator takes the first element's text,
 * and each later element is appended after a comma and space, so three elements give "A, B, C".
 */
package app.context;

import q3.p_2;
import util.ContextUtils;

/**
 * Joins the elements of a context with ", ".
 */
public final class ToStringAccumulator extends r3.f_2 implements p_2<String, CoroutineContext.Element, String> {
    public static final ToStringAccumulator instance = new ToStringAccumulator();

    public ToStringAccumulator() {
        super(2);
    }

    @Override
    public final String b(String str, CoroutineContext.Element element) {
        String str2 = str;
        CoroutineContext.Element element2 = element;
        ContextUtils.checkNotNullParameter(str2, "acc");
        ContextUtils.checkNotNullParameter(element2, "element");
        return str2.length() == 0 ? element2.toString() : str2 + ", " + element2;
    }
}
