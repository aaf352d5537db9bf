package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;

public final class CellCompanion {
    /**
     * Returns the shared generated serializer for Cell.
     */
    public final KSerializer serializer() {
        return Cell.$serializer.INSTANCE;
    }
}
