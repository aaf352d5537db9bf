// Stand-in for a value source wrapped by DatabaseBuilderTask kind 18.
package unnamed;

public interface Source {
}
