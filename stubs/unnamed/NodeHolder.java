// Stand-in for a holder of a Compose node (DatabaseBuilderTask kind 14).
package unnamed;

public class NodeHolder {
    public Node node;
}
