/*
 * Starts the app's single screen: it shows a splash screen, turns on edge-to-edge drawing, and
 * puts a composable content tree into the window. onCreate runs in a fixed order: splash install,
 * super.onCreate, the splash keep condition, the bar setup, then the content. The edge-to-edge
 * backend is picked once per process from the SDK level and kept in a static field. A hidden
 * marker view on the decor view records that setup is done, and a content view already in place is
 * reused instead of added again.
 */
package com.valratro.dailyblocks;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityProvider;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.ContentComposeView;
import unnamed.ContentLayout;
import unnamed.DarkModeCheck;
import unnamed.EdgeToEdge;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeView;
import unnamed.MainContent;
import unnamed.MainViewModel;
import unnamed.Rects;
import unnamed.SavedStateLookup;
import unnamed.SharedUtils;
import unnamed.SplashCondition;
import unnamed.SplashScreenApi31;
import unnamed.SplashScreenCompat;
import unnamed.ViewModelDelegate;

public final class MainActivity extends BaseActivity {
    public static final int $stable = 0;
    public final ViewModelDelegate viewModel;

    public MainActivity() {
        // The view model is looked up lazily through this delegate, keyed by the MainViewModel
        // class; the three providers are the same class told apart by their byte argument.
        this.viewModel = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityProvider(this, (byte) 1), new ActivityProvider(this, (byte) 0), new ActivityProvider(this, (byte) 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash variant is chosen by SDK level: 31 and up gets the API 31 subclass, older
        // devices the base class.
        SplashScreenCompat splashScreen = Build.VERSION.SDK_INT >= 31 ? new SplashScreenApi31(this) : new SplashScreenCompat(this);
        splashScreen.install();
        super.onCreate(bundle);
        // The keep condition is registered after super.onCreate, and it holds a reference to this
        // activity.
        splashScreen.setKeepCondition(new SplashCondition(this));
        // Both bar styles take the same dark-mode check; the status bar gets two zero values, and
        // the navigation bar gets two nonzero ones.
        BarStyle statusBarStyle = new BarStyle(0, 0, new DarkModeCheck((byte) 5));
        BarStyle navigationBarStyle = new BarStyle(-419430401, -2145707237, new DarkModeCheck((byte) 5));
        View decorView = getWindow().getDecorView();
        // getClass on a null decor view throws NullPointerException here, before the view is cast
        // to ViewGroup below.
        decorView.getClass();
        // EdgeToEdge.impl is shared across the process, so the SDK checks below run only on the
        // first onCreate that finds it null.
        EdgeToEdgeBase backend = EdgeToEdge.impl;
        if (backend == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Checks run from the newest level down, so a device on SDK 33 fails the 35 test and
            // gets the API 30 backend.
            backend = sdkInt >= 35 ? new EdgeToEdgeApi35() : sdkInt >= 30 ? new EdgeToEdgeApi30() : sdkInt >= 29 ? new EdgeToEdgeApi29() : sdkInt >= 28 ? new EdgeToEdgeApi28() : new EdgeToEdgeBase();
            EdgeToEdge.impl = backend;
        }
        EdgeToEdgeApplier applier = new EdgeToEdgeApplier(backend, statusBarStyle, navigationBarStyle, this, decorView);
        // The loop looks for a decor child whose tag is an EdgeToEdgeBase, which is the tag the
        // marker view below gets.
        boolean found = false;
        int i = 0;
        while (true) {
            if (i >= ((ViewGroup)decorView).getChildCount()) {
                break;
            }
            View child = ((ViewGroup)decorView).getChildAt(i);
            if (child == null) {
                // A null child at an index below getChildCount is treated as an index error.
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeBase) {
                found = true;
                break;
            }
            i++;
        }
        // The hidden marker view is attached to the decor view only once
        if (!found) {
            EdgeToEdgeView markerView = new EdgeToEdgeView(applier, ((ViewGroup)decorView).getContext());
            // The backend is the tag, and the scan above looks for exactly this tag on a later
            // onCreate.
            markerView.setTag(backend);
            markerView.setVisibility(View.GONE);
            markerView.setWillNotDraw(true);
            ((ViewGroup)decorView).addView(markerView);
        }
        // The applier is run directly once, whether or not a marker view was just added.
        applier.run();
        Window window = getWindow();
        window.getClass();
        // The same cached backend also adjusts the window's cutout mode.
        backend.adjustCutoutMode(window);
        ComposableBlock content = new ComposableBlock(607053772, true, new MainContent(this, (byte) 0));
        ViewGroup.LayoutParams layoutParams = ContentLayout.defaultParams;
        ViewGroup viewGroup = (ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content);
        View firstChild = viewGroup.getChildAt(0);
        ContentComposeView composeView = null;
        // A content view is reused only if it is the first child of android.R.id.content.
        ContentComposeView existingView = firstChild instanceof ContentComposeView ? (ContentComposeView) firstChild : null;
        if (existingView != null) {
            // When a view is reused, only its content is swapped, and setContentView is skipped.
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            composeView = new ContentComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View rootView = getWindow().getDecorView();
            // Each owner tag is set to this activity only when the lookup on the decor view finds
            // none, so an owner already set stays in place.
            if (Rects.findLifecycleOwner(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (SharedUtils.findViewModelStoreOwner(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateLookup.findSavedStateOwner(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, layoutParams);
        }
    }
}
