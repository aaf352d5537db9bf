// Stand-in for Compose's SnapshotMutationPolicy as DatabaseBuilderTask kind 24 applies it.
package unnamed;

public interface ValuePolicy {
    Object resolve(Object state, Object value);
}
