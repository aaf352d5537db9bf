// Stand-in for Compose's RememberObserver: a remembered value told when it enters and leaves
// the composition (after the composition that did it).
package unnamed;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
