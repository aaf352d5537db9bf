// Stand-in for an entry a joined string lists (OpDispatcher 2 appends it).
package unnamed;

public interface Entry {
}
