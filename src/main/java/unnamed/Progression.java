/*
 * Iterates a closed range of integers upward. Each iterator starts at first and adds step after
 * every value it returns, while that value is at most last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The integers from first to last (inclusive) by step.
 */
public final class Progression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public Progression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = first;

            @Override
            public boolean hasNext() {
                // The bound is inclusive: first 2, last 6 and step 2 yield 2, 4 and 6. When first
                // is greater than last, nothing is yielded.
                return next <= last;
            }

            @Override
            public Integer next() {
                if (next > last) {
                    throw new NoSuchElementException();
                }
                int value = next;
                next += step;
                return value;
            }
        };
    }
}
