// Stand-in for a callback without arguments (SwitchFunction variant 9).
package unnamed;

public interface Invokable {
    void invoke();
}
