// Stand-in for a signal value (SwitchFunction variants 10 and 23).
package unnamed;

public interface Signal {
}
