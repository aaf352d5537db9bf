// Stand-in for a Compose resource released on disposal (DatabaseBuilderTask kind 0).
package unnamed;

public interface Releasable {
    void release();
}
