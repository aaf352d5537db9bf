/*
 * Models one cell of a piece as a row offset, a column offset and a Cell value, with value
 * equality and a kotlinx.serialization serializer. The nested $serializer always writes the three
 * fields as dr, dc and cell, in that order. On read it accepts them in any order and records each
 * one seen in a bit mask. The mask-taking constructor checks that mask before it builds the
 * object. The Companion hands out the same serializer singleton.
 */
package com.valratro.dailyblocks.game;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.Equality;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.HashCodes;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.InternalApi;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

public final class PieceCell {
    public static final PieceCellCompanion Companion = new PieceCellCompanion();
    public final int deltaRow;
    public final int deltaCol;
    public final Cell cell;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PieceCell)) {
            return false;
        }
        PieceCell pieceCell = (PieceCell) obj;
        // Two piece cells are equal only when both offsets match and their cells are equal by
        // Equality.areEqual.
        return this.deltaRow == pieceCell.deltaRow && this.deltaCol == pieceCell.deltaCol && Equality.areEqual(this.cell, pieceCell.cell);
    }

    @Override
    public int hashCode() {
        // Starts from the row offset times 31, folds in the column offset through HashCodes.mix
        // with multiplier 31, then adds the cell's hash, so every field that equals compares feeds
        // the result.
        int result = Integer.hashCode(this.deltaRow) * 31;
        result = HashCodes.mix(this.deltaCol, result, 31);
        return this.cell.hashCode() + result;
    }

    @Override
    public String toString() {
        return "PieceCell(dr=" + this.deltaRow + ", dc=" + this.deltaCol + ", cell=" + this.cell + ')';
    }

    public PieceCell(int deltaRow, int deltaCol, Cell cell) {
        // Fails with NullPointerException on a null cell before any field is set.
        cell.getClass();
        this.deltaRow = deltaRow;
        this.deltaCol = deltaCol;
        this.cell = cell;
    }

    // Used by the serializer; mask has one bit per decoded field.
    public PieceCell(int mask, int deltaRow, int deltaCol, Cell cell) {
        // Bits 1, 2 and 4 stand for dr, dc and cell, and all three are required. For example,
        // input that gave only dr and dc leaves mask 3; since 3 & 7 is 3, not 7, the missing-field
        // exception reports the absent cell element.
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deltaRow = deltaRow;
        this.deltaCol = deltaCol;
        this.cell = cell;
    }

    @InternalApi
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // The order of elements here fixes indexes 0 to 2 used by serialize and deserialize;
            // none is optional, which matches the required mask of 7.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.valratro.dailyblocks.game.PieceCell", INSTANCE, 3);
            builder.addElement("dr", false);
            builder.addElement("dc", false);
            builder.addElement("cell", false);
            descriptor = builder;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            // Positions follow the descriptor: one IntSerializer shared by both offsets, then
            // Cell's own serializer.
            serializers[1] = serializers[0] = IntSerializer.INSTANCE;
            serializers[2] = Cell.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, PieceCell pieceCell) {
            encoder.getClass();
            pieceCell.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // Writes all three elements on every call, in descriptor order, between beginStructure
            // and endStructure.
            CompositeEncoder writer = encoder.beginStructure(serialDescriptor);
            writer.encodeIntElement(serialDescriptor, 0, pieceCell.deltaRow);
            writer.encodeIntElement(serialDescriptor, 1, pieceCell.deltaCol);
            writer.encodeSerializableElement(serialDescriptor, 2, Cell.$serializer.INSTANCE, pieceCell.cell);
            writer.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PieceCell) obj);
        }

        @Override
        public PieceCell deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            // Locals start as placeholders; mask records which elements the input really supplied,
            // so a read zero can be told apart from an absent field.
            Cell cell = null;
            boolean running = true;
            int mask = 0;
            int deltaCol = 0;
            int deltaRow = 0;
            while (running) {
                // The input decides the order: -1 ends the loop, 0 to 2 fill a field, and any
                // other index is rejected with UnknownFieldException.
                int index = reader.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    deltaRow = reader.decodeIntElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    deltaCol = reader.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The earlier cell is passed as previousValue; a repeated cell key overwrites
                    // the field and leaves bit 4 set.
                    cell = (Cell) reader.decodeSerializableElement(serialDescriptor, 2, Cell.$serializer.INSTANCE, cell);
                    mask |= 4;
                }
            }
            reader.endStructure(serialDescriptor);
            // Presence checking happens in the mask constructor, after the structure has been
            // closed.
            return new PieceCell(mask, deltaRow, deltaCol, cell);
        }
    }
}
