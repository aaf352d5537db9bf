/*
 * One Step type runs one of four per-frame behaviours, chosen by the kind byte that each
 * constructor fixes. The four untyped fields hold constructor arguments whose meaning depends on
 * kind, and invoke casts them back. Kinds 0 and the default drive a FrameState and stop it by
 * clearing running and calling onCancel. Kind 1 draws a difficulty-specific celebration on a
 * DrawScope. Kind 2 advances a Sequence of animations from a frame time.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class Updater implements Step {
	public final byte kind;
	public final Object second;
	public final Object third;
	public final Serializable first;
	public final Object fourth;

	/**
	 * Always kind 0; the drift holder goes into second and the smoother into third, which is the
	 * slot layout case 0 reads.
	 */
	public Updater(FloatHolder target, Smoother smoother, FloatHolder drift, Callback callback) {
		kind = 0;
		this.first = target;
		this.third = smoother;
		this.second = drift;
		this.fourth = callback;
	}

	/**
	 * Kind 1 and the default branch can be reached only through this constructor, and the caller
	 * must put the argument types each branch casts into the matching slots.
	 */
	public Updater(Serializable first, Object second, Object third, Object fourth, byte kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	/**
	 * Kind 2: drives a track of animations from a frame clock, scaled by a speed read from the
	 * motion duration scale.
	 */
	public Updater(StateRef override, Sequence track, FloatHolder speed, MotionDurationScale durationScale) {
		kind = 2;
		this.second = override;
		this.third = track;
		this.first = speed;
		this.fourth = durationScale;
	}

	@Override
	public final Object invoke(Object o) {
		Unit result = Unit.INSTANCE;

		switch (kind) {

			case 0: {
				FloatHolder target = (FloatHolder) first;
				Smoother smoother = (Smoother) third;
				FloatHolder drift = (FloatHolder) second;

				FrameState frame = (FrameState) o;
				// The change since the last frame is measured against target before target is
				// overwritten two lines below.
				float delta = ((Number) frame.value.getValue()).floatValue() - target.value;
				float applied = smoother.apply(delta);
				target.value = ((Number) frame.value.getValue()).floatValue();
				// The frame velocity is turned into a float through the frame's converter and
				// stored in drift on every call.
				drift.value = ((Number) ((Step) frame.converter.fromVector).invoke(frame.velocity)).floatValue();
				// Stops when the smoother changes the step by more than half a unit. For example,
				// a delta of 3 smoothed to 2 differs by 1 and cancels, while 3 smoothed to 2.8
				// keeps running.
				if (Math.abs(delta - applied) > 0.5F) {
					frame.running.setValue(Boolean.FALSE);
					frame.onCancel.run();
				}
				return result;
			}

			case 1: {
				Difficulty difficulty = (Difficulty) first;
				List outline = (List) second;
				List sparks = (List) third;
				Timer timer = (Timer) fourth;

				DrawScope scope = (DrawScope) o;

				// Ordinals 0 to 3 each have a branch; any other ordinal goes to
				// Assertions.unreachable.
				switch (difficulty.ordinal()) {

					case 0:
						Ornaments.drawRing(scope, outline, Ornaments.PALETTE_A, timer.time());
						break;

					case 1: {
						float time = timer.time();
						List palette = Ornaments.PALETTE_A;
						// Three bursts at fixed fractions of the canvas, their fourth arguments 0,
						// 0.7 and 1.4 staggering them in the same way as the launchTime used
						// further down.
						Ornaments.drawBurst(scope, 0.25F, 0.28F, 0.0F, 2.8F, time, 30, palette, 0.26F);
						Ornaments.drawBurst(scope, 0.75F, 0.22F, 0.7F, 2.8F, timer.time(), 30, palette, 0.26F);
						Ornaments.drawBurst(scope, 0.5F, 0.4F, 1.4F, 2.8F, timer.time(), 36, palette, 0.26F);
						break;
					}

					case 2: {
						float time = timer.time();
						List palette = Ornaments.PALETTE_C;
						// scope.size() packs width in the high 32 bits and height in the low 32
						// bits as float bits; the centre sits at half the width and 36% of the
						// height.
						float centerX = Float.intBitsToFloat((int) (scope.size() >> 32)) / 2.0F;
						float centerY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.36F;
						// Offsets are packed as x in the high and y in the low 32 bits.
						long center = (long) Float.floatToRawIntBits(centerX) << 32
								| Float.floatToRawIntBits(centerY) & 0xffffffffL;

						float remainder = time % 1.9F;
						// Wraps time into a 1.9-unit loop and keeps it non-negative, then scales
						// it to the range 0 to 1. For example, time 2.85 leaves 0.95 and gives
						// 0.5, while time −0.5 gives −0.5 + 1.9 = 1.4 and then about 0.737.
						float cycle = (remainder != 0.0F && Math.signum(remainder) != 1.0F ? remainder + 1.9F : remainder) / 1.9F;

						for (int i = 0; i < 3; i++) {
							// The three rings are spaced a third of a loop apart: at cycle 0.5
							// their progress values are 0.5, about 0.833 and about 0.167.
							float ringProgress = (i / 3.0F + cycle) % 1.0F;
							long ringColor = ((ColorValue) palette.get(i)).value;
							float remaining = 1.0F - ringProgress;
							// As progress grows, the radius grows to 0.75 of the width, the colour
							// factor 0.55 × (1 − progress) falls to 0, and the stroke narrows from
							// 12 to 2.
							DrawScope.strokePath(scope, ColorValue.of(0.55F * remaining, ringColor),
									Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.75F * ringProgress, center,
									new StrokeStyle(remaining * 10.0F + 2.0F), 104);
						}

						for (Spark spark : (List<Spark>) sparks) {
							float width = Float.intBitsToFloat((int) (scope.size() >> 32));
							// Sparks fly outward from the centre along their angle, reaching 1.5 ×
							// distance × width at the end of each loop.
							float travel = width * spark.distance * cycle * 1.5F;
							double heading = spark.angle;
							float sparkX = (float) Math.cos(heading) * travel + Float.intBitsToFloat((int) (center >> 32));
							float sparkY = (float) Math.sin(heading) * travel + Float.intBitsToFloat((int) (center & 0xffffffffL));
							long sparkCenter = (long) Float.floatToRawIntBits(sparkX) << 32
									| Float.floatToRawIntBits(sparkY) & 0xffffffffL;

							float baseSize = Float.intBitsToFloat((int) (scope.size() >> 32)) * spark.size;
							// Pulses between 0.6 and 1.4 times the base size, and each spark has
							// its own phase through its angle.
							float radius = ((float) Math.sin(6.0F * time + spark.angle) * 0.4F + 1.0F) * baseSize;

							long tint = ((ColorValue) palette.get(spark.colorIndex)).value;
							// The colour factor 1 − cycle² is clamped to the range 0 to 1, so
							// sparks fade faster near the end of the loop.
							long color = ColorValue.of(MathUtils.clamp(1.0F - cycle * cycle, 0.0F, 1.0F), tint);
							float rotation = spark.spin * time;

							// Eight-point star alternating outer and inner radius.
							PathBuilder star = PathBuilderFactory.create();
							for (int i = 0; i < 8; i++) {
								// Eight vertices a quarter-turn-half apart (45°) close one full
								// turn; even vertices sit at full radius and odd vertices at 30%.
								double angle = i * 0.7853982F;
								float vertexRadius = i % 2 == 0 ? radius : radius * 0.3F;
								float px = (float) Math.cos(angle) * vertexRadius + Float.intBitsToFloat((int) (sparkCenter >> 32));
								float py = (float) Math.sin(angle) * vertexRadius + Float.intBitsToFloat((int) (sparkCenter & 0xffffffffL));
								if (i == 0)
									star.moveTo(px, py);
								else
									star.lineTo(px, py);
							}

							star.close();
							DrawContext drawContext = scope.context();
							long saved = drawContext.getSize();
							// Each rotation is undone in finally, together with the saved size, so
							// it cannot carry over to the next spark or to later drawing.
							drawContext.canvas().save();
							try {
								((Matrix) drawContext.transform).rotate(rotation, sparkCenter);
								DrawScope.fillPath(scope, star, color, null, 60);
							} finally {
								drawContext.canvas().restore();
								drawContext.setSize(saved);
							}
						}
						break;
					}

					case 3: {
						float time = timer.time();
						float heartX = Float.intBitsToFloat((int) (scope.size() >> 32)) / 2.0F;
						float heartY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.36F;
						long heart = Float.floatToRawIntBits(heartY) & 0xffffffffL
								| (long) Float.floatToRawIntBits(heartX) << 32;
						float spin = 14.0F * time;

						// Rotating rays, then the ring and staggered bursts.
						DrawContext drawContext = scope.context();
						long saved = drawContext.getSize();
						drawContext.canvas().save();
						try {
							((Matrix) drawContext.transform).rotate(spin, heart);
							for (int ray = 0; ray < 18; ray++) {
								// Eighteen rays evenly spaced over a full turn, all turned
								// together by the spin rotation set above.
								float angle = ray * 6.2831855F / 18.0F;
								long size = scope.size();
								// Masking the sign bit takes absolute width and height. Rays from
								// the centre at (w/2, 0.36h) reach at most about 0.81 × max(w, h)
								// to a corner, so a length of max(w, h) always carries each wedge
								// past the canvas edge.
								float reach = Math.max(Float.intBitsToFloat((int) (size >> 32 & 0x7fffffffL)),
										Float.intBitsToFloat((int) (size & 0x7fffffffL)));
								PathBuilder wedge = PathBuilderFactory.create();
								float originX = Float.intBitsToFloat((int) (heart >> 32));
								float originY = Float.intBitsToFloat((int) (heart & 0xffffffffL));
								wedge.moveTo(originX, originY);
								double left = angle - 0.09599312F;
								wedge.lineTo((float) Math.cos(left) * reach + originX, (float) Math.sin(left) * reach + originY);
								double right = angle + 0.09599312F;
								wedge.lineTo((float) Math.cos(right) * reach + originX, (float) Math.sin(right) * reach + originY);
								wedge.close();
								DrawScope.fillPath(scope, wedge, ColorValue.of(0.2F, ColorMath.fromArgb(4294959242L)), null, 60);
							}
						} finally {
							drawContext.canvas().restore();
							drawContext.setSize(saved);
						}

						Ornaments.drawRing(scope, outline, Ornaments.PALETTE_B, time);
						Iterator burstAnchors = ListFactory.listOf(new IntPair[]{new IntPair(0.2F, 0.22F), new IntPair(0.8F, 0.2F),
								new IntPair(0.5F, 0.3F), new IntPair(0.3F, 0.48F), new IntPair(0.72F, 0.5F)}).iterator();
						int burstIndex = 0;
						while (burstAnchors.hasNext()) {
							IntPair anchor = (IntPair) burstAnchors.next();

							float anchorX = ((Number) anchor.first).floatValue();
							float anchorY = ((Number) anchor.second).floatValue();
							// Anchors launch 0.35 apart, at 0, 0.35, 0.7, 1.05 and 1.4.
							float launchTime = burstIndex * 0.35F;

							Ornaments.drawBurst(scope, anchorX, anchorY, launchTime, 2.1F, time, 40, Ornaments.PALETTE_B, 0.3F);
							burstIndex++;
						}

						// The flash is positive only while time is below 0.4 and is capped at 0.8.
						// For example, time 0 gives 1 capped to 0.8, time 0.2 gives 0.5, and from
						// 0.4 onward nothing is drawn.
						float flash = 1.0F - 2.5F * time;
						if (flash > 0.0F)
							DrawScope.drawBackdrop(scope, ColorValue.of(flash > 0.8F ? 0.8F : flash, ColorValue.WHITE), 0L, 0L, 126);
						break;
					}

					default:
						Assertions.unreachable();
						result = null;
				}
				return result;
			}

			case 2: {
				Holder override = (StateRef) second;
				Sequence track = (Sequence) third;
				FloatHolder speed = (FloatHolder) first;
				MotionDurationScale durationScale = (MotionDurationScale) fourth;

				// For this kind the argument is the current frame time as a Long; a non-null
				// override holder supplies the time used for playback instead.
				long now = (Long) o;
				Holder overrideTime = (Holder) override.getValue();
				long frameTime = overrideTime != null ? ((Number) overrideTime.getValue()).longValue() : now;

				SlotList buffer = track.buffer;
				// Long.MIN_VALUE marks a track that has not started yet. That, or a change in the
				// duration scale, restarts the clock at now and marks every animation dirty so
				// each one rebases its offset on the next pass.
				if (track.startTime == Long.MIN_VALUE || speed.value != NumberUtils.toFloat(durationScale.value())) {
					track.startTime = now;
					Object[] items = buffer.items;
					int size = buffer.size;
					for (int i = 0; i < size; i++) {
						((Animatable) items[i]).dirty = true;
					}
					speed.value = NumberUtils.toFloat(durationScale.value());
				}

				float scale = speed.value;
				// A scale of zero snaps every animation to its target value and marks it dirty,
				// without advancing time or changing the running flag.
				if (scale == 0.0F) {
					// Jump every animation to its end value.
					Object[] items = buffer.items;
					int size = buffer.size;
					for (int i = 0; i < size; i++) {
						Animatable animatable = (Animatable) items[i];
						Comparable finalValue = animatable.animation.targetValue;
						animatable.value.setValue(finalValue);
						animatable.dirty = true;
					}
				} else {
					// Elapsed time is divided by the scale, so 200 units elapsed at scale 2 plays
					// back as 100.
					long playTime = (long) ((frameTime - track.startTime) / scale);

					Object[] items = buffer.items;
					int size = buffer.size;
					boolean allFinished = true;
					for (int i = 0; i < size; i++) {
						Animatable a = (Animatable) items[i];
						boolean finished = a.finished;
						if (!finished) {
							a.flags.active.setValue(Boolean.FALSE);
							if (a.dirty) {
								a.dirty = false;
								// A dirty animation starts its own local time at 0 from the
								// current play time.
								a.offset = playTime;
							}
							long localTime = playTime - a.offset;
							Object sample = a.animation.valueAt(localTime);
							a.value.setValue(sample);
							finished = a.animation.isFinishedAt(localTime);
							a.finished = finished;
						}
						if (!finished) {
							allFinished = false;
						}
					}
					// The track keeps running while at least one animation is unfinished.
					track.running.setValue(!allFinished);
				}
				return result;
			}

			default: {
				FloatHolder previousValue = (FloatHolder) first;
				Spring scrollTarget = (Spring) second;
				SpringParams scrollScope = (SpringParams) third;
				FloatPredicate stopCondition = (FloatPredicate) fourth;

				FrameState frame = (FrameState) o;
				MutableValue position = frame.value;
				Action onCancel = frame.onCancel;
				MutableValue running = frame.running;

				// The step is the position's change since the last value accepted into
				// previousValue.
				float diff = ((Number) position.getValue()).floatValue() - previousValue.value;
				if (!FloatChecks.isNearZero(diff)) {
					// Stop when the step could not be fully consumed.
					if (!FloatChecks.isNearZero(diff - scrollTarget.consume(scrollScope, diff))) {
						running.setValue(Boolean.FALSE);
						onCancel.run();
						return result;
					}
					previousValue.value += diff;
				}

				// The stop condition is checked after each accepted step, and also when the
				// position did not move.
				if ((Boolean) stopCondition.invoke(previousValue.value)) {
					running.setValue(Boolean.FALSE);
					onCancel.run();
				}
				return result;
			}
		}
	}
}
