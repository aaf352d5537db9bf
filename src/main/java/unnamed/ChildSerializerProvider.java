package unnamed;

import com.valratro.dailyblocks.game.PieceCell;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Builds a child serializer on first use: 1 is Piece's list of cells.
 */
public final class ChildSerializerProvider implements Function0<Object> {
    private final byte variant;

    public ChildSerializerProvider(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Elements go through PieceCell's generated serializer; the result reads and writes an
        // ArrayList.
        return new ArrayListSerializer(PieceCell.$serializer.INSTANCE);
    }
}
