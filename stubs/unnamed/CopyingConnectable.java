// Stand-in for Room's PrePackagedCopyOpenHelper, which the app does not use.
package unnamed;

public interface CopyingConnectable extends Connectable {
}
