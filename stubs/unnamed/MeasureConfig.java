// Stand-in for Compose's Density as a layout node holds it.
package unnamed;

public final class MeasureConfig {
    public final float density;

    public MeasureConfig(float density) {
        this.density = density;
    }
}
