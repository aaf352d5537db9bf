// Stand-in for the KClass Room's builder is given: the class, its instance test and its name.
package unnamed;

public final class ClassRef {
    private final Class<?> type;

    ClassRef(Class<?> type) {
        this.type = type;
    }

    public Class javaClass() {
        return type;
    }

    public boolean isInstance(Object value) {
        return type.isInstance(value);
    }

    public String qualifiedName() {
        // getName gives Outer$Inner for a nested class; KClass.qualifiedName gives Outer.Inner.
        return type.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && ((ClassRef) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
