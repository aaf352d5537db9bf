// Stand-in for kotlinx-serialization's JSON string writer: the text written so far.
package unnamed;

public final class TextSink {
    private final StringBuilder text = new StringBuilder();

    public void write(String value) {
        text.append(value);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
