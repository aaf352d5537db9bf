// Stand-in for a context element with a key (SwitchFunction variant 20).
package unnamed;

public interface KeyedElement extends ContextElement {
}
