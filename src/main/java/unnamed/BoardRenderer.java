package unnamed;

import com.valratro.dailyblocks.game.Board;

// Renders the board and the glow drawn around highlighted cells.
public abstract class BoardRenderer
{
	public static final long frameColor = Colors.opaque(4286395683L);
	public static final long frameShadowColor = Colors.opaque(4284622873L);
	public static final long highlightGlow = Colors.opaque(4294953021L);
	public static final long highlightTint = Colors.opaque(4294964128L);
	public static final float shadowRadius;

	static
	{
		shadowRadius = 9.0f;
	}

	// Draws the board; while a selection is present, a looping pulse value is animated and handed to the painter.
	public static final void drawBoard(final Board board, final CellSelection selection, UiModifier modifier, final Theme theme, final CellSupplier contentSupplier, GroupComposer composer, int flags)
	{
		board.getClass();
		composer.startRestartGroup(1014181716);
		int changed;
		// Each argument has a 3-bit slot in flags. A zero slot means the state is unknown and must
		// be compared: 4 means changed, 2 means the same. Bit 3 of the slot chooses comparison by
		// instance.
		if((flags & 6) == 0)
			changed = (((flags & 8) == 0 ? composer.changed(board) : composer.changedInstance(board)) ? 4 : 2) | flags;
		else changed = flags;
		if((flags & 48) == 0) changed |= ((flags & 64) == 0 ? composer.changed(selection) : composer.changedInstance(selection)) ? 32 : 16;
		if((flags & 384) == 0) changed |= composer.changed(modifier) ? 256 : 128;
		if((flags & 3072) == 0) changed |= ((flags & 4096) == 0 ? composer.changed(theme) : composer.changedInstance(theme)) ? 2048 : 1024;
		if((flags & 24576) == 0) changed |= composer.changedInstance(contentSupplier) ? 16384 : 8192;
		// The argument is treated as changed in any of its five 3-bit slots unless the masked bits
		// equal 9362, which is all slots marked unchanged with bit 0 clear.
		if(composer.shouldRecompose(changed & 1, (changed & 9363) != 9362))
		{
			Sentinel empty = ComposerSentinels.EMPTY;
			Slot pulse = null;
			// A pulse exists only while the selection has items. With a null or empty selection
			// the painter receives a null pulse.
			if(selection != null && !selection.items.isEmpty())
			{
				composer.startReplaceGroup(-328934425);
				Object remembered = composer.rememberedValue();
				if(remembered == empty)
				{
					remembered = new PulseLoop();
					composer.updateRememberedValue(remembered);
				}
				PulseLoop loop = (PulseLoop)remembered;
				loop.run(composer, 0);

				// The pulse runs over 420 ms and plays in reverse each time, moving between 0.55
				// and 1.0.
				Keyframes keyframes = Values.keyframes(420, null, 6);
				Tween easing = new Tween(keyframes, Direction.Reverse);
				Float from = 0.55f;
				Float to = 1.0f;
				Object targets = composer.rememberedValue();
				if(targets == empty)
				{
					targets = new Slot(loop, from, to, easing);
					composer.updateRememberedValue(targets);
				}
				pulse = (Slot)targets;
				boolean easingChanged = composer.changedInstance(easing);
				Object updater = composer.rememberedValue();
				// The updater is rebuilt when the easing instance changes, and the easing is a new
				// object on each pass.
				if(easingChanged || updater == empty)
				{
					updater = new CellSupplierImpl(from, pulse, to, easing);
					composer.updateRememberedValue(updater);
				}
				CellSupplier sideEffect = (CellSupplier)updater;
				// Record the updater as a side effect to run after composition.
				OperationStack operations = composer.changeListWriter.changeList.operations;
				// The updater is pushed as a side effect, so it runs only after this composition
				// is applied.
				operations.push(OperationType.SIDE_EFFECT);
				OperationArgs.setObject(operations, 0, sideEffect);

				boolean loopChanged = composer.changedInstance(loop);
				Object effect = composer.rememberedValue();
				if(loopChanged || effect == empty)
				{
					effect = new SequenceOp(loop, pulse, (byte)8);
					composer.updateRememberedValue(effect);
				}
				Step step = (Step)effect;
				boolean pulseChanged = composer.changed(pulse);
				Object runner = composer.rememberedValue();
				if(pulseChanged || runner == empty)
				{
					runner = new StepRunner(step);
					composer.updateRememberedValue(runner);
				}
				StepRunner stepRunner = (StepRunner)runner;
				// The replace groups in both branches differ in key, so switching between having a
				// pulse and having none replaces the slots instead of reusing them.
				composer.endGroup(false);
			}
			else
			{
				composer.startReplaceGroup(-1606915991);
				composer.endGroup(false);
			}
			FillModifier fullSize = Sizing.FILL_MAX_SIZE;
			Object background = composer.rememberedValue();
			if(background == empty)
			{
				background = new Counter((byte)8);
				composer.updateRememberedValue(background);
			}
			UiModifier panel = Values.transform(Layers.wrap(fullSize, (Step)background), shadowRadius);
			Config layoutPolicy = BoxLayouts.policy(Keys.TOP_START, false);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			LocalContext locals = composer.currentContext();
			UiModifier attached = Layers.attach(composer, panel);
			NodeBase.FACTORY.getClass();
			composer.beginNode();
			// A node is created on first insertion and reused afterwards. Both paths must be
			// followed by the same setters.
			if(composer.inserting)
				composer.createNode();
			else composer.useNode();
			NodeUpdater.set(Keys.DENSITY, composer, layoutPolicy);
			NodeUpdater.set(Keys.CONTEXT, composer, locals);
			NodeUpdater.set(Keys.ID, composer, keyHash);
			NodeUpdater.endNode(composer);
			NodeUpdater.set(Keys.MODIFIER, composer, attached);
			UiModifier content = Colors.unwrap(modifier.then(fullSize));
			// A non-short-circuit | makes every comparison run, so the composer's change records
			// stay in order whatever the outcome.
			boolean inputsChanged = ((changed & 14) == 4 || (changed & 8) != 0 && composer.changedInstance(board))
				| (changed & 57344) == 16384
				| ((changed & 7168) == 2048 || (changed & 4096) != 0 && composer.changedInstance(theme))
				| ((changed & 112) == 32 || (changed & 64) != 0 && composer.changedInstance(selection))
				| composer.changed(pulse);
			Object painter = composer.rememberedValue();
			if(inputsChanged || painter == empty)
			{
				painter = new BoardPainter(board, contentSupplier, theme, selection, pulse, (byte)0);
				composer.updateRememberedValue(painter);
			}
			Values.bind(content, (Step)painter, composer, 0);

			composer.endGroup(true);
		}
		else
		{
			composer.skipToGroupEnd();
		}
		ScopeUpdate endRestartGroup = composer.endRestartGroup();
		if(endRestartGroup != null)
		{
			// The restart scope captures the same arguments, so a later recompose can call
			// drawBoard again on its own.
			endRestartGroup.updateScope = new Redraw(board, selection, modifier, theme, contentSupplier, flags, (byte)0);
		}
	}

