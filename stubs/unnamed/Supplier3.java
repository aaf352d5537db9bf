// Stand-in for a supplier of a number (DatabaseBuilderTask kind 22).
package unnamed;

public interface Supplier3 {
    Object current();
}
