// Stand-in for a Compose modifier node delegated to by another node.
package unnamed;

public class Delegate extends ModifierNode {
}
