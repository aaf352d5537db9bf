// Stand-in for a trigger value (SwitchFunction variants 27 and 28).
package unnamed;

public interface Trigger {
}
