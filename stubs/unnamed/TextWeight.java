// Stand-in for Compose's FontWeight: the weight 1..1000.
package unnamed;

public class TextWeight {
    public static final TextWeight MEDIUM = new TextWeight(500);
    public static final TextWeight BOLD = new TextWeight(700);

    public final int value;

    /**
     * There is no range check, unlike Compose's FontWeight, which rejects weights outside 1..1000.
     */
    public TextWeight(int value) {
        this.value = value;
    }
}
