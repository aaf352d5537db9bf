/*
 * Holds static Compose helpers that drive a UiComposer by hand, plus general utilities for packed
 * values, sorted lists, focus and view trees, a concurrent segment list and file moves. Each
 * composable (ListItemsSection, LevelBadge, SettingsScreen) opens a restart group and builds a
 * changed bitmask from its arguments. It then either emits layout nodes or skips to the group end,
 * and closes by storing a restart block so the composer can run it again with the same arguments.
 * Inside each one, the order of rememberedValue reads and of node and group starts and ends must
 * stay the same on every pass. The only instance state is nodeChain, which processEvent forwards
 * to.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import com.valratro.dailyblocks.R;
import com.valratro.dailyblocks.game.Goal;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function0;

public final class ComposeUtils {
    public static final GroupLambda SpringSpecFast = new GroupLambda(954879418, false, new TaggedLambda((byte) 3));
    public static final GroupLambda SpringSpecSlow = new GroupLambda(1918065384, false, new TaggedLambda((byte) 4));
    /**
     * Sentinel that findSegment returns when a segment's next link holds it, signalling that the
     * segment list is closed; callers must compare against this exact instance.
     */
    public static final SentinelMarker ClosedAnchor = new SentinelMarker("CLOSED", (byte) 1);
    public static final FloatPair UnitSize = new FloatPair(1.0f, 1.0f);
    public static final FrameSpec FrameDimens = new FrameSpec((byte) 1);
    public static final StoneSupplier ProgressState = new StoneSupplier((byte) 29);
    /**
     * A shared zero-length array: it has no elements to change, so every user can reuse this one
     * instance.
     */
    public static final StackTraceElement[] EmptyTrace = new StackTraceElement[0];
    public static final RectShape NoRipple = new RectShape((byte) 1);
    /**
     * Theme roles and alphas that SettingsScreen reads to build the drop-helper switch palette.
     * Several are chained aliases: ContainerSecondary resolves through OnSurfaceVariantTint and
     * OnSurfaceVariant to ColorRole.OnSurface. These are static fields that are not compile-time
     * constants, so each alias must stay declared below the field it copies; if it moved above, it
     * would read null during class initialization.
     */
    public static final ColorRole SurfaceColor = ColorRole.Surface;
    public static final float FullAlpha = 1.0f;
    public static final ColorRole OnSurfaceColor = ColorRole.OnSurface;
    public static final float DisabledAlpha = 0.38f;
    public static final ColorRole OnSurfaceVariant = OnSurfaceColor;
    public static final float LowAlpha = 0.12f;
    public static final ColorRole OnSurfaceVariantTint = OnSurfaceVariant;
    /**
     * MediumAlpha and HighAlpha hold 0.38, the same value as DisabledAlpha, so the disabled switch
     * colors built from them share that alpha.
     */
    public static final float MediumAlpha = 0.38f;
    public static final ColorRole SurfaceHighest = ColorRole.SurfaceContainerHighest;
    public static final float HighAlpha = 0.38f;
    public static final ColorRole ContainerHighest = SurfaceHighest;
    public static final ColorRole ContainerSecondary = OnSurfaceVariantTint;
    public static final ShapeRole CornerFullShape = ShapeRole.CornerFull;
    public static final float SmallIconSize = 28.0f;
    public static final float MediumIconSize = 24.0f;
    public static final ColorRole OnPrimaryContainer = ColorRole.OnPrimaryContainer;
    public static final float LargeIconSize = 40.0f;
    public static final float XLargeIconSize = 32.0f;
    public static final float StrokeWidth = 2.0f;
    public static final ShapeRole CornerShape = CornerFullShape;
    public static final float HugeIconSize = 52.0f;
    public static final ColorRole OutlineColor = ColorRole.Outline;
    public static final ColorRole OutlineColorAlias = OutlineColor;
    public static final float PaddingLarge = 16.0f;
    public static final ColorRole ContainerAlias = ContainerHighest;
    public static final ColorRole ContainerAliasTwo = ContainerAlias;
    public static final StaticHolder DefaultPaintHolder = new StaticHolder();
    /**
     * The only per-instance state; processEvent hands every event to it.
     */
    public final OperationList nodeChain = new OperationList();

    /**
     * Tests bit 2 of a packed value; compareCornerRadius uses it as a tie-breaker. For example,
     * flags 6 gives true and flags 5 gives false.
     */
    public static final boolean isBitTwoSet(long flags) {
        return (flags & 2L) != 0L;
    }

    /**
     * Tests bit 1 of a packed value; compareCornerRadius orders on it first. For example, 5 gives
     * true and 6 gives false.
     */
    public static final boolean isBitOneSet(long flags) {
        return (flags & 1L) != 0L;
    }

    /**
     * Counts a char as whitespace if either JDK test accepts it. A tab passes only isWhitespace,
     * and a no-break space passes only isSpaceChar, so both count here.
     */
    public static boolean isWhitespaceChar(char charValue) {
        return Character.isWhitespace(charValue) || Character.isSpaceChar(charValue);
    }

    public static final UiModifier wrapValue(Object value) {
        return new ValueModifier(value);
    }

    /**
     * Removes every entry whose start lies in [startInclusive, endExclusive). The list must be
     * sorted ascending by IntervalEntry.start. An entry that starts before startInclusive is kept
     * even when it reaches into the range. For example, with starts [2, 5, 9, 12] and the range 4
     * to 10, the search returns -2, so i becomes 1. The loop then removes 5 and 9 and stops at 12,
     * leaving [2, 12].
     */
    public static final void removeRange(ArrayList list, int startInclusive, int endExclusive) {
        int index = binarySearchIndex(startInclusive, list);
        // A negative result encodes the insertion point as -(point + 1), so this turns either
        // result into the first index whose start is at least startInclusive.
        int i = index < 0 ? -(index + 1) : index;
        while (i < list.size()) {
            IntervalEntry interval = (IntervalEntry) list.get(i);
            // Removing at i shifts the next entry into slot i, so i is never advanced. Sorted
            // order lets the loop stop at the first start at or past endExclusive.
            if (interval.start < endExclusive) {
                list.remove(i);
            } else {
                return;
            }
        }
    }

    /**
     * Rounds each edge on its own with Math.round, which rounds halves upward. For example, left
     * 1.5 becomes 2 and right -1.5 becomes -1, so the width can change by one pixel against
     * rounding the size.
     */
    public static final IntBounds toIntRect(FloatBounds bounds) {
        return new IntBounds(
                Math.round(bounds.left),
                Math.round(bounds.top),
                Math.round(bounds.right),
                Math.round(bounds.bottom)
        );
    }

    public static final String describeObject(Object value) {
        // An anonymous class has an empty simple name, so its full binary name is used instead.
        String prefix = value.getClass().isAnonymousClass() ? value.getClass().getName() : value.getClass().getSimpleName();
        // The identity hash is written in lowercase hex, zero-padded to at least seven digits. For
        // example, a hash of 255 gives "Foo@00000ff". The copyOf call only builds the varargs
        // array for format.
        return prefix + "@" + String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(value))}, 1));
    }

    /**
     * The low six bits of flags hold a color space id, and the bits above them are left alone
     * except by ColorConst.toSupported. Ids 0 to 15 pass through unchanged. An unsupported id, or
     * one that needs a newer SDK than the device has, goes to ColorConst.toSupported. Any other id
     * is lowered by one. For example, a low field of 17 that matches none of the named ids becomes
     * 16, with the upper bits kept.
     */
    public static final long normalizeSaveFlag(long flags) {
        int value = (int) (flags & 63);

        if (value <= 15) {
            return flags;
        }

        if (value == ColorSpaceIds.UNSUPPORTED.id) {
            return ColorConst.toSupported(flags);
        }

        // Both API34 ids need SDK 34 or later; on older devices they are handed to toSupported
        // like the unsupported id.
        if ((value == ColorSpaceIds.API34_FIRST.id || value == ColorSpaceIds.API34_SECOND.id) && Build.VERSION.SDK_INT < 34) {
            return ColorConst.toSupported(flags);
        }

        // The mask -64L clears the six id bits so that the decremented id can be ORed back into
        // the same field.
        return ((value == ColorSpaceIds.API36_ONLY.id) && Build.VERSION.SDK_INT < 36) ? ColorConst.toSupported(flags) : ((flags & -64L) | (value - 1L));
    }

    /**
     * The radius packs x as float bits in the high 32 bits and y in the low 32. Equal halves print
     * as circular. The test uses float ==, so 0.0 and -0.0 count as equal, while a NaN half never
     * does and always prints as elliptical.
     */
    public static String cornerRadiusToString(long radius) {
        int xBits = (int) (radius >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (radius & 4294967295L);
        if (x == Float.intBitsToFloat(yBits)) {
            return "CornerRadius.circular(" + ColorConst.formatFloat(Float.intBitsToFloat(xBits)) + ")";
        }
        return "CornerRadius.elliptical(" + ColorConst.formatFloat(Float.intBitsToFloat(xBits)) + ", " + ColorConst.formatFloat(Float.intBitsToFloat(yBits)) + ")";
    }

    /**
     * Values whose id is API36_ONLY or one of the two CONVERTED ids are first converted to the
     * TARGET color space and then normalized. All other values are normalized as they are.
     */
    public static final long normalizeSaveFlagPair(long flags) {
        int type = (int) (flags & 63);
        return (type == ColorSpaceIds.API36_ONLY.id || type == ColorSpaceIds.CONVERTED_FIRST.id || type == ColorSpaceIds.CONVERTED_SECOND.id) ? normalizeSaveFlag(ColorOps.convert(flags, ColorSpaceIds.TARGET)) : normalizeSaveFlag(flags);
    }

    /**
     * Clamps value to [0, 1] and stores it in data[index], but only if clamping moved it by at most
     * 1.05E-6; values farther out, and NaN, are stored as NaN. Returns 1 when a number was stored
     * and 0 for NaN. For example, 1.0000005 stores 1.0 and returns 1, while 1.01 stores NaN and
     * returns 0.
     */
    public static final int clampUnitToArray(float value, float[] data, int index) {
        float clamped = value < 0.0f ? 0.0f : value;
        if (clamped > 1.0f) {
            clamped = 1.0f;
        }

        if (Math.abs(clamped - value) <= 1.05E-6f) {
            value = clamped;
        } else {
            value = Float.NaN;
        }

        data[index] = value;
        return !Float.isNaN(value) ? 1 : 0;
    }

    /**
     * Draws a rounded, padded row holding one inner row per Goal: a 40-unit drawn icon and a
     * count. Every element of items must be a Goal, or the cast in the loop fails. An empty list
     * still emits the outer row, with an empty replace group inside it.
     */
    public static final void ListItemsSection(List items, UiModifier modifier, UiComposer composer, int changed) {
        TaggedLambda setModifier = LayoutConstants.SET_MODIFIER;
        TaggedLambda setCompositeKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
        TaggedLambda setLocalMap = LayoutConstants.SET_LOCAL_MAP;
        TaggedLambda setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        VerticalAlign centerVertically = LayoutConstants.CENTER_VERTICALLY;
        composer.beginRestartGroup(-1704113069);
        // Bit 4 marks items as changed and bit 2 as unchanged, added to the caller's changed bits.
        int invalidFlag = changed | (composer.changed(items) ? 4 : 2);

        // The second argument is false only when the masked bits equal 18, that is, items
        // unchanged (2), bit 16 set by the caller and bit 1 clear. For example, changed 16 with
        // the same items gives 18, so it is false. With new items it gives 20, masked to 16, so it
        // is true.
        if (composer.shouldExecute(invalidFlag & 1, (invalidFlag & 0x13) != 18)) {
            UiModifier boxModifier = AppHelpers.paddingSymmetric(applyBackground(Delay.clip(modifier, RoundedShapes.rounded(18.0f)), ColorConst.colorFromInt(1714426888), NoRipple), 20.0f, 8.0f);
            RowPolicy sectionMeasurePolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(22.0f, true, new Assertions((byte) 1)), centerVertically, composer, 54);
            int sectionKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap sectionLocalMap = composer.currentLocalMap();
            UiModifier sectionModifier = ModifierSupport.materialize(composer, boxModifier);
            // Node protocol repeated throughout the file: start a reusable node, create it while
            // inserting or reuse the existing one otherwise, then set the measure policy, local
            // map, key hash and modifier in that order. Each such node is closed by end(true), and
            // each replace group by end(false). The pairs must nest exactly, or the composer's
            // slot table falls out of step.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, sectionMeasurePolicy);
            Solver.set(setLocalMap, composer, sectionLocalMap);
            InlineHelpers.setCompositeKeyHash(sectionKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, sectionModifier);
            composer.startReplaceGroup(-86528712);

            for (Goal item : (List<Goal>) items) {
                RowPolicy rowMeasureBlock = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new Assertions((byte) 1)), centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap rowLocalMap = composer.currentLocalMap();
                UiModifier rowModifier = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                Solver.set(setMeasurePolicy, composer, rowMeasureBlock);
                Solver.set(setLocalMap, composer, rowLocalMap);
                InlineHelpers.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
                Solver.set(setModifier, composer, rowModifier);
                UiModifier iconModifier = SizeModifiers.size(40.0f);
                // The draw lambda is remembered in its slot and rebuilt only when this item
                // instance changed or the slot is still empty. Otherwise the same lambda object is
                // passed to drawShape on later passes.
                boolean itemChanged = composer.changedInstance(item);
                Object drawBlock = composer.rememberedValue();
                if (itemChanged || drawBlock == Slots.EMPTY) {
                    drawBlock = new ItemLambda(item, (byte) 20);
                    composer.updateRememberedValue(drawBlock);
                }

                AppHelpers.drawShape(iconModifier, (Action1) drawBlock, composer, 6);
                int remaining = item.remaining;
                // A remaining count of 0 shows a check mark in a fixed color; any other count
                // shows the number in the primary text color.
                TextRenderer.text(remaining == 0 ? "✓" : String.valueOf(remaining), null, item.remaining == 0 ? ColorConst.colorFromLong(4287424922L) : TextColors.PRIMARY,
                        Units.sp(26), TextWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.end(true);
            }

            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup can return null, and then no block is stored. Otherwise the block keeps
        // the original changed bits and arguments so that a restart calls this function again with
        // them.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TaggedRestart((byte) 3, changed, items, modifier);
        }
    }

    public static final PaintWrapper createAntiAliasPaint() {
        return new PaintWrapper(new Paint(7));
    }

    /**
     * Shows the level number, "/ par" at 80% alpha, and a multiplier label. The multiplier is
     * min(3, streak + 1): streak 0 shows ×1, streak 1 shows ×2, and streak 5 is capped at ×3. A
     * negative streak such as -5 gives ×-4 and takes the plain label background.
     */
    public static final void LevelBadge(int levelNumber, int par, int streak, UiModifier modifier, UiComposer composer, int changed) {
        composer.beginRestartGroup(1882954875);
        // Each argument sets a changed or unchanged bit: 4 or 2 for levelNumber, 32 or 16 for par,
        // and 256 or 128 for streak.
        int invalidFlag = changed | (composer.changedInt(levelNumber) ? 4 : 2) | (composer.changedInt(par) ? 32 : 16) | (composer.changedInt(streak) ? 256 : 128);

        // 1170 is 1024 + 128 + 16 + 2: all three arguments unchanged, bit 1024 set by the caller
        // and bit 1 clear. Only that combination passes false.
        if (composer.shouldExecute(invalidFlag & 1, (invalidFlag & 0x493) != 1170)) {
            int mult = Math.min(3, streak + 1);
            UiModifier clipped = Delay.clip(modifier, RoundedShapes.rounded(18.0f));
            long backgroundColor = ColorConst.colorFromInt(1714426888);
            RectShape backgroundShape = NoRipple;
            UiModifier boxModifier = AppHelpers.paddingSymmetric(applyBackground(clipped, backgroundColor, backgroundShape), 20.0f, 8.0f);

            RowPolicy badgeMeasurePolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(16.0f, true, new Assertions((byte) 1)), LayoutConstants.CENTER_VERTICALLY, composer, 54);
            int levelKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap levelLocalMap = composer.currentLocalMap();
            UiModifier levelModifier = ModifierSupport.materialize(composer, boxModifier);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }

            Solver.set(LayoutConstants.SET_MEASURE_POLICY, composer, badgeMeasurePolicy);
            Solver.set(LayoutConstants.SET_LOCAL_MAP, composer, levelLocalMap);
            // This node sets the key hash through Solver.set and then finishKeyHash, where the
            // other nodes use InlineHelpers.setCompositeKeyHash; the call order relative to the
            // modifier is the same.
            Integer keyHashValue = levelKeyHash;
            Solver.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            Solver.finishKeyHash(composer);
            Solver.set(LayoutConstants.SET_MODIFIER, composer, levelModifier);
            String levelText = String.valueOf(levelNumber);
            long textColor = TextColors.PRIMARY;
            long levelSize = Units.sp(30);
            TextWeight bold = TextWeight.BOLD;
            TextRenderer.text(levelText, null, textColor, levelSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);

            TextRenderer.text("/ " + par, null, ColorOps.withAlpha(0.8f, textColor), Units.sp(20), TextWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            String title = "×" + mult;
            RoundedShape labelShape = RoundedShapes.rounded(10.0f);
            // The label background switches to a second color once the multiplier is above 1. It
            // reuses the card's backgroundShape for the background modifier, while the rounding
            // comes from the clip.
            UiModifier labelModifier = AppHelpers.paddingSymmetric(applyBackground(Delay.clip(EmptyModifier.INSTANCE, labelShape), mult > 1 ? ColorConst.colorFromLong(4292900398L) : ColorConst.colorFromInt(1157627903), backgroundShape), 10.0f, 2.0f);
            TextRenderer.text(title, labelModifier, ColorOps.WHITE, Units.sp(20), bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeRestart(levelNumber, par, streak, modifier, changed);
        }
    }

    /**
     * Builds the settings screen as a padded column: a title, a vertically scrolling list with
     * three cards (puzzle mix, gold pieces, drop helper) and a save button below the list. The
     * three edited values live in MutableValue states that are seeded from the arguments only when
     * their slots are empty. Later calls with different arguments leave the edited states as they
     * are, and the save action reads the states.
     */
    public static final void SettingsScreen(DifficultyWeights weights, int goldChance, boolean levelDropHint, SettingsCallback onSave, UiComposer composer, int changed) {
        RowArrangement rowArrangement = Arrangements.ROW_DEFAULT;
        TaggedLambda setModifier = LayoutConstants.SET_MODIFIER;
        TaggedLambda setCompositeKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
        TaggedLambda setLocalMap = LayoutConstants.SET_LOCAL_MAP;
        TaggedLambda setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        VerticalAlign centerVertically = LayoutConstants.CENTER_VERTICALLY;
        HorizontalAlign start = LayoutConstants.START;
        composer.beginRestartGroup(1269977312);
        // Changed bits are 4 or 2 for weights, 32 or 16 for goldChance, 256 or 128 for
        // levelDropHint, and 2048 or 1024 for onSave.
        int invalidFlag = changed | (composer.changed(weights) ? 4 : 2) | (composer.changedInt(goldChance) ? 32 : 16)
                | (composer.changedBoolean(levelDropHint) ? 256 : 128) | (composer.changedInstance(onSave) ? 2048 : 1024);

        // 1170 is the unchanged bits of all four arguments (2 + 16 + 128 + 1024) with bit 1 clear,
        // so only that case passes false.
        if (composer.shouldExecute(invalidFlag & 1, (invalidFlag & 0x493) != 1170)) {
            EmptyMarker empty = Slots.EMPTY;
            // These three remembered reads must run in this fixed order on every pass, since each
            // rememberedValue call reads the next slot.
            Object rememberedWeights = composer.rememberedValue();
            if (rememberedWeights == empty) {
                rememberedWeights = SeededRandomFactory.stateOf(weights);
                composer.updateRememberedValue(rememberedWeights);
            }
            MutableValue weightsState = (MutableValue) rememberedWeights;

            Object rememberedGoldChance = composer.rememberedValue();
            if (rememberedGoldChance == empty) {
                rememberedGoldChance = SeededRandomFactory.stateOf(goldChance);
                composer.updateRememberedValue(rememberedGoldChance);
            }
            MutableValue goldChanceState = (MutableValue) rememberedGoldChance;

            Object rememberedBoolean = composer.rememberedValue();
            if (rememberedBoolean == empty) {
                rememberedBoolean = SeededRandomFactory.stateOf(levelDropHint);
                composer.updateRememberedValue(rememberedBoolean);
            }
            MutableValue booleanState = (MutableValue) rememberedBoolean;

            FillModifier fillSize = SizeModifiers.FILL_SIZE;
            UiModifier screenModifier = AppHelpers.paddingAll(ModifierSupport.consumeInsets(ModifierSupport.applyInsets(fillSize, new InsetSpec(0))), 16.0f);
            ColumnPolicy screenPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(14.0f, true, new Assertions((byte) 1)), start, composer, 6);
            int screenKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap screenLocalMap = composer.currentLocalMap();
            UiModifier screenMaterialized = ModifierSupport.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, screenPolicy);
            Solver.set(setLocalMap, composer, screenLocalMap);
            InlineHelpers.setCompositeKeyHash(screenKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, screenMaterialized);
            long brandColor = TextColors.PRIMARY;
            long titleSize = Units.sp(34);
            TextWeight titleWeight = TextWeight.BOLD;
            TextRenderer.text("Settings", null, brandColor, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                    new TextStyling(new ShadowSpec(ColorConst.colorFromLong(2854883077L), 1082130432L, 8.0f), 16769023), composer, 1597446, 12582912, 130986);

            // Remembered, saveable scroll state for the settings list
            UiModifier weighted = new WeightModifier(1.0f);
            // The steps below restore or create the scroll state under a saveable key. On the
            // first pass, the key derived from compositeKeyHash is looked up in the registry. If a
            // saved value exists, the saver's restorer rebuilds it; otherwise the remembered
            // factory creates a new one. The holder and an update effect keep the registry entry
            // in step with the current value.
            Object[] noArgs = new Object[0];
            boolean keyChanged = composer.changedInt(0);
            Object rememberedFactory = composer.rememberedValue();
            if (keyChanged || rememberedFactory == empty) {
                rememberedFactory = new FactoryLambda((byte) 12);
                composer.updateRememberedValue(rememberedFactory);
            }
            Function0 initialFactory = (Function0) rememberedFactory;
            Object[] args = Arrays.copyOf(noArgs, 0);
            long scopeHash = composer.compositeKeyHash;
            // Long.toString accepts radix 2 to 36, so 36 is checked before the key is built.
            checkRadix(36);
            String saveKey = Long.toString(scopeHash, 36);
            SaveableRegistry registry = (SaveableRegistry) composer.consume(SaveableLocals.LOCAL_REGISTRY);
            Object rememberedHolder = composer.rememberedValue();
            MappedFlow saver = ScrollState.SAVER;
            // Restoration is tried only on the first pass, when the holder slot is empty; a
            // registry value is consumed at most once here.
            if (rememberedHolder == empty) {
                Object restoredRaw;
                Object restored;
                if (registry != null && (restoredRaw = registry.consumeRestored(saveKey)) != null) {
                    restored = ((Action1) saver.restorer).invoke(restoredRaw);
                } else {
                    restored = null;
                }
                Object initial = restored == null ? initialFactory.invoke() : restored;
                SaveableHolder created = new SaveableHolder(saver, registry, saveKey, initial, args);
                composer.updateRememberedValue(created);
                rememberedHolder = created;
            }
            SaveableHolder holder = (SaveableHolder) rememberedHolder;
            Object storedValue = null;
            // The inputs are compared to args. Both are empty arrays, so they always match and the
            // stored value is reused.
            if (Arrays.equals(args, holder.inputs)) {
                storedValue = holder.value;
            }
            // A null stored value falls back to a new instance from the factory.
            Object currentValue = storedValue == null ? initialFactory.invoke() : storedValue;
            // The non-short-circuit | makes every changed call run, so each records its slot even
            // when an earlier one already returned true.
            boolean holderChanged = composer.changedInstance(holder) | composer.changedInstance(saver) | composer.changedInstance(registry)
                    | composer.changed(saveKey) | composer.changedInstance(currentValue) | composer.changedInstance(args);
            Object rememberedUpdate = composer.rememberedValue();
            if (holderChanged || rememberedUpdate == empty) {
                rememberedUpdate = new SaveableUpdate(holder, saver, registry, saveKey, currentValue, args);
                composer.updateRememberedValue(rememberedUpdate);
            }
            Function0 updateEffect = (Function0) rememberedUpdate;
            OperationList operations = composer.changes.list.operations;
            // The opcode is pushed before its argument; the composer later reads them in that
            // pairing and runs updateEffect as a side effect.
            operations.push(OperationCodes.SIDE_EFFECT);
            SeededRandomFactory.pushArg(operations, 0, updateEffect);
            ScrollState scrollState = (ScrollState) currentValue;
            Interactions interactions = scrollState.interactions;
            RectShape clipShape = RectShape.DEFAULT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The weight, clip, scroll input and scroll layout modifiers are combined in that
            // order around the same scrollState.
            UiModifier scrollModifier = weighted.combine(Delay.clip(emptyModifier, clipShape))
                    .combine(new ScrollableModifier(scrollState, ScrollAxis.Vertical, interactions, true))
                    .combine(new ScrollLayoutModifier(scrollState));

            ColumnPolicy listPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(14.0f, true, new Assertions((byte) 1)), start, composer, 6);
            int listKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap listLocalMap = composer.currentLocalMap();
            UiModifier listModifier = ModifierSupport.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, listPolicy);
            Solver.set(setLocalMap, composer, listLocalMap);
            InlineHelpers.setCompositeKeyHash(listKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, listModifier);

            // "Puzzle mix" card
            UiModifier mixClip = Delay.clip(SizeModifiers.FILL_WIDTH, RoundedShapes.rounded(20.0f));
            long cardColor = ColorConst.colorFromInt(1714426888);
            RectShape cardShape = NoRipple;
            UiModifier mixCardModifier = AppHelpers.paddingAll(applyBackground(mixClip, cardColor, cardShape), 16.0f);
            ColumnPolicy mixPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(6.0f, true, new Assertions((byte) 1)), start, composer, 6);
            int mixKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap mixLocalMap = composer.currentLocalMap();
            UiModifier mixModifier = ModifierSupport.materialize(composer, mixCardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, mixPolicy);
            Solver.set(setLocalMap, composer, mixLocalMap);
            InlineHelpers.setCompositeKeyHash(mixKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, mixModifier);
            TextRenderer.text("Puzzle mix", null, brandColor, Units.sp(22), titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            TextRenderer.text("How often each level comes up. Applies to puzzles made from now on; the one you are playing stays as it is.",
                    null, ColorOps.withAlpha(0.85f, brandColor), Units.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
            composer.startReplaceGroup(1665215792);
            for (Difficulty level : Difficulty.values()) {
                RowPolicy levelRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
                int levelKeyHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap levelLocalMap = composer.currentLocalMap();
                UiModifier levelRowModifier = ModifierSupport.materialize(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                Solver.set(setMeasurePolicy, composer, levelRowPolicy);
                Solver.set(setLocalMap, composer, levelLocalMap);
                InlineHelpers.setCompositeKeyHash(levelKeyHash, composer, setCompositeKeyHash, composer);
                Solver.set(setModifier, composer, levelRowModifier);
                String label = level.label;
                UiModifier labelModifier = SizeModifiers.width(emptyModifier, 92.0f);
                long labelColor = TextColors.PRIMARY;
                TextRenderer.text(label, labelModifier, labelColor, Units.sp(16), TextWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                // The slider runs from 0 to 100 and shows this level's raw weight, not its share
                // of the total.
                float weightFraction = ((DifficultyWeights) weightsState.getValue()).weightOf(level);
                FloatRange sliderRange = new FloatRange(0.0f, 100.0f);
                WeightModifier sliderModifier = new WeightModifier(1.0f);
                SliderPalette sliderColors = SliderStyles.colors(ColorConst.colorFromLong(4294099504L), ColorConst.colorFromLong(4293306990L), ColorConst.colorFromInt(1442840575), composer);
                // The setter is remembered per row and rebuilt when the level's ordinal in this
                // slot changes, so each row's callback writes to its own level in weightsState.
                boolean levelChanged = composer.changedInt(level.ordinal());
                Object rememberedSetter = composer.rememberedValue();
                if (levelChanged || rememberedSetter == empty) {
                    rememberedSetter = new LevelWeightSetter(level, weightsState, (byte) 16);
                    composer.updateRememberedValue(rememberedSetter);
                }
                Action1 onWeightChange = (Action1) rememberedSetter;
                Sliders.slider(weightFraction, onWeightChange, sliderModifier, false, sliderRange, sliderColors, null, composer, 0);
                DifficultyWeights plan = (DifficultyWeights) weightsState.getValue();
                // The share is round(weight × 100 / total), and a total of 0 or less shows 0
                // without dividing. For example, weights 20, 50, 20 and 10 show 50% for the level
                // at 50. Weights 30, 30 and 30 show 33% each, since 3000 / 90 is about 33.3.
                TextRenderer.text((plan.total() <= 0 ? 0 : MathHelpers.roundToInt(plan.weightOf(level) * 100.0f / plan.total())) + "%", SizeModifiers.width(emptyModifier, 52.0f), labelColor,
                        Units.sp(18), TextWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                composer.end(true);
            }
            composer.end(false);
            if (((DifficultyWeights) weightsState.getValue()).total() <= 0) {
                composer.startReplaceGroup(1665243446);
                TextRenderer.text("All at 0: the standard mix is used.", null, ColorConst.colorFromLong(4294955658L), Units.sp(14), null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24966, 0, 262122);
            } else {
                composer.startReplaceGroup(83023844);
            }
            composer.end(false);
            Object rememberedReset = composer.rememberedValue();
            // The reset action is built only once, with weightsState captured, and the same
            // instance serves every later pass.
            if (rememberedReset == empty) {
                rememberedReset = new StateAction(weightsState, (byte) 3);
                composer.updateRememberedValue(rememberedReset);
            }
            ButtonHelpers.button((Function0) rememberedReset, AppHelpers.paddingDefault(emptyModifier, 0.0f, 4.0f, 0.0f, 13), "Reset to 20, 50, 20, 10", 32.0f,
                    new Paddings(12.0f, 4.0f, 12.0f, 4.0f), MathHelpers.RESET_BUTTON_CONTENT, composer, 224694, 0);
            // Closes the puzzle mix card column.
            composer.end(true);

            // "Gold pieces" card
            FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
            UiModifier goldCardModifier = AppHelpers.paddingAll(applyBackground(Delay.clip(fillWidth, RoundedShapes.rounded(20.0f)), ColorConst.colorFromInt(1714426888), cardShape), 16.0f);
            ColumnPolicy goldPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(6.0f, true, new Assertions((byte) 1)), start, composer, 6);
            int goldKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap goldLocalMap = composer.currentLocalMap();
            UiModifier goldModifier = ModifierSupport.materialize(composer, goldCardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, goldPolicy);
            Solver.set(setLocalMap, composer, goldLocalMap);
            InlineHelpers.setCompositeKeyHash(goldKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, goldModifier);
            long cardTextColor = TextColors.PRIMARY;
            long cardTitleSize = Units.sp(22);
            TextWeight cardTitleWeight = TextWeight.BOLD;
            TextRenderer.text("Gold pieces", null, cardTextColor, cardTitleSize, cardTitleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            TextRenderer.text("How often a plain piece comes gold, so you can tap it to turn it. Applies to puzzles made from now on.",
                    null, ColorOps.withAlpha(0.85f, cardTextColor), Units.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
            RowPolicy goldRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
            int goldRowKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap goldRowLocalMap = composer.currentLocalMap();
            UiModifier goldRowModifier = ModifierSupport.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, goldRowPolicy);
            Solver.set(setLocalMap, composer, goldRowLocalMap);
            InlineHelpers.setCompositeKeyHash(goldRowKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, goldRowModifier);
            // The stored integer percentage is widened to float for the slider.
            float goldValue = ((Number) goldChanceState.getValue()).intValue();
            FloatRange goldRange = new FloatRange(0.0f, 100.0f);
            UiModifier goldSliderModifier = RowScopeHelpers.fillWeight();
            SliderPalette goldSliderColors = SliderStyles.colors(ColorConst.colorFromLong(4294099504L), ColorConst.colorFromLong(4293306990L), ColorConst.colorFromInt(1442840575), composer);
            // goldChanceState keeps its identity for the life of the slot, so the setter is
            // remembered once with no key check.
            Object rememberedGoldSetter = composer.rememberedValue();
            if (rememberedGoldSetter == empty) {
                rememberedGoldSetter = new StateSetter(goldChanceState, (byte) 3);
                composer.updateRememberedValue(rememberedGoldSetter);
            }
            Sliders.slider(goldValue, (Action1) rememberedGoldSetter, goldSliderModifier, false, goldRange, goldSliderColors, null, composer, 48);
            TextRenderer.text(((Number) goldChanceState.getValue()).intValue() + "%", SizeModifiers.width(emptyModifier, 64.0f), cardTextColor, Units.sp(18), cardTitleWeight, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1597488, 0, 262056);
            // The first end(true) closes the gold slider row and the second closes the gold card
            // column.
            composer.end(true);
            composer.end(true);

            // "Drop helper" card
            UiModifier helperCardModifier = AppHelpers.paddingAll(applyBackground(Delay.clip(fillWidth, RoundedShapes.rounded(20.0f)), ColorConst.colorFromInt(1714426888), cardShape), 16.0f);
            RowPolicy helperRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
            int helperKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap helperLocalMap = composer.currentLocalMap();
            UiModifier helperModifier = ModifierSupport.materialize(composer, helperCardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, helperRowPolicy);
            Solver.set(setLocalMap, composer, helperLocalMap);
            InlineHelpers.setCompositeKeyHash(helperKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, helperModifier);
            UiModifier helperTextModifier = RowScopeHelpers.fillWeight();
            ColumnPolicy helperTextPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(4.0f, true, new Assertions((byte) 1)), start, composer, 6);
            int helperTextKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap helperTextLocalMap = composer.currentLocalMap();
            UiModifier helperTextMaterialized = ModifierSupport.materialize(composer, helperTextModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Solver.set(setMeasurePolicy, composer, helperTextPolicy);
            Solver.set(setLocalMap, composer, helperTextLocalMap);
            InlineHelpers.setCompositeKeyHash(helperTextKeyHash, composer, setCompositeKeyHash, composer);
            Solver.set(setModifier, composer, helperTextMaterialized);
            TextRenderer.text("Drop helper", null, cardTextColor, Units.sp(22), cardTitleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            TextRenderer.text("While you drag a piece, glow the blocks the drop would clear. Extra hard puzzles never show it.",
                    null, ColorOps.withAlpha(0.85f, cardTextColor), Units.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
            composer.end(true);
            boolean dropHintOn = (Boolean) booleanState.getValue();
            Object rememberedHintSetter = composer.rememberedValue();
            if (rememberedHintSetter == empty) {
                rememberedHintSetter = new StateSetter(booleanState, (byte) 4);
                composer.updateRememberedValue(rememberedHintSetter);
            }
            Action1 onDropHintChange = (Action1) rememberedHintSetter;
            UiModifier switchModifier = AppHelpers.paddingDefault(emptyModifier, 12.0f, 0.0f, 0.0f, 14);
            // Enabled switch colors mix fixed colors with theme roles. Each disabled color takes a
            // role color at one of the alpha constants and composites it over the theme surface,
            // read through LOCAL_COLORS.
            long uncheckedThumb = ColorConst.colorFromLong(4293306990L);
            long checkedTrack = ColorConst.colorFromLong(4294099504L);
            long transparent = ColorOps.TRANSPARENT;
            long checkedIcon = Theme.colorOf(OnPrimaryContainer, composer);
            long uncheckedThumbTheme = Theme.colorOf(OutlineColorAlias, composer);
            long uncheckedTrack = Theme.colorOf(ContainerAliasTwo, composer);
            long uncheckedBorder = Theme.colorOf(OutlineColor, composer);
            long uncheckedIcon = Theme.colorOf(ContainerAlias, composer);
            long surface = Theme.colorOf(SurfaceColor, composer);
            long surfaceAlpha = ColorOps.withAlpha(FullAlpha, surface);
            LocalKey localColors = Theme.LOCAL_COLORS;
            long disabledCheckedThumb = ColorConst.compositeOver(surfaceAlpha, ((ThemeColors) composer.consume(localColors)).surface);
            long variant = Theme.colorOf(OnSurfaceVariant, composer);
            float lowAlpha = LowAlpha;
            long disabledCheckedTrack = ColorConst.compositeOver(ColorOps.withAlpha(lowAlpha, variant), ((ThemeColors) composer.consume(localColors)).surface);
            long onSurface = Theme.colorOf(OnSurfaceColor, composer);
            long disabledCheckedIcon = ColorConst.compositeOver(ColorOps.withAlpha(DisabledAlpha, onSurface), ((ThemeColors) composer.consume(localColors)).surface);
            long variantTint = Theme.colorOf(OnSurfaceVariantTint, composer);
            long disabledUncheckedThumb = ColorConst.compositeOver(ColorOps.withAlpha(MediumAlpha, variantTint), ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedTrack = ColorConst.compositeOver(ColorOps.withAlpha(lowAlpha, Theme.colorOf(ContainerHighest, composer)), ((ThemeColors) composer.consume(localColors)).surface);
            long disabledUncheckedBorder = ColorConst.compositeOver(ColorOps.withAlpha(lowAlpha, Theme.colorOf(ContainerSecondary, composer)), ((ThemeColors) composer.consume(localColors)).surface);
            long highest = Theme.colorOf(SurfaceHighest, composer);
            long disabledUncheckedIcon = ColorConst.compositeOver(ColorOps.withAlpha(HighAlpha, highest), ((ThemeColors) composer.consume(localColors)).surface);
            Switches.toggle(dropHintOn, onDropHintChange, switchModifier, false,
                    new SwitchPalette(checkedTrack, uncheckedThumb, transparent, checkedIcon, uncheckedThumbTheme, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                            disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack,
                            disabledUncheckedBorder, disabledUncheckedIcon), composer, 432);
            composer.end(true);
            composer.end(true);

            // The mask covers bits 1024, 2048 and 4096. It equals 2048 only when onSave was
            // reported changed with neither other bit set, and only then is the remembered save
            // action rebuilt with the new callback.
            boolean onSaveChanged = (invalidFlag & 0x1c00) == 2048;
            Object rememberedSave = composer.rememberedValue();
            if (onSaveChanged || rememberedSave == empty) {
                rememberedSave = new SaveSettingsAction(onSave, weightsState, goldChanceState, booleanState);
                composer.updateRememberedValue(rememberedSave);
            }
            // The save button sits below the scrolling list and is filled as wide as the screen
            // column.
            ButtonHelpers.button((Function0) rememberedSave, AppHelpers.paddingDefault(fillWidth, 0.0f, 0.0f, 12.0f, 7), null, 72.0f, new Paddings(32.0f, 12.0f, 32.0f, 12.0f), MathHelpers.SAVE_BUTTON_CONTENT,
                    composer, 224304, 4);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsRestart(weights, goldChance, levelDropHint, onSave, changed);
        }
    }

    /**
     * Estimates how far a fling at this velocity would travel, and lets the edge effect absorb the
     * velocity when that distance fits within its current pull. In that case the full velocity is
     * returned as consumed; otherwise 0 is returned and nothing is absorbed.
     */
    public static float edgeEffectPull(EdgeEffect edgeEffect, float velocity, float size, ScreenDensity density) {
        float friction = FlingConstants.FRICTION;
        double physicalCoefficient = density.density() * 386.0878f * 160.0f * 0.84f;
        double velocityTerm = Math.abs(velocity) * 0.35f;
        double frictionTerm = friction * physicalCoefficient;
        double log = Math.log(velocityTerm / frictionTerm);
        float flingDistance = (float) (Math.exp(FlingConstants.DECELERATION_RATE / FlingConstants.DECELERATION_MINUS_ONE * log) * frictionTerm);
        int sdk = Build.VERSION.SDK_INT;
        // On SDK 31 and later, the threshold is the effect's current distance times size. Below
        // 31, the threshold is 0, so only a distance of 0 or less qualifies.
        if (flingDistance <= (sdk >= 31 ? EdgeEffects31.distance(edgeEffect) : 0.0f) * size) {
            int absorbVelocity = MathHelpers.roundToInt(velocity);
            if (sdk >= 31) {
                edgeEffect.onAbsorb(absorbVelocity);
                return velocity;
            }
            // Before SDK 31, absorb is called only when the effect has finished, but the velocity
            // is still reported as consumed.
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(absorbVelocity);
            }
            return velocity;
        }
        return 0.0f;
    }

    /**
     * Moves source onto target and replaces any existing file. It first tries an atomic move. It
     * falls back to a plain replacing move when the atomic move is unsupported or reports that the
     * target already exists. Any other IOException from the first attempt propagates unchanged.
     */
    public static final void moveFileReplacing(File source, File target) throws IOException {
        Path sourcePath = source.toPath();
        Path targetPath = target.toPath();
        try {
            Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            return;
        } catch (AtomicMoveNotSupportedException atomicError) {
            try {
                Files.move(sourcePath, targetPath, StandardCopyOption.REPLACE_EXISTING);
                return;
            } catch (IOException fallbackError) {
                // If the fallback also fails, the first exception is attached to it as suppressed,
                // so both causes reach the caller.
                MathHelpers.addSuppressed(fallbackError, atomicError);
                throw fallbackError;
            }
        } catch (FileAlreadyExistsException alreadyError) {
            try {
                Files.move(sourcePath, targetPath, StandardCopyOption.REPLACE_EXISTING);
                return;
            } catch (IOException fallbackError) {
                MathHelpers.addSuppressed(fallbackError, alreadyError);
                throw fallbackError;
            }
        }
    }

    /**
     * Adds a brush background with color 0 and the NoRipple shape; applyBackground below differs
     * by passing a solid color, no brush and a caller-chosen shape.
     */
    public static UiModifier applyTint(UiModifier modifier, GradientBrush brush) {
        return modifier.combine(new BackgroundModifier(0L, brush, NoRipple, 1));
    }

    public static final UiModifier applyBackground(UiModifier modifier, long color, OutlineShape shape) {
        return modifier.combine(new BackgroundModifier(color, null, shape, 2));
    }

    /**
     * Accepts radix 2 to 36 inclusive, the range Long.toString supports. Anything else throws with
     * the valid range in the message.
     */
    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRangeValue(2, 36, 1));
    }

    /**
     * Gathers, in slot order, the nearest node under group. Node groups are added and not
     * descended into.
     */
    public static final void collectLeaves(GroupTable table, ArrayList out, int group) {
        boolean isNode = table.isNode(group);
        int[] groups = table.groups;
        if (isNode) {
            out.add(table.nodeAt(group));
            return;
        }
        // Groups are stored as five ints each, and the fourth (index 3) is the group's size in
        // slots including itself, so end is one past its last descendant.
        int end = groups[group * 5 + 3] + group;
        // Adding each child's size skips over that child's whole subtree to reach its next
        // sibling. For example, with group 0 of size 4, child 1 of size 2 and child 3 of size 1,
        // the loop visits 1, then 3, then stops at 4.
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeaves(table, out, child);
        }
    }

    /**
     * Orders packed corner values. A value with bit 1 set sorts first. Otherwise the x halves are
     * compared by sign of difference, except that when neither x is negative, a difference in bit
     * 2 overrides this and the one with bit 2 set sorts first. For example, equal flags with x 2.0
     * and 5.0 give -1.
     */
    public static final int compareCornerRadius(long first, long second) {
        boolean firstFlag = isBitOneSet(first);
        if (firstFlag != isBitOneSet(second)) {
            return firstFlag ? -1 : 1;
        }
        int delta = (int) Math.signum(cornerXValue(first) - cornerXValue(second));
        // min with a NaN yields NaN, and NaN < 0 is false, so a NaN x still lets the bit-2 rule
        // apply.
        if (!(Math.min(cornerXValue(first), cornerXValue(second)) < 0.0f) && isBitTwoSet(first) != isBitTwoSet(second)) {
            return isBitTwoSet(first) ? -1 : 1;
        }
        return delta;
    }

    public static final boolean isSameValue(long value, long other) {
        return value == other;
    }

    public static final boolean isSameBits(long value, long other) {
        return value == other;
    }

    /**
     * Asks the owner's focus manager for its active target and returns it only if it is attached;
     * otherwise returns null.
     */
    public static final FocusTarget findFocusedNode(FocusTarget target) {
        FocusTarget focusedNode = ((FocusManager) NodeHelpers.ownerOf(target).getFocusOwner()).activeTarget();
        return focusedNode != null && focusedNode.attached ? focusedNode : null;
    }

    /**
     * Walks from startView up through its View parents, with startView at depth 0. The first tag
     * found under stopKey becomes the reference, and each later view with an equal tag moves the
     * recorded depth outward. The walk returns at the first differing tag. For example, untagged
     * 0, A at 1, A at 2 and B at 3 returns 2. With no tagged view, the result is
     * Integer.MAX_VALUE.
     */
    public static final int countTaggedDepth(View startView, int stopKey) {
        View currentView = startView;
        int stopDepth = Integer.MAX_VALUE;
        int depth = 0;
        Object stopTag = null;

        while (currentView != null) {
            Object currentTag = currentView.getTag(stopKey);
            if (currentTag != null) {
                if (stopTag == null) {
                    stopTag = currentTag;
                } else {
                    if (!currentTag.equals(stopTag)) {
                        return stopDepth;
                    }
                }
                stopDepth = depth;
            }

            // Depth counts every view climbed, tagged or not, so it matches the depth numbering
            // used by findComposeRoot.
            depth++;
            ViewParent parentViewParent = Solver.parentOf(currentView);
            currentView = parentViewParent instanceof View ? (View) parentViewParent : null;
        }

        return stopDepth;
    }

    /**
     * Binary search by IntervalEntry.start over an ascending list. It returns an index whose start
     * equals offset, or -(insertionPoint + 1) when there is none. With duplicate starts, any one
     * of them may be returned. An empty list gives -1.
     */
    public static final int binarySearchIndex(int offset, ArrayList list) {
        int low = 0;
        int high = list.size() - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            IntervalEntry midEntry = (IntervalEntry) list.get(mid);
            int comparison = AppHelpers.compareInt(midEntry.start, offset);

            if (comparison < 0) {
                low = mid + 1;
            } else if (comparison <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    /**
     * Walks a linked chain of segments to the first one whose id is at least id and is not
     * removed. It creates and links missing segments as it goes, and returns ClosedAnchor if a
     * next link holds it. The return type is Object because the result is either a Segment or that
     * sentinel.
     */
    public static final Object findSegment(Segment startSegment, long id, BinaryFunction createNext) {
        while (true) {
            Segment current = startSegment;
            while (true) {
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                // The next link is read with a volatile read, so a segment linked by another
                // thread is seen here.
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, SegmentNode.NEXT_OFFSET);
                SentinelMarker closed = ClosedAnchor;
                if (next == closed) {
                    return closed;
                }
                startSegment = (Segment) (SegmentNode) next;
                // With a next segment present, the outer loop restarts from it as the new current.
                if (startSegment != null) {
                    break;
                }
                // The chain ends here, so a successor with the following id is created. If another
                // thread links first, this one is dropped.
                Segment created = (Segment) createNext.apply(current.id + 1L, current);
                Unsafe unsafe;
                long offset;
                // Link the new segment unless another thread already did
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = SegmentNode.NEXT_OFFSET;
                    // The compare-and-swap links created only if next is still null. On success,
                    // the walk goes on from the new segment.
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // A current segment that was marked removed gets remove() called once it
                        // has a successor.
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * Finds the view to treat as the composition root. A detached view is returned as is.
     * Otherwise the walk goes up to the nearer of the lifecycle-owner and saved-state-owner tag
     * boundaries, or stops earlier at any view that carries a composition context.
     */
    public static final View findComposeRoot(View view) {
        if (!view.isAttachedToWindow()) {
            return view;
        }

        int lifecycleDepth = countTaggedDepth(view, R.id.view_tree_lifecycle_owner);
        int savedStateDepth = countTaggedDepth(view, R.id.view_tree_saved_state_registry_owner);
        // If neither tag is found, both depths are Integer.MAX_VALUE and this limit is never
        // reached.
        int targetDepth = Math.min(lifecycleDepth, savedStateDepth);
        View currentView = view;
        View fallbackView = view;
        View rootCandidate = fallbackView;
        int depth = 0;

        while (currentView != null) {
            if (depth == targetDepth) {
                // At the boundary depth, the boundary view is returned only if its parent is a
                // ViewGroup; otherwise the view one level below it is returned.
                if (currentView.getParent() instanceof ViewGroup) {
                    return currentView;
                }
                return fallbackView;
            }

            // The depth check runs before this test, so a boundary view is handled by the rule
            // above even if it also has a composition context.
            if (getViewCompositionContext(currentView) != null) {
                return currentView;
            }

            depth++;
            ViewParent rawParent = Solver.parentOf(currentView);
            View parentView = rawParent instanceof View ? (View) rawParent : null;
            // rootCandidate trails two levels behind currentView. If the walk passes the top, the
            // child of the topmost view is returned, or the start view when it has no parent.
            rootCandidate = fallbackView;
            fallbackView = currentView;
            currentView = parentView;
        }

        return rootCandidate;
    }

    /**
     * Returns FloatBounds.ZERO when the target is detached, has no layout node, or its coordinates
     * are detached; otherwise returns its bounds in those coordinates.
     */
    public static final FloatBounds focusRectOf(FocusTarget target) {
        if (!target.attached) return FloatBounds.ZERO;

        LayoutElement container = target.layoutNode;
        if (container == null) return FloatBounds.ZERO;

        Coordinates coords = SeededRandomFactory.coordinatesOf(container);
        if (!coords.isAttached()) return FloatBounds.ZERO;

        return target.boundsIn(coords);
    }

    /**
     * Depth-first search below target for the first attached FocusTarget whose focus state ordinal
     * is 0, 1 or 2. The 0x400 bit in kinds marks a node of the focus kind, and in aggregateKinds
     * it marks a subtree that contains one. Returns null when nothing qualifies or target is
     * detached.
     */
    public static final FocusTarget findNearestFocusable(FocusTarget target) {
        boolean attached = target.node.attached;
        if (attached) {
            if (!attached) {
                Checks.fail("visitChildren called on an unattached node");
            }
            // The stack starts with room for 16 nodes and is used last-in, first-out, so children
            // pushed later are visited first.
            NodeStack stack = new NodeStack(new ModifierNode[16]);
            ModifierNode self = target.node;
            // If the node has no child link, its children are pushed; otherwise only the first
            // child is pushed.
            ModifierNode firstChild = self.child;
            if (firstChild == null) {
                NodeHelpers.addChildren(stack, self);
            } else {
                stack.add(firstChild);
            }
            // Depth-first search for the first focus target that can take focus
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }
                size--;
                ModifierNode node = (ModifierNode) stack.removeAt(size);
                // A subtree without the focus bit is not inspected itself; only its children are
                // queued.
                if ((node.aggregateKinds & 0x400) == 0) {
                    NodeHelpers.addChildren(stack, node);
                    continue;
                }
                // Only the first focus-kind node along this child chain is examined. The break
                // below then ends the branch, so nodes further down it are not searched even when
                // the examined target is skipped.
                for (; node != null; node = node.child) {
                    if ((node.kinds & 0x400) != 0) {
                        NodeStack pending = null;
                        while (node != null) {
                            if (node instanceof FocusTarget) {
                                FocusTarget candidate = (FocusTarget) node;
                                if (candidate.node.attached) {
                                    int ordinal = candidate.focusState().ordinal();
                                    // Ordinals 0 to 2 are accepted; ordinal 3 is passed over, and
                                    // any other ordinal is reported as unreachable.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                    if (ordinal != 3) {
                                        Assertions.unreachable();
                                        return null;
                                    }
                                }
                            } else if ((node.kinds & 0x400) != 0 && node instanceof DelegatingNode) {
                                // Delegates with the focus bit are counted. If exactly one is
                                // found, the walk moves into it; if more are found, all of them,
                                // and the node itself if still held, go onto the pending stack.
                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x400) != 0) {
                                        if (++count == 1) {
                                            node = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                pending.add(node);
                                                node = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // With a single delegate, node now points at it and the inner loop
                                // examines it directly.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // When pending is null or empty, this yields null and the inner loop
                            // ends.
                            node = NodeHelpers.pop(pending);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The view context is kept under the tag as a WeakReference. A missing tag, a tag of another
     * type or a cleared reference all give null.
     */
    public static final CompositionParent getViewCompositionContext(View view) {
        Object viewContext = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
        WeakReference contextRef = viewContext instanceof WeakReference ? (WeakReference) viewContext : null;
        return contextRef != null ? (CompositionParent) contextRef.get() : null;
    }

    /**
     * Reads the high 32 bits as a float. For example, a high word of 0x3F800000 gives 1.0f.
     */
    public static final float cornerXValue(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /**
     * For a null wrapper, Requirements.fail is called before the field read; otherwise the wrapped
     * platform Paint is returned.
     */
    public static final Paint unwrapNativePaint(PaintWrapper paint) {
        if (paint == null) {
            Requirements.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + paint);
        }

        return paint.paint;
    }

    /**
     * Looks up key in parallel arrays: hashes sorted ascending, and keys at the same indexes. It
     * returns the key's index, or a negative value whose complement is an insertion point. Size 0
     * gives -1, which is ~0.
     */
    public static final int indexOfEntry(HashedArray map, Object key, int hash) {
        int size = map.size;
        if (size == 0) {
            return -1;
        }
        int index;
        // An out-of-bounds read during the search is reported as ConcurrentModificationException,
        // treating it as a sign the arrays changed while being read.
        try {
            index = Delay.binarySearch(map.hashes, size, hash);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        // Several keys can share a hash, so a match on the hash alone is checked against the key.
        // On a mismatch, the rest of the equal-hash run is scanned forward and then backward.
        if (index >= 0 && !AppHelpers.areEqual(key, map.keys[index])) {
            int end;
            for (end = index + 1; end < size && map.hashes[end] == hash; end++) {
                if (AppHelpers.areEqual(key, map.keys[end])) {
                    return end;
                }
            }
            index--;
            for (; index >= 0 && map.hashes[index] == hash; index--) {
                if (AppHelpers.areEqual(key, map.keys[index])) {
                    return index;
                }
            }
            // No key in the run matched, so the result encodes the slot just past the run. For
            // example, with hashes [3, 7, 7, 7, 9] and the key missing, end stops at 4 and -5 is
            // returned.
            return ~end;
        }
        // This is either the exact match or the search's own negative result when the hash is
        // absent.
        return index;
    }

    /**
     * True only when the target's layout node exists, has a measure result and has been placed; a
     * missing layout node or node set gives false.
     */
    public static final boolean hasLayoutBounds(FocusTarget target) {
        LayoutElement layoutNode = target.layoutNode;
        if (layoutNode != null) {
            LayoutNodes nodes = layoutNode.nodes;
            if (nodes != null && nodes.hasMeasureResult()) {
                LayoutElement layoutNode2 = target.layoutNode;
                if (layoutNode2 != null) {
                    LayoutNodes nodes2 = layoutNode2.nodes;
                    if (nodes2 != null && nodes2.isPlaced()) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Hands the event and its context to nodeChain.execute with no processing here.
     */
    public final void processEvent(EventInput input, EventTarget target, EventContext context, MappedFlow flow) {
        this.nodeChain.execute(input, target, context, flow);
    }
}
