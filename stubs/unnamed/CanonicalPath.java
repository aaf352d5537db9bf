// Stand-in for DataStore's canonical file path (SwitchFunction variant 25).
package unnamed;

public final class CanonicalPath {
    public final String path;

    public CanonicalPath(String path) {
        this.path = path;
    }
}
