// Stand-in for Compose's SwitchColors: thumb, track, border and icon colours, checked and
// unchecked, enabled then disabled.
package unnamed;

import android.content.res.ColorStateList;

public final class SwitchPalette {
    public final long[] colors;

    public SwitchPalette(long checkedThumb, long checkedTrack, long checkedBorder, long checkedIcon,
                         long uncheckedThumb, long uncheckedTrack, long uncheckedBorder, long uncheckedIcon,
                         long disabledCheckedThumb, long disabledCheckedTrack, long disabledCheckedBorder, long disabledCheckedIcon,
                         long disabledUncheckedThumb, long disabledUncheckedTrack, long disabledUncheckedBorder, long disabledUncheckedIcon) {
        this.colors = new long[]{checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack,
                uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, disabledCheckedBorder,
                disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon};
    }

    // Colour at index when checked, at index + 4 when not.
    ColorStateList tint(int index) {
        // Only enabled colours enter the list; entries 8 to 15 never apply, whereas Compose uses
        // them for a disabled switch.
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ColorValue.toArgb(colors[index]), ColorValue.toArgb(colors[index + 4])});
    }
}
