// Stand-in for a Compose dimension constant holder.
package unnamed;

public final class FrameSpec {
    public final byte variant;

    public FrameSpec(byte variant) {
        this.variant = variant;
    }
}
