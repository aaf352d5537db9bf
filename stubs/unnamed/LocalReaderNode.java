// Stand-in for a Compose node reading a local (DatabaseBuilderTask kind 25): its locals and results.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LocalReaderNode {
    public final Map<Object, Object> locals = new HashMap<>();
    public Input input;
    public LayoutResult result;
}
