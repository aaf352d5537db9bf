// Stand-in for Compose's CompositionLocalConsumerModifierNode: reads a local's current value.
package unnamed;

public interface LocalReader {
    Object read(LocalKey key);
}
