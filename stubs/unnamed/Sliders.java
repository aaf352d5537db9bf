// Stand-in for Compose's Slider: an Android SeekBar over the range in whole steps; a change of
// its progress hands the new value to onValueChange, a value set by composition does not.
package unnamed;

import android.content.res.ColorStateList;
import android.widget.SeekBar;

public final class Sliders {
    private Sliders() {
    }

    public static void slider(float value, Action1 onValueChange, UiModifier modifier, boolean changedOnly, FloatRange range,
                              SliderPalette colors, Object interactions, GroupComposer composer, int changed) {
        UiNode node = composer.leaf(129, SeekBar::new);
        SeekBar bar = (SeekBar) node.view;
        bar.setOnSeekBarChangeListener(null);
        // The range is rounded to whole steps, while Compose's Slider without steps moves
        // continuously.
        bar.setMax(Math.round(range.end - range.start));
        bar.setProgress(Math.round(value - range.start));
        bar.setThumbTintList(ColorStateList.valueOf(ColorValue.toArgb(colors.thumb)));
        bar.setProgressTintList(ColorStateList.valueOf(ColorValue.toArgb(colors.activeTrack)));
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(ColorValue.toArgb(colors.inactiveTrack)));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onValueChange.invoke(range.start + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        node.updateModifier(modifier);
        composer.endGroup(true);
    }
}
