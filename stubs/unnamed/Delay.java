// Stand-in for Compose's clip modifier and its sorted-int binary search.
package unnamed;

public final class Delay {
    private Delay() {
    }

    public static UiModifier clip(UiModifier modifier, OutlineShape shape) {
        return modifier.combine(shape);
    }

    public static int binarySearch(int[] array, int size, int value) {
        return java.util.Arrays.binarySearch(array, 0, size, value);
    }
}
