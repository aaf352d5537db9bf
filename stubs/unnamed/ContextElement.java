// Stand-in for kotlin's CoroutineContext.Element under the name the code uses.
package unnamed;

public interface ContextElement {
}
