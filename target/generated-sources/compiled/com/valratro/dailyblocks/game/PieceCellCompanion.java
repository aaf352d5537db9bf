package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;

public final class PieceCellCompanion {
    /**
     * Returns the shared generated serializer for PieceCell.
     */
    public final KSerializer serializer() {
        return PieceCell.$serializer.INSTANCE;
    }
}
