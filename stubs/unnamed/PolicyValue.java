// Stand-in for a Compose state with a mutation policy (DatabaseBuilderTask kind 24).
package unnamed;

public class PolicyValue {
    public ValuePolicy policy;
    public Object value;
}
