// Stand-in for Compose's empty Modifier.
package unnamed;

import java.util.List;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public void collect(List<UiModifier> out) {
    }

    @Override
    public UiModifier combine(UiModifier other) {
        return other;
    }
}
