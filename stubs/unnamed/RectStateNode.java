// Stand-in for a node with a rect state and its converter (DatabaseBuilderTask kind 28).
package unnamed;

public class RectStateNode {
    public StateValue state;
    public PackedConverter converter;
}
