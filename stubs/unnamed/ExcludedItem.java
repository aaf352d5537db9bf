// Stand-in for an item SwitchFunction variant 19 filters out.
package unnamed;

public class ExcludedItem extends Item {
}
