// Stand-in for kotlinx.coroutines' Symbol: a named marker value.
package unnamed;

public final class SentinelMarker {
    public final String name;

    public SentinelMarker(String name, byte variant) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
