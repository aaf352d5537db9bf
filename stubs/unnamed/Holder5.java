// Stand-in for a node with a flag state (DatabaseBuilderTask's default kind).
package unnamed;

public class Holder5 {
    public StateValue flag;
}
