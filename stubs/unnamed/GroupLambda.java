// Stand-in for Compose's ComposableLambdaImpl: a composable block in its own restart group.
package unnamed;

/**
 * The tracked flag is never read here, while Compose's ComposableLambdaImpl uses it to record
 * reads and writes of the block.
 */
public class GroupLambda implements BinaryFunction {
    public final int key;
    public final boolean tracked;
    public final BinaryFunction block;

    public GroupLambda(int key, boolean tracked, BinaryFunction block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        GroupComposer c = (GroupComposer) composer;
        c.startRestartGroup(key);
        Object result = block.invoke(c, changed);
        c.endRestartGroup().updateScope = this;
        return result;
    }
}
