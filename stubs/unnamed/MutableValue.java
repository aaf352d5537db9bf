// Stand-in for Compose's MutableState (snapshot state): reads made while a restart scope composes
// or a draw block draws are recorded, and a write of a different value tells those readers.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class MutableValue implements Holder {
    // Who is reading now: the composing restart scope or the drawing view, if any.
    static Runnable reader;

    private Object value;
    private final LinkedHashSet<Runnable> readers = new LinkedHashSet<>();

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        if (reader != null) {
            readers.add(reader);
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        // Readers run at once on each write; Compose tells them when the snapshot is applied.
        for (Runnable r : readers.toArray(new Runnable[0])) {
            r.run();
        }
    }
}
