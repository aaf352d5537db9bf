// Stand-in for Compose's CompositionContext a view carries as a tag.
package unnamed;

public class CompositionParent {
}
