package unnamed;

public final class HashCodes {
    private HashCodes() {
    }

    /**
     * Adds an int field's hash to a running hash and multiplies by the factor for the next field.
     */
    public static int mix(int value, int result, int factor) {
        return (Integer.hashCode(value) + result) * factor;
    }
}
