// Stand-in for kotlin's string templates as the compiled code calls them.
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String format2(String first, String second, String third) {
        return first + second + third;
    }

    public static String surroundInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static kotlinx.serialization.internal.AbstractPolymorphicSerializer asPolymorphic(Object serializer) {
        return (kotlinx.serialization.internal.AbstractPolymorphicSerializer) serializer;
    }
}
