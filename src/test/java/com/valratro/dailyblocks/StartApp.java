/*
 * Launches the main activity under Robolectric with native graphics on a fixed phone-sized screen,
 * waits until its view model holds a state, then draws the window's decor view into a bitmap and
 * saves it as a PNG. open() is the shared launch step and start() renders after it returns.
 */
package com.valratro.dailyblocks;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.MainViewModel;

/** The start command: opens the app as a user does and writes what its window shows to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    /** Launches MainActivity and runs the main looper until its view model has its puzzle. */
    static MainActivity open() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MainViewModel model = (MainViewModel) activity.viewModel.getValue();
        // Polls at most 2000 times, idling the main looper and sleeping 5 ms each time, so the
        // wait is capped at about ten seconds of sleep; if the state is still null after the last
        // try the method returns anyway and raises no error.
        for (int i = 0; i < 2000 && model.getState().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle runs any tasks posted in reaction to the state arriving, so the drawn
        // window reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = open();
        View window = activity.getWindow().getDecorView();
        // The decor view has to be laid out already: Bitmap.createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The system property "screen" overrides the output path; without it the file lands
        // relative to the working directory.
        File file = new File(System.getProperty("screen", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
