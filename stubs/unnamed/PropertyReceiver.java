// Stand-in for Compose's semantics property receiver (SwitchFunction variants 1, 2, 12, 13).
package unnamed;

public interface PropertyReceiver {
}
