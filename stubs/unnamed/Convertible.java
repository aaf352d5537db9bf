// Stand-in for a value with a converted form (SwitchFunction variants 4 and 6).
package unnamed;

public interface Convertible {
    Object converted();
}
