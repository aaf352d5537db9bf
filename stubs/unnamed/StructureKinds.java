// Stand-in for kotlinx-serialization's StructureKind.CLASS and OBJECT under the names StreamingEncoder uses.
package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

public final class StructureKinds {
    public static final StructureKind CLASS_KIND = StructureKind.CLASS.INSTANCE;
    public static final StructureKind OBJECT_KIND = StructureKind.OBJECT.INSTANCE;

    private StructureKinds() {
    }
}
