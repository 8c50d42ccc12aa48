/*
 * Builds maps from collections of Pair and copies maps, choosing by size among the shared
 * EmptyMap, a singleton map and a LinkedHashMap. Larger results keep insertion order.
 */
package util.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.ContextUtils;
import tuples.Pair;

public class MapsKt extends ContextUtils {
    public static final Map toMap(Iterable iterable) {
        int size = ((Collection) iterable).size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        // With two or more pairs, each pair is put in order, so a repeated key keeps the last
        // pair's value.
        if (size != 1) {
            return putAllPairs(iterable, new LinkedHashMap(ContextUtils.mapCapacity(((Collection) iterable).size())));
        }
        // Exactly one element is read through List.get, so this path requires a List.
        Pair pair = (Pair) ((List) iterable).get(0);
        ContextUtils.checkParameter(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        ContextUtils.checkValue(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    public static final Map copyOf(Map map) {
        ContextUtils.checkParameter(map, "<this>");
        int size = map.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size != 1) {
            // Multi-entry maps are copied into a new LinkedHashMap that follows the source's
            // iteration order.
            return new LinkedHashMap(map);
        }
        return ContextUtils.toSingletonMap(map);
    }

    public static final Map putAllPairs(Iterable iterable, Map m) {
        for (Object next : iterable) {
            m.put(((Pair) next).first, ((Pair) next).second);
        }
        return m;
    }
}
