// Stand-in for kotlinx-serialization-json's switchMode: the write mode a descriptor opens.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.json.internal.WriteModeKt;

public final class SerialKindType {
    private SerialKindType() {
    }

    public static WriteMode modeFor(JsonFormat format, SerialDescriptor descriptor) {
        return WriteModeKt.switchMode(format.json, descriptor);
    }
}
