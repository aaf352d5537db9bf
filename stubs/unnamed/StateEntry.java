// Stand-in for a Compose state entry with its state code (SwitchFunction variants 0 and 22).
package unnamed;

public class StateEntry {
    public int state;
}
