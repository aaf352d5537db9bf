// Stand-in for a Compose state: its value as a field and through getValue().
package unnamed;

public class StateValue {
    public Object value;

    public Object getValue() {
        return value;
    }
}
