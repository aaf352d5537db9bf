// Stand-in for kotlinx-serialization's compact JSON Composer: characters and quoted strings into a
// TextSink; atStart marks that no element of the open structure has been written yet.
package unnamed;

public final class OutputComposer {
    public final TextSink sink;
    public boolean atStart;

    public OutputComposer(TextSink sink) {
        this.sink = sink;
    }

    public void writeChar(char c) {
        sink.write(String.valueOf(c));
    }

    /** Compact output puts no space after ':' and no line breaks. */
    public void writeSpace() {
    }

    public void nextItem() {
        atStart = false;
    }

    /** value in quotes, with '"', '\\' and control characters escaped as JSON requires. */
    public void writeString(String value) {
        StringBuilder out = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\b': out.append("\\b"); break;
                case '\t': out.append("\\t"); break;
                case '\n': out.append("\\n"); break;
                case '\f': out.append("\\f"); break;
                case '\r': out.append("\\r"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        sink.write(out.append('"').toString());
    }
}
