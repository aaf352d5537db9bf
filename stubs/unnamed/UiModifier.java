// Stand-in for Compose's Modifier: a chain of elements, outermost first. A node applies the
// elements to its Android view (see UiNode).
package unnamed;

import java.util.List;

public interface UiModifier {
    default void collect(List<UiModifier> out) {
        out.add(this);
    }

    default UiModifier then(UiModifier other) {
        return combine(other);
    }

    default UiModifier combine(UiModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new Combined(this, other);
    }

    final class Combined implements UiModifier {
        private final UiModifier outer;
        private final UiModifier inner;

        Combined(UiModifier outer, UiModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void collect(List<UiModifier> out) {
            outer.collect(out);
            inner.collect(out);
        }
    }
}
