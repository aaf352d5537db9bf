// Stand-in for the holder of a store's state (DatabaseBuilderTask kind 15).
package unnamed;

public class StoreHolder {
    public StateValue state;
}
