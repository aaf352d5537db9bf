// Stand-in for a closeable resource (DatabaseBuilderTask kind 7).
package unnamed;

public interface CloseableResource {
    void close();
}
