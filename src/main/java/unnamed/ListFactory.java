package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class ListFactory {
    private ListFactory() {
    }

    /**
     * The size of a collection, or the given default for an iterable of unknown size.
     */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // A non-collection iterable is not walked; the default is returned instead.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** A new list of the elements in an order drawn from the given random. */
    public static List shuffled(Iterable iterable, Random random) {
        // Returns a new list, so the input order is unchanged.
        return CollectionsKt.shuffled(iterable, random);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
