// Stand-in for Compose's managed values store (DatabaseBuilderTask kind 15).
package unnamed;

public class Store {
    public boolean remembered;
    public boolean entered;

    public void install() {
    }
}
