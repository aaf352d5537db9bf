// Stand-in for Compose's Density: dp and pixel sizes packed as two floats in a long.
package unnamed;

public class ScreenDensity {
    public final float density;

    public ScreenDensity(float density) {
        this.density = density;
    }

    public float density() {
        return density;
    }

    public long toDpSize(long pixelSize) {
        return MiscHelpers.packFloats(MiscHelpers.first(pixelSize) / density, MiscHelpers.second(pixelSize) / density);
    }

    public long toPixelSize(long dpSize) {
        return MiscHelpers.packFloats(MiscHelpers.first(dpSize) * density, MiscHelpers.second(dpSize) * density);
    }
}
