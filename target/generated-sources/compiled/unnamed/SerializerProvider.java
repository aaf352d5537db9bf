package unnamed;

import com.valratro.dailyblocks.game.Cell;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Builds a child serializer on first use: 7 is Board's list of cells, 8 is Cell's type.
 */
public final class SerializerProvider implements Function0<Object> {
    private final byte variant;

    public SerializerProvider(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 7) {
            return new ArrayListSerializer(Cell.$serializer.INSTANCE);
        }
        return EnumsKt.createSimpleEnumSerializer(CellKind.class.getName(), CellKind.values());
    }
}
