/*
 * Wraps Kotlin's collection functions as static methods whose arguments come in the order their
 * callers pass them, with the count or index first where there is one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Collection helpers over the Kotlin standard library's, in their callers' argument order.
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Copies first into a new ArrayList before appending, so neither input is changed; the result
     * holds first's elements followed by second's.
     */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /**
     * Works like plus for a single element: a new list whose last entry is the element, with the
     * input list left as it was.
     */
    public static ArrayList plusElement(Collection list, Object element) {
        ArrayList result = new ArrayList(list);
        result.add(element);
        return result;
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List take(int count, Iterable iterable) {
        return CollectionsKt.take(iterable, count);
    }

    public static List drop(int count, Iterable iterable) {
        return CollectionsKt.drop(iterable, count);
    }

    /**
     * Returns null for an empty collection rather than throwing; otherwise it returns an element
     * picked with the given random.
     */
    public static Object randomOrNull(Collection collection, Random random) {
        return CollectionsKt.randomOrNull(collection, random);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }
}
