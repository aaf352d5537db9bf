package unnamed;

/**
 * Supplies the cells that the generator lays in a band.
 */
public interface CellSupplier {
    /**
     * May return null, as CellSupplierImpl's does.
     */
    Object get();
}
