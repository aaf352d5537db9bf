// Stand-in for Room's statement helpers: a result column's index by name, -1 when absent.
package unnamed;

public final class Support {
    private Support() {
    }

    public static int columnIndexOf(Statement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    public static LazyValue lazyOf(kotlin.jvm.functions.Function0<?> initializer) {
        return SharedUtils.lazy(LazyMode.SYNCHRONIZED, initializer);
    }
}
