// Stand-in for Compose's save(value, saver, scope) and the savers OpDispatcher uses: a value is
// saved through its saver, a null as false.
package unnamed;

public final class Encoding {
    public static final Encoding STRINGS = new Encoding((byte) 0);
    public static final Encoding LONGS = new Encoding((byte) 1);
    public static final Encoding FLOATS = new Encoding((byte) 2);

    private final byte kind;

    private Encoding(byte kind) {
        this.kind = kind;
    }

    public static Object encode(Object value, Encoding saver, SaveScope scope) {
        if (value == null) {
            return false;
        }
        return saver.kind == 0 ? value.toString() : saver.kind == 1 ? ((LongValue) value).value : ((Number) value).floatValue();
    }
}
