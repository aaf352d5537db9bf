// Stand-in for a resource closed with a cause (DatabaseBuilderTask kind 10).
package unnamed;

public interface CloseableWithCause {
    void closeWith(Object cause, Object extra);
}
