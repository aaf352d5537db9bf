// Stand-in for the window-metrics source the window size is resolved with.
package unnamed;

public class MetricsSource {
    public Object size;
}
