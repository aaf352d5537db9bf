/*
 * Immutable 9x9 board of cells with a kotlinx.serialization serializer. Both constructors reject
 * any list whose size isn't 81. The serializer writes and reads a single required "cells" element.
 * On decode it collects a bit mask of the elements seen and hands it to the mask constructor,
 * which throws if "cells" is missing. getCell maps a row and column onto the flat list in
 * row-major order.
 */
package com.valratro.dailyblocks.game;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Assertions;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HiddenDeclaration;
import unnamed.LazyMode;
import unnamed.LazyValue;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.SerializerProvider;
import unnamed.SharedUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import unnamed.Equality;

public final class Board {
    public final List<Cell> cells;
    public static final BoardCompanion Companion = new BoardCompanion();
    /**
     * The list serializer for cells is made lazily on first use and shared by serialize,
     * deserialize and childSerializers.
     */
    public static final LazyValue[] $childSerializers = {SharedUtils.lazy(LazyMode.PUBLICATION, new SerializerProvider((byte) 7))};

    /**
     * The list is stored without a copy, so later changes to the caller's list also change the
     * board.
     */
    public Board(ArrayList list) {
        this.cells = list;
        // The board is a 9x9 grid
        if (list.size() == 81) {
            return;
        }
        // Any size but 81, empty included, fails here, and the throw that follows means the
        // constructor never returns.
        Assertions.fail("Failed requirement.");
        throw null;
    }

    @HiddenDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // One element, "cells", marked as required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valratro.dailyblocks.game.Board", INSTANCE, 1);
            generatedDescriptor.addElement("cells", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Board board) {
            encoder.getClass();
            board.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The cells are written with the shared lazy list serializer at element index 0.
            output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) Board.$childSerializers[0].getValue(), board.cells);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Board deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = Board.$childSerializers;
            List list = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // The decoder gives element indices until it returns -1, so the elements may
                // arrive in any order, and a repeated element is read again.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Any index but 0 is an unknown element, so the decode fails.
                        throw new UnknownFieldException(index);
                    }
                    // The list read so far is passed in as the previous value, so the element
                    // serializer can merge into it.
                    list = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                    // Bit 1 records that "cells" was seen; the mask constructor checks it.
                    seen |= 1;
                }
            }
            input.endStructure(serialDescriptor);
            return new Board(seen, list);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer) Board.$childSerializers[0].getValue()};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Board) value);
        }
    }

    public Board(int seen, List cells) {
        // If bit 1 is clear, "cells" never appeared in the input, and a missing-field error is
        // thrown with this descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cells = cells;
        // Decoded boards pass the same 81-cell rule, so a stored list of 80 cells is rejected
        // here.
        if (cells.size() == 81) {
            return;
        }
        Assertions.fail("Failed requirement.");
        throw null;
    }

    public final Cell getCell(int row, int col) {
        // Row-major index: row 2, col 3 gives 2*9+3 = 21. Only the flat index is bounds-checked,
        // so row 0, col 9 gives index 9, the same cell as row 1, col 0.
        return this.cells.get((row * 9) + col);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Board)) {
            return false;
        }
        Board board = (Board) other;
        // Two boards are equal when their cell lists are equal, element by element.
        if (Equality.areEqual(this.cells, board.cells)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.cells.hashCode();
    }

    public String toString() {
        return "Board(cells=" + this.cells + ")";
    }
}
