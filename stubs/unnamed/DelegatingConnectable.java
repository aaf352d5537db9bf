// Stand-in for Room's DelegatingOpenHelper: a helper wrapping another.
package unnamed;

public interface DelegatingConnectable extends Connectable {
    Connectable delegate();
}
