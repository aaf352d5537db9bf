// Stand-in for Compose's ComposerChangeListWriter, under both field names the UI code reads.
package unnamed;

public final class ChangeListWriter {
    public final ChangeList changeList = new ChangeList();
    public final ChangeList list = changeList;
}
