// Stand-in for an item filtered by SwitchFunction variant 19.
package unnamed;

public class Item {
}
