// Stand-in for Compose's FontWeight under the name the button labels use.
package unnamed;

public final class ButtonStyle extends TextWeight {
    public static final ButtonStyle PRIMARY = new ButtonStyle(600);
    public static final ButtonStyle SECONDARY = new ButtonStyle(700);

    public ButtonStyle(int value) {
        super(value);
    }
}
