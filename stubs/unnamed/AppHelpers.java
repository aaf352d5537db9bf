// Stand-in for Compose's currentValueOf as SwitchFunction variant 11 calls it.
package unnamed;

public class AppHelpers {
    protected AppHelpers() {
    }

    // Compose's padding modifiers, in dp.
    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return modifier.combine(new Paddings(all, all, all, all));
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier.combine(new Paddings(horizontal, vertical, horizontal, vertical));
    }

    // Compose's padding(start, top, end, bottom) as called with start, top and bottom: the end is
    // always the default 0, and sides whose bit is set in mask (start 1, top 2, bottom 8) too.
    public static UiModifier paddingDefault(UiModifier modifier, float start, float top, float bottom, int mask) {
        return modifier.combine(new Paddings((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, 0f, (mask & 8) != 0 ? 0f : bottom));
    }

    // Compose's Canvas under the name the goal icons use; see Values.bind.
    public static void drawShape(UiModifier modifier, Action1 onDraw, GroupComposer composer, int changed) {
        Values.bind(modifier, onDraw, composer, changed);
    }

    public static boolean areEqual(Object a, Object b) {
        return Equality.areEqual(a, b);
    }

    public static int compareInt(int a, int b) {
        return Integer.compare(a, b);
    }

    public static Object readLocal(LocalReader reader, LocalKey key) {
        return reader.read(key);
    }
}
