// Stand-in for Room's open-helper creator, used only by databases without an open delegate.
package unnamed;

public final class HelperCreator {
    public HelperCreator(Connection database) {
    }
}
