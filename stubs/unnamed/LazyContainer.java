// Stand-in for the holder type LazyHolder implements (no members are called on it).
package unnamed;

public interface LazyContainer {
}
