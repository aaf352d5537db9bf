package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ListOps {
    private ListOps() {
    }

    /** Adds every element to the target collection. */
    public static boolean addAll(Iterable elements, Collection target) {
        // True only when the target changed, so a set already holding every element gives false.
        return CollectionsKt.addAll(target, elements);
    }
}
