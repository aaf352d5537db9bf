// Stand-in for a supplier of a number (DatabaseBuilderTask kind 22).
package unnamed;

public interface NumberSupplier {
    Object current();
}
