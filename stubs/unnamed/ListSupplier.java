// Stand-in for a supplier of a list (DatabaseBuilderTask kinds 11 and 16).
package unnamed;

public interface ListSupplier {
    Object supply();
}