	// Draws a filled rounded core inset by 2px, then four stroked rings that grow outward and fade.
	public static final void drawGlow(DrawTarget drawScope, long topLeft, float cellPx, long color, float strength, float spreadScale, float coreAlpha, float ringAlpha)
	{
		int coreShrinkPx = 4;
		// The strength is clamped to 0..1, so both the core alpha and the ring alpha stay within
		// range.
		float clampedStrength = MathUtil.clamp(strength, 0.0f, 1.0f);
		long coreColor = GemColor.withAlpha(0.38f * clampedStrength * coreAlpha, color);
		// 4611686019501129728L is the packed offset (2f, 2f)
		long coreTopLeft = Offsets.plus(topLeft, 4611686019501129728L);
		float coreSide = cellPx - coreShrinkPx;
		// Width and height are packed as two float bit patterns, high and low, with equal values,
		// so the shape is square.
		long coreSize = (long)Float.floatToRawIntBits(coreSide) << 32 | Float.floatToRawIntBits(coreSide) & 0xFFFFFFFFL;
		// The corner radius is 12% of cellPx. Example: cellPx = 100 gives a 96 by 96 core with
		// radius 12.
		float coreRadius = cellPx * 0.12f;
		DrawTarget.drawCircle(drawScope, coreColor, coreTopLeft, coreSize,
			(long)Float.floatToRawIntBits(coreRadius) << 32 | Float.floatToRawIntBits(coreRadius) & 0xFFFFFFFFL, null, 240);
		// There are four rings, i = 1..4. Each grows by 0.06·cellPx·i·spreadScale on every side and
		// fades as 1/i. Example: cellPx = 100 and spreadScale = 1 give ring 2 a spread of 12, a size
		// of 120, a radius of 24, and half the alpha of ring 1.
		for(int i = 1; i < 5; i++)
		{
			float spread = 0.06f * cellPx * i * spreadScale;
			long ringColor = GemColor.withAlpha(0.75f * clampedStrength * ringAlpha / i, color);
			// Subtracting the spread before adding the 2px inset keeps each ring centred on the
			// core.
			long ringTopLeft = Offsets.plus(Offsets.minus(topLeft,
				(long)Float.floatToRawIntBits(spread) << 32 | Float.floatToRawIntBits(spread) & 0xFFFFFFFFL),
				4611686019501129728L);
			float ringSide = 2.0f * spread + coreSide;
			long ringSize = (long)Float.floatToRawIntBits(ringSide) << 32 | Float.floatToRawIntBits(ringSide) & 0xFFFFFFFFL;
			float ringRadius = coreRadius + spread;
			DrawTarget.drawCircle(drawScope, ringColor, ringTopLeft, ringSize,
				(long)Float.floatToRawIntBits(ringRadius) << 32 | Float.floatToRawIntBits(ringRadius) & 0xFFFFFFFFL,
				new StrokeStyle(0.07f * cellPx), 224);
		}
	}
}
