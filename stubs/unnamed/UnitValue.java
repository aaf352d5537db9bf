// Stand-in for kotlin.Unit's role under the type name SwitchFunction declares it by.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
