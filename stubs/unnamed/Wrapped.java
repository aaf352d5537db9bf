// Stand-in for a wrapper of a value source (DatabaseBuilderTask kind 18).
package unnamed;

public class Wrapped {
    public final Source source;
    // The wrapped value as a saver reads it (OpDispatcher's last branch).
    public final Object value;

    public Wrapped(Source source) {
        this.source = source;
        this.value = source;
    }
}
