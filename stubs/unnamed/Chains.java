// Stand-in for Compose's pop of a node stack (null when there is none or it is empty).
package unnamed;

public final class Chains {
    private Chains() {
    }

    public static ModifierNode pop(Buffer buffer) {
        return buffer == null || buffer.size == 0 ? null : buffer.items[--buffer.size];
    }
}
