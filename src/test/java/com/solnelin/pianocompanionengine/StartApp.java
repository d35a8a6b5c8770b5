/*
 * Walks the app's first run as a device would. It finds the launcher activity from the manifest
 * with an ACTION_MAIN and CATEGORY_LAUNCHER query and starts it. It then builds each activity the
 * previous one asked for, from the splash to the intro and from the intro to the main menu. The
 * intro and the main menu are drawn to PNG files, and each menu entry's description is printed.
 * Native graphics mode makes the drawing produce real pixels.
 */
package com.solnelin.pianocompanionengine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start under its host, Robolectric (README: Start): the launcher activity is looked up
 * through the manifest and started as a device starts it; each screen it reaches is rendered to a
 * PNG under target/, and the main menu's entries are printed. Its name ends in no "Test", so only
 * -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used; with no launcher activity, get(0) throws.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        System.out.println("Launcher: " + launchers.get(0).activityInfo.name);

        Activity splash = start(launch);
        // Robolectric records the splash's startActivity instead of running it; the recorded
        // intent is built here into the next screen, which the cast requires to be the intro.
        IntroActivity intro = (IntroActivity) start(shadowOf(splash).getNextStartedActivity());
        render(intro, "target/start-1-intro.png");
        // Three taps on next, each with the looper drained, come before get started is tapped.
        for (int i = 0; i < 3; i++) {
            intro.findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        intro.findViewById(R.id.btn_get_started).performClick();

        Activity menu = start(shadowOf(intro).getNextStartedActivity());
        render(menu, "target/start-2-main-menu.png");
        GridView grid = menu.findViewById(R.id.main);
        ListAdapter adapter = grid.getAdapter();
        System.out.println("Main menu:");
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds each grid cell through the adapter directly, so entries outside the visible
            // grid are printed too.
            View item = adapter.getView(i, null, grid);
            System.out.println("  " + ((TextView) item.findViewById(R.id.description)).getText());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name; asSubclass throws for a class that is
        // not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view is laid out and has a size to draw at.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        System.out.println("Started: " + screen.getName());
        return activity;
    }

    private static void render(Activity activity, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist; PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Rendered: " + path);
    }
}
