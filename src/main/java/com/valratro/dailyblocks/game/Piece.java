/*
 * Immutable game piece: a required list of cells and a rotatable flag that defaults to false. The
 * kotlinx.serialization serializer always writes "cells", and writes "rotatable" only when it is
 * true or defaults are encoded. On decode, an absent flag falls back to false. copy$default builds
 * a new piece from a mask that chooses which fields are kept. Equality and the hash use both
 * fields.
 */
package com.valratro.dailyblocks.game;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.ChildSerializerProvider;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HiddenDeclaration;
import unnamed.LazyMode;
import unnamed.LazyValue;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.SharedUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import unnamed.Equality;

public final class Piece {
    public static final PieceCompanion Companion = new PieceCompanion();
    /**
     * The cells list serializer is made lazily; the null slot is for "rotatable", which uses the
     * built-in boolean serializer.
     */
    public static final LazyValue[] $childSerializers = {SharedUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerProvider((byte) 1)), null};
    /**
     * Stored without a copy, so the piece shares the caller's list.
     */
    public final List cells;
    public final boolean rotatable;

    @HiddenDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valratro.dailyblocks.game.Piece", INSTANCE, 2);
            generatedDescriptor.addElement("cells", false);
            // "rotatable" is optional, so input with only "cells" decodes.
            generatedDescriptor.addElement("rotatable", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Piece piece) {
            encoder.getClass();
            piece.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            KSerializer kSerializer = (KSerializer) Piece.$childSerializers[0].getValue();
            List list = piece.cells;
            boolean rotatable = piece.rotatable;
            output.encodeSerializableElement(serialDescriptor, 0, kSerializer, list);
            // The default flag is only written when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || rotatable) {
                // A rotatable piece always writes the flag, while a fixed piece writes false only
                // when defaults are encoded.
                output.encodeBooleanElement(serialDescriptor, 1, rotatable);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Piece deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = Piece.$childSerializers;
            // Starts false, so when "rotatable" is absent the local value already matches the
            // default.
            boolean rotatable = false;
            boolean reading = true;
            List list = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The list read so far is passed in as the previous value, so the element
                    // serializer can merge into it.
                    list = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Indices other than 0 and 1 make the decode fail.
                        throw new UnknownFieldException(index);
                    }
                    rotatable = input.decodeBooleanElement(serialDescriptor, 1);
                    // Bit 2 tells the mask constructor that the flag came from the input.
                    seen |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            return new Piece(seen, list, rotatable);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer) Piece.$childSerializers[0].getValue(), BooleanSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Piece) value);
        }
    }

    /**
     * Plain constructor: the piece is not rotatable.
     */
    public Piece(List cells) {
        this.cells = cells;
        this.rotatable = false;
    }

    public Piece(int seen, List cells, boolean rotatable) {
        // "cells" (bit 1) must be present, otherwise a missing-field error is thrown; for example
        // seen = 2 fails.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cells = cells;
        // Without bit 2, the flag is false, the same as the one-argument constructor.
        if ((seen & 2) != 0) {
            this.rotatable = rotatable;
        } else {
            this.rotatable = false;
        }
    }

    // Bit 1 of the mask keeps the current cells, bit 2 keeps the current flag; otherwise the piece becomes rotatable
    public static Piece copy$default(Piece piece, ArrayList arrayList, int mask) {
        // Traces: mask 3 keeps both fields; mask 1 keeps the cells and sets rotatable to true;
        // mask 0 uses arrayList and sets rotatable to true.
        List list = arrayList;
        if ((mask & 1) != 0) {
            list = piece.cells;
        }
        boolean rotatable = (mask & 2) != 0 ? piece.rotatable : true;
        // getClass throws NullPointerException when bit 1 is clear and arrayList is null.
        list.getClass();
        return new Piece(list, rotatable);
    }

    public Piece(List cells, boolean rotatable) {
        this.cells = cells;
        this.rotatable = rotatable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Piece)) {
            return false;
        }
        Piece piece = (Piece) other;
        // Equal when the cell lists are equal element by element and the flags match.
        if (Equality.areEqual(this.cells, piece.cells) && this.rotatable == piece.rotatable) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // List hash times 31 plus the flag's hash.
        return (this.cells.hashCode() * 31) + Boolean.hashCode(this.rotatable);
    }

    public String toString() {
        return "Piece(cells=" + this.cells + ", rotatable=" + this.rotatable + ")";
    }
}
