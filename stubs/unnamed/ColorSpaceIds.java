// Stand-in for Compose's colour space ids as a packed colour's low 6 bits hold them.
package unnamed;

public enum ColorSpaceIds {
    TARGET(0),
    UNSUPPORTED(16),
    API34_FIRST(17),
    API34_SECOND(18),
    API36_ONLY(19),
    CONVERTED_FIRST(20),
    CONVERTED_SECOND(21);

    public final int id;

    ColorSpaceIds(int id) {
        this.id = id;
    }
}
