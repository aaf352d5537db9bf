// Stand-in for kotlinx-serialization's JsonConfiguration: the part StreamingEncoder reads.
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class FormatConfig {
    public final ClassDiscriminatorMode discriminatorMode;

    public FormatConfig(ClassDiscriminatorMode discriminatorMode) {
        this.discriminatorMode = discriminatorMode;
    }
}
