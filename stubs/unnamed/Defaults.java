// Stand-in for the key of the layout input local.
package unnamed;

public final class Defaults {
    public static final Object KEY = new Object();

    private Defaults() {
    }
}
