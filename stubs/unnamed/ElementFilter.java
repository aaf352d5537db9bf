// Stand-in for the element predicate of kotlinx-collections-immutable's removeAll.
package unnamed;

import java.util.function.Predicate;

public interface ElementFilter extends Predicate<Object> {
}
