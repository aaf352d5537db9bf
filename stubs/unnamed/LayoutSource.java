// Stand-in for Compose's LayoutDirection.
package unnamed;

public final class LayoutSource {
    public static final LayoutSource LTR = new LayoutSource();
    public static final LayoutSource RTL = new LayoutSource();
}
