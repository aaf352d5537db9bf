// Stand-in for Compose's Path() factory.
package unnamed;

public final class PathBuilderFactory {
    private PathBuilderFactory() {
    }

    public static PathBuilder create() {
        return new PathBuilder();
    }
}
