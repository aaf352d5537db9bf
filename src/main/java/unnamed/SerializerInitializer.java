package unnamed;

import com.valratro.dailyblocks.game.Goal;
import com.valratro.dailyblocks.game.Piece;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Builds a child serializer on first use: the pieces (4 and 7), the goals (5 and 8), the
 * difficulty (6) and the status (9) of PuzzleSpec and PuzzleState.
 */
public final class SerializerInitializer implements Function0<Object> {
    private final byte variant;

    public SerializerInitializer(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // The spec and the state share one serializer for each list.
        switch (variant) {
            case 4:
            case 7:
                return new ArrayListSerializer(Piece.$serializer.INSTANCE);
            case 5:
            case 8:
                return new ArrayListSerializer(Goal.$serializer.INSTANCE);
            case 6:
                // A simple enum serializer writes constants by name, so renaming a Difficulty
                // constant breaks stored values.
                return EnumsKt.createSimpleEnumSerializer(Difficulty.class.getName(), Difficulty.values());
            default:
                // Every other variant gives the status serializer. Renaming a PuzzleStatus
                // constant breaks stored states.
                return EnumsKt.createSimpleEnumSerializer(PuzzleStatus.class.getName(), PuzzleStatus.values());
        }
    }
}
