// Stand-in for the layout input read by DatabaseBuilderTask kind 25.
package unnamed;

public class Input {
    public Object context;
    public Object density;
    public Object size;
    public Object extras;
}
