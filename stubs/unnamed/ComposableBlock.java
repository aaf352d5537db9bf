// Stand-in for Compose's ComposableLambdaImpl under the name MainActivity builds its content
// with; see GroupLambda.
package unnamed;

public final class ComposableBlock extends GroupLambda {
    public ComposableBlock(int key, boolean tracked, BinaryFunction block) {
        super(key, tracked, block);
    }
}
