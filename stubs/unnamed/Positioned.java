// Stand-in for Compose's pending on-positioned dispatch (DatabaseBuilderTask kind 23).
package unnamed;

public abstract class Positioned {
    public Object pending;

    public abstract void dispatch();
}
