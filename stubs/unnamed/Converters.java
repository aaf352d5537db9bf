// Stand-in for the conversion SwitchFunction variants 4 and 6 apply.
package unnamed;

public final class Converters {
    private Converters() {
    }

    public static Object convert(Convertible value) {
        return value.converted();
    }
}
