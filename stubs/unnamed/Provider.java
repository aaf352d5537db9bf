// Stand-in for a provider of a value (DatabaseBuilderTask kind 17).
package unnamed;

public interface Provider {
    Object provide();
}
