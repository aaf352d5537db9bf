// Stand-in for Compose's Shape; as a modifier element it clips the node to itself.
package unnamed;

public interface OutlineShape extends UiModifier {
    // Corner radius in dp.
    float cornerRadius();
}
