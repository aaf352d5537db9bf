// Stand-in for Compose's RecomposeScope: a restart group that is composed again on its own when
// a state it read changes.
package unnamed;

public final class RestartScope extends ScopeUpdate implements Runnable {
    public BinaryFunction block;
    boolean invalid;
    private final GroupComposer composer;

    RestartScope(GroupComposer composer) {
        this.composer = composer;
    }

    BinaryFunction restart() {
        return block != null ? block : updateScope;
    }

    // A state this scope read has changed.
    @Override
    public void run() {
        invalid = true;
        composer.scheduleRecompose();
    }
}
