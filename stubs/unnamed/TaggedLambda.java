// Stand-in for Compose's node setters and empty composable bodies under the name ComposeUtils
// holds them by: each variant is the OpDispatcher branch with the same number.
package unnamed;

public final class TaggedLambda implements BinaryFunction {
    private final OpDispatcher body;

    public TaggedLambda(byte variant) {
        this.body = new OpDispatcher(variant);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return body.invoke(first, second);
    }
}
