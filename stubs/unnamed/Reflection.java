// Stand-in for Kotlin's class reference as ComposeUtils reads its simple name.
package unnamed;

public final class Reflection {
    private final String simpleName;

    private Reflection(String simpleName) {
        this.simpleName = simpleName;
    }

    public String simpleName() {
        return simpleName;
    }

    public static Reflection classOf(Class<?> type) {
        return new Reflection(type.getSimpleName());
    }
}
