/*
 * Base for list types whose update operations (insert, append, removeAt, removeIf, setAt) are
 * declared to return an ImmutableList, with subclasses supplying them. It builds membership tests
 * on indexOf, iteration on listIterator(0), bulk creation on a ListBuilder, and sub-lists as
 * SubList views.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList extends BaseList {
    public ImmutableList() {
        super(0);
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection<?> elements) {
        Iterable iterable = (Iterable) elements;
        // An empty collection is contained by definition, so iteration is skipped. Otherwise each
        // element is checked with contains, stopping at the first miss.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public abstract ImmutableList insert(int index, Object element);

    public abstract ImmutableList append(Object element);

    public abstract ListBuilder builder();

    public ImmutableList fromCollection(Collection<?> collection) {
        // Adds every element of the collection through builder() and returns what that builder
        // produces.
        ListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract ImmutableList removeAt(int index);

    public abstract ImmutableList removeIf(ElementFilter filter);

    public abstract ImmutableList setAt(int index, Object element);

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The range is passed to SubList as given, with no bounds check at this level.
        return new SubList(this, fromIndex, toIndex);
    }
}
