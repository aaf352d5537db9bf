// Stand-in for a holder of one value: androidx.sqlite's DBRefHolder (variant 16) and a view (kind 12).
package unnamed;

public final class ContextHolder {
    public Object value;

    public ContextHolder(byte variant, int unused) {
    }
}
