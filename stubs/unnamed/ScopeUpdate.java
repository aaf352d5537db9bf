// Stand-in for Compose's ScopeUpdateScope under the name BoardRenderer uses; see RestartScope.
package unnamed;

public class ScopeUpdate {
    // The block that composes this scope again: (composer, changed flags).
    public BinaryFunction updateScope;
}
