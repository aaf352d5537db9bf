// Stand-in for an unsupported node value (SwitchFunction variants 14 and 15).
package unnamed;

public interface Placeholder {
}
