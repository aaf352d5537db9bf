// Stand-in for Compose's Composer.Empty marker type; see EmptyMarker.
package unnamed;

public class Sentinel {
}
