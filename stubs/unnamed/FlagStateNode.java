// Stand-in for a node with a flag state (DatabaseBuilderTask's default kind).
package unnamed;

public class FlagStateNode {
    public StateValue flag;
}
