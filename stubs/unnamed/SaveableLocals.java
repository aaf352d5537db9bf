// Stand-in for Compose's LocalSaveableStateRegistry (none unless the host provides one).
package unnamed;

public final class SaveableLocals {
    public static final LocalKey LOCAL_REGISTRY = new LocalKey(() -> null, (byte) 0);

    private SaveableLocals() {
    }
}
