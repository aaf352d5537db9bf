// Stand-in for the layout chosen on devices without the leanback feature.
package unnamed;

public final class PhoneLayout {
    public static final PhoneLayout DEFAULT = new PhoneLayout();

    private PhoneLayout() {
    }
}
