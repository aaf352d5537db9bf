// Stand-in for a producer of a value (SwitchFunction's default variant).
package unnamed;

public interface Producer {
    Object produce();
}
