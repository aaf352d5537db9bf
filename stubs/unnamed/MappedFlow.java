// Stand-in for Compose's Saver: how a value is saved and restored.
package unnamed;

public final class MappedFlow {
    public final Step saver;
    public final Step restorer;

    public MappedFlow(Step saver, Step restorer) {
        this.saver = saver;
        this.restorer = restorer;
    }
}
