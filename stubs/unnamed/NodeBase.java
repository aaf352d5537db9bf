// Stand-in for the node type of Compose's UI applier; FACTORY makes a layout node (UiNode).
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class NodeBase {
    public static final Function0 FACTORY = UiNode::new;

    /** Hook run when the node is attached; nothing by default. */
    public void markAttached() {
    }

    /** Hook run when the node is detached; nothing by default. */
    public void markDetached() {
    }
}
