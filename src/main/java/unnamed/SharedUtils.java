package unnamed;

import android.view.View;

import com.valratro.dailyblocks.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static List listOf(Object[] values) {
        // The list is a fixed-size view of the array: writes to the array show through, and adding
        // or removing throws.
        return ArraysKt.asList(values);
    }

    /**
     * A lazy value in the given mode, backed by Kotlin's own lazy.
     */
    public static LazyValue lazy(LazyMode mode, Function0<?> initializer) {
        // The mode is matched by name, so a LazyMode constant with no LazyThreadSafetyMode of the
        // same name throws IllegalArgumentException. The initializer runs on the first getValue,
        // guarded as that mode says.
        Lazy<?> lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return lazy::getValue;
    }

    /**
     * The view-model store owner tagged on the view or its nearest tagged ancestor.
     */
    public static Object findViewModelStoreOwner(View view) {
        return SavedStateLookup.findTagged(view, R.id.view_tree_view_model_store_owner);
    }

    /** The class discriminator for descriptor: its @JsonClassDiscriminator, else the format's. */
    public static String discriminatorOf(JsonFormat format, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        return kotlinx.serialization.json.internal.PolymorphicKt.classDiscriminator(descriptor, format.json);
    }

    /** Refuses a sealed class one of whose properties has the discriminator's name. */
    public static void checkDiscriminator(JsonFormat format, kotlinx.serialization.SerializationStrategy serializer,
            kotlinx.serialization.SerializationStrategy actual, String discriminator) {
        // Only sealed class serializers are checked; all others pass unchecked.
        if (!(serializer instanceof kotlinx.serialization.SealedClassSerializer)) {
            return;
        }
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = actual.getDescriptor();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            // Names are compared as JSON writes them, after @JsonNames and any naming strategy, so
            // a property renamed that way can also clash.
            if (kotlinx.serialization.json.internal.JsonNamesMapKt.getJsonElementName(descriptor, format.json, i).equals(discriminator)) {
                throw new IllegalStateException("Sealed class '" + descriptor.getSerialName() + "' cannot be serialized as base class '"
                        + serializer.getDescriptor().getSerialName() + "' because it has property name that conflicts with JSON class discriminator '"
                        + discriminator + "'");
            }
        }
    }

    /** Refuses enums, primitives and polymorphic kinds as carriers of a class discriminator. */
    public static void checkKind(kotlinx.serialization.descriptors.SerialKind kind) {
        kotlinx.serialization.json.internal.PolymorphicKt.checkKind(kind);
    }

    /** The naming strategy the format applies to descriptor's element names, if any. */
    public static kotlinx.serialization.json.JsonNamingStrategy prepareElementNames(JsonFormat format,
            kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        return kotlinx.serialization.json.internal.JsonNamesMapKt.namingStrategy(descriptor, format.json);
    }
}
