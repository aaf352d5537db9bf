// Stand-in for Compose's currentValueOf: a local's value as a node sees it.
package unnamed;

public final class ListUtil {
    private ListUtil() {
    }

    public static java.util.List listOf(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static Object lookup(LocalReaderNode holder, Object key) {
        return holder.locals.get(key);
    }
}
