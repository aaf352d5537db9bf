// Stand-in for Compose's DelegatingNode: a node with a chain of delegates.
package unnamed;

public class Delegating extends ModifierNode {
    public ModifierNode delegate;
}
