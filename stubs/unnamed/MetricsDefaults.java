// Stand-in for the default window-metrics source.
package unnamed;

public final class MetricsDefaults {
    public static final MetricsSource SOURCE = new MetricsSource();

    private MetricsDefaults() {
    }
}
