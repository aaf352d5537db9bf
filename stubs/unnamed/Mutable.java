// Stand-in for a holder of a list supplier (DatabaseBuilderTask kind 16).
package unnamed;

public class Mutable {
    public ListSupplier supplier;
}
