/*
 * Runs one of many small two-argument functions, picked by a byte opcode fixed when the object is
 * built: cases 0 to 28 plus a default for every other value. The branches fall into groups. Some
 * take a GroupComposer and a flags int and either draw a button or icon or skip their group. Some
 * apply a value to a UiNode: a modifier, local values or a Config. Some fold or combine context
 * Elements. One completes a job channel. The rest turn a value into something a SaveScope can
 * store. Apart from the opcode, no state is kept between calls.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

// Shared body for many small two-argument lambdas; the opcode picks which one runs.
public final class OpDispatcher implements BinaryFunction {
    /**
     * Set once by the constructor and read on every invoke. Any value outside 0..28, including a
     * negative byte, reaches the default branch, which casts p2 to Wrapped.
     */
    public final byte opcode;

    public OpDispatcher(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte opcode = this.opcode;
        Unit unit = Unit.INSTANCE;
        // Each branch casts p1 and p2 to the types it expects, so calling with arguments meant for
        // another opcode throws ClassCastException.
        switch(opcode) {
            case 0: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                // Bit 0 of flags is passed straight through. The second argument is false only
                // when the low two bits equal 2, the one case in which the group may be skipped:
                // flags 2 gives false, while 0, 1 or 3 give true.
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(recompose) {
                    long color = ColorValue.UNSPECIFIED;
                    // Cases 5, 9 and 10 make the same call with a different label, spacing, style
                    // and final flags; this branch alone passes 1597440 where they pass 1597446.
                    Buttons.show("Retry", null, color, Spacing.dp(18), ButtonStyle.PRIMARY, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                String text = (String)p1;
                Element element = (Element)p2;
                text.getClass();
                element.getClass();
                // Joins without a leading separator. Starting from "" with element A gives A's
                // string alone; then "A" with B gives "A, B".
                return text.length() == 0 ? element.toString() : new StringBuilder(text).append(", ").append(element).toString();
            }
            case 2: {
                StringBuilder builder = (StringBuilder)p1;
                Entry entry = (Entry)p2;
                // The separator is added only when the builder holds more than one character, so a
                // builder holding a single character gets the entry appended directly and only
                // later entries are preceded by ", ".
                if(builder.length() > 1) {
                    builder.append(", ");
                }
                return builder.append(entry);
            }
            case 3: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                // Cases 3, 4 and 11 emit nothing even when recomposing; they only skip to the
                // group end when recomposition is not needed.
                if(!recompose) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(!recompose) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(recompose) {
                    long color = ColorValue.UNSPECIFIED;
                    Buttons.show("Next Puzzle", null, color, Spacing.dp(26), ButtonStyle.SECONDARY, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(recompose) {
                    // Cases 6, 7 and 8 differ only in the icon drawn and its size, 26 or 28.
                    AppIcons.primaryIcon(Sizing.size(26.0f), 0L, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(recompose) {
                    AppIcons.secondaryIcon(Sizing.size(28.0f), 0L, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(recompose) {
                    AppIcons.primaryIcon(Sizing.size(28.0f), 0L, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(recompose) {
                    Buttons.show("Reset to 20 / 50 / 20 / 10", null, ColorValue.UNSPECIFIED, Spacing.dp(13), ButtonStyle.PRIMARY, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = ((Integer)p2).intValue();
                if(composer.shouldRecompose(flags & 1, (flags & 3) != 2)) {
                    long color = ColorValue.UNSPECIFIED;
                    Buttons.show("Save", null, color, Spacing.dp(26), ButtonStyle.SECONDARY, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                GroupComposer composer = (GroupComposer)p1;
                int flags = (Integer)p2;
                boolean recompose = composer.shouldRecompose(flags & 1, (flags & 3) != 2);
                if(!recompose) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                NodeBase node = (NodeBase)p1;
                UiModifier modifier = (UiModifier)p2;
                ((UiNode)node).updateModifier(modifier);
                return unit;
            }
            case 13: {
                NodeBase node = (NodeBase)p1;
                LocalValues localValues = (LocalValues)p2;
                UiNode layoutNode = (UiNode)node;
                // The same local values supply the measure policy, the constraints source and the
                // semantics read below.
                layoutNode.layoutDirection = localValues;
                NodeList modifierChain = layoutNode.chain;
                MeasureKey policyKey = NodeKeys.MEASURE_POLICY;
                LocalContext context = (LocalContext)localValues;
                context.getClass();
                layoutNode.setMeasurePolicy(((MeasureConfig)Values.get(context, policyKey)));
                MeasureKey constraintsKey = NodeKeys.CONSTRAINTS;
                LayoutSource layoutSource = (LayoutSource)Values.get(context, constraintsKey);
                // All the invalidation runs only when the constraints source is a different
                // instance. Otherwise, if the node has a parent, that parent's layout is
                // invalidated; a parentless node instead invalidates its owner View, if it has
                // one.
                if(layoutNode.measureHelper != layoutSource) {
                    layoutNode.measureHelper = layoutSource;
                    layoutNode.invalidateMeasurements();
                    UiNode parentNode = layoutNode.getParent();
                    if(parentNode != null) {
                        parentNode.invalidateLayout();
                    }
                    else {
                        View ownerView = layoutNode.owner;
                        if(ownerView != null) {
                            ownerView.invalidate();
                        }
                    }
                    layoutNode.invalidateSemantics();
                    // Each node in the modifier chain gets onAttach, starting at head and
                    // following child links.
                    for(ModifierNode modifierNode = modifierChain.head; modifierNode != null; modifierNode = modifierNode.child) {
                        modifierNode.onAttach();
                    }
                }
                layoutNode.setSemantics((Semantics)Values.get(context, NodeKeys.SEMANTICS));
                ModifierNode modifierNode1 = modifierChain.head;
                // aggregateMask on head tells whether any node in the chain carries the 0x8000
                // kind bit; if none does, the whole walk is skipped.
                if((modifierNode1.aggregateMask & 0x8000) != 0) {
                    while(true) {
                        if(modifierNode1 != null) {
                            if((modifierNode1.kindSet & 0x8000) != 0) {
                                ModifierNode modifierNode2 = modifierNode1;
                                Buffer buffer = null;
                                while(modifierNode2 != null) {
                                    // For a Delegate, the inner node is detached if it is
                                    // attached; otherwise it is only marked stale.
                                    if((modifierNode2 instanceof Delegate)) {
                                        ModifierNode modifierNode3 = modifierNode2.node;
                                        if(modifierNode3.isAttached) {
                                            NodeTraversal.detachNode(modifierNode3);
                                        }
                                        else {
                                            modifierNode3.isStale = true;
                                        }
                                    }
                                    else if((modifierNode2.kindSet & 0x8000) != 0 && (modifierNode2 instanceof Delegating)) {
                                        // For a Delegating node, its delegate list is scanned for
                                        // the 0x8000 bit. A single match becomes the next node
                                        // directly, with no buffer. From the second match on, the
                                        // pending node and each match are pushed onto a buffer,
                                        // and modifierNode2 is set to null so that it is not
                                        // pushed twice.
                                        ModifierNode modifierNode4 = ((Delegating)modifierNode2).delegate;
                                        int count = 0;
                                        while(modifierNode4 != null) {
                                            if((modifierNode4.kindSet & 0x8000) != 0) {
                                                ++count;
                                                if(count == 1) {
                                                    modifierNode2 = modifierNode4;
                                                }
                                                else {
                                                    if(buffer == null) {
                                                        buffer = new Buffer(new ModifierNode[16]);
                                                    }
                                                    if(modifierNode2 != null) {
                                                        buffer.add(modifierNode2);
                                                        modifierNode2 = null;
                                                    }
                                                    buffer.add(modifierNode4);
                                                }
                                            }
                                            modifierNode4 = modifierNode4.child;
                                        }
                                        if(count == 1) {
                                            // With exactly one matching delegate, the loop goes on
                                            // with that delegate instead of popping from the
                                            // buffer.
                                            continue;
                                        }
                                    }
                                    // Takes the next pending node from the buffer; the inner loop
                                    // ends once this gives null.
                                    modifierNode2 = Chains.pop(buffer);
                                }
                            }
                            // Stops once no later node in the chain carries the bit, so the tail
                            // is not walked needlessly.
                            if((modifierNode1.aggregateMask & 0x8000) == 0) {
                                break;
                            }
                            modifierNode1 = modifierNode1.child;
                            continue;
                        }
                        break;
                    }
                }
                return unit;
            }
            case 14: {
                NodeBase node = (NodeBase)p1;
                Config config0 = (Config)p2;
                UiNode layoutNode0 = (UiNode)node;
                // Nothing happens when the new config is the same as the stored one by
                // Values.same. On a change, the state holder, if present, is updated before
                // measurements are invalidated.
                if(!Values.same(layoutNode0.config, config0)) {
                    layoutNode0.config = config0;
                    StateRef stateRef0 = layoutNode0.stateRef;
                    if(stateRef0 != null) {
                        ((MutableValue)stateRef0.state).setValue(config0);
                    }
                    layoutNode0.invalidateMeasurements();
                }
                return unit;
            }
            case 15: {
                NodeBase node = (NodeBase)p1;
                ((Integer)p2).getClass();
                ((UiNode)node).getClass();
                return unit;
            }
            case 16: {
                Context context = (Context)p1;
                Element element = (Element)p2;
                context.getClass();
                element.getClass();
                // minusKey first removes any entry under the element's key, so adding an element
                // replaces an older one with the same key.
                Context remaining = context.minusKey(element.getKey());
                if(remaining == EmptyContext.INSTANCE) {
                    return element;
                }
                // When present, the PARENT marker is kept outermost. For example, with remaining =
                // {A, M} where M is the marker, rest is {A}, and the result is Joined(M,
                // Joined(element, A)).
                Marker marker = (Marker)remaining.get(Keys.PARENT);
                if(marker == null) {
                    return new JoinedContext(element, remaining);
                }
                Context rest = remaining.minusKey(Keys.PARENT);
                if(rest == EmptyContext.INSTANCE) {
                    // If the marker was the only other entry, the result is just the marker joined
                    // with the element.
                    return new JoinedContext(marker, element);
                }
                return new JoinedContext(marker, new JoinedContext(element, rest));
            }
            case 17: {
                boolean value = (Boolean)p1;
                Element element = (Element)p2;
                // Returns the accumulator as it is, ignoring the element.
                return value;
            }
            case 18: {
                Context context0 = (Context)p1;
                Element element = (Element)p2;
                return context0.plus(element);
            }
            case 19: {
                Context context0 = (Context)p1;
                Element element = (Element)p2;
                return context0.plus(element);
            }
            case 20: {
                ScopeHolder scopeHolder = (ScopeHolder)p1;
                Throwable cause = (Throwable)p2;
                scopeHolder.getClass();
                JobChannel channel = scopeHolder.job;
                if(cause == null) {
                    // A null cause still has to end the pending update as a failure, so a
                    // CancellationException is put in its place before sending.
                    cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                channel.send(new Outcome(cause, false));
                return unit;
            }
            case 21: {
                return Values.same(p1, p2);
            }
            case 22: {
                int count = (Integer)p1;
                Element element = (Element)p2;
                // Counts elements: folding over three elements from 0 gives 3.
                return count + 1;
            }
            case 23: {
                SaveScope scope = (SaveScope)p1;
                ValuePair pair = (ValuePair)p2;
                Object[] values = new Object[2];
                // The first value is stored as is, and only the second is encoded with the STRINGS
                // encoding in this scope. The result is a two-item list.
                values[0] = pair.first;
                values[1] = Encoding.encode(pair.second, Encoding.STRINGS, scope);
                return ListUtil.listOf(values);
            }
            case 24: {
                SaveScope scope = (SaveScope)p1;
                Wrapper wrapper = (Wrapper)p2;
                return wrapper.value;
            }
            case 25: {
                SaveScope scope = (SaveScope)p1;
                SizeValue size = (SizeValue)p2;
                // Width and height are boxed into a two-item list in that order.
                Float[] values = new Float[2];
                values[0] = size.width;
                values[1] = size.height;
                return ListUtil.listOf(values);
            }
            case 26: {
                SaveScope scope = (SaveScope)p1;
                Range range = (Range)p2;
                Object[] values = new Object[2];
                // Start and end are each wrapped in a LongValue and encoded with the LONGS
                // encoding, giving a two-item list.
                Object start = Encoding.encode(new LongValue(range.start), Encoding.LONGS, scope);
                values[0] = start;
                values[1] = Encoding.encode(new LongValue(range.end), Encoding.LONGS, scope);
                return ListUtil.listOf(values);
            }
            case 27: {
                SaveScope scope = (SaveScope)p1;
                ButtonStyle style = (ButtonStyle)p2;
                // A ButtonStyle is saved as its value field.
                return style.value;
            }
            case 28: {
                SaveScope scope = (SaveScope)p1;
                KeyedValue keyedValue = (KeyedValue)p2;
                Object[] values = new Object[2];
                values[0] = keyedValue.key;
                // The key is kept raw, while the value is encoded with the FLOATS encoding.
                values[1] = Encoding.encode(keyedValue.value, Encoding.FLOATS, scope);
                return ListUtil.listOf(values);
            }
            default: {
                // Reached by every opcode not handled above, including negative bytes.
                SaveScope scope = (SaveScope)p1;
                Wrapped wrapped = (Wrapped)p2;
                return wrapped.value;
            }
        }
    }
}
