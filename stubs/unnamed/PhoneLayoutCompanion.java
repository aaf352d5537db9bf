// Stand-in for the companion of the phone layout.
package unnamed;

public final class PhoneLayoutCompanion {
    public static final PhoneLayoutCompanion INSTANCE = new PhoneLayoutCompanion();

    private PhoneLayoutCompanion() {
    }
}
