// Stand-in for Kotlin's IntProgression as it prints.
package unnamed;

public final class IntRangeValue {
    private final int first;
    private final int last;
    private final int step;

    public IntRangeValue(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        // Kotlin prints negative steps as "first downTo last step n".
        return step == 1 ? first + ".." + last : first + ".." + last + " step " + step;
    }
}
