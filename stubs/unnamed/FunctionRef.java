// Stand-in for kotlin's FunctionReferenceImpl as Room's builder makes it; the manager keeps none.
package unnamed;

public final class FunctionRef {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
    }
}
