// Stand-in for Room's AutoClosingRoomOpenHelper, which the app does not use.
package unnamed;

public interface AutoClosingConnectable extends Connectable {
}
