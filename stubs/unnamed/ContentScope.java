// Stand-in for Compose's RowScope given to a button's content.
package unnamed;

public interface ContentScope {
}
