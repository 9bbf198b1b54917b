/*
 * Runs under Robolectric's native graphics on a 360x640 dp hdpi screen and picks its activity from
 * the "screen" system property. It seeds the app's notes directory only when it is empty, builds
 * the activity, then drains the main looper for a while so background results land. The decor view
 * is then walked by collectTexts and drawn into a bitmap. findActivity turns the given name into a
 * class by searching the manifest's activities.
 */
package com.ixlatra.markdownx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatra.markdownx.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts one activity under Robolectric, prints the texts it shows and saves a PNG of it under
 * target/screens/. Not a test (surefire's default includes skip it); run it with
 * {@code mvn -B test -Dtest=ScreenLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dscreen=ChooserActivity}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ScreenLauncher {

    @Test
    public void launch() throws Exception {
        // ChooserActivity is used when no -Dscreen is passed.
        String screen = System.getProperty("screen", "ChooserActivity");
        File notes = new File(FileUtils.getNotesDirectory(RuntimeEnvironment.getApplication()));
        // Seeding happens only for an empty directory, so notes that are already there are shown
        // as they are.
        if (notes.list().length == 0) {
            // a few notes, so the start screen has something to show
            FileUtils.writeTextToDirectory("Welcome.md", notes, "# Welcome\n\nSwipe left to preview.");
            FileUtils.writeTextToDirectory("Shopping list.md", notes, "- milk\n- eggs");
            // An empty folder, so the listing shows a directory among the files.
            new File(notes, "Journal").mkdir();
        }

        // asSubclass fails with ClassCastException if the named manifest entry is not an Activity;
        // setup() takes the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(findActivity(screen).asSubclass(Activity.class)).setup().get();
        for (int i = 0; i < 100; i++) { // let the background listing and posted work finish
            // Each round runs what is due on the main looper; the sleep gives background threads
            // time to post more. All 100 rounds always run, about 2 seconds in all.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        // Starting at the decor view rather than the content view also lists text shown elsewhere
        // in the window.
        collectTexts(decor, texts);
        System.out.println("== " + activity.getClass().getName() + " shows:\n" + texts);

        // The size comes from the laid-out decor: 360 dp at hdpi (1.5x) gives 540 px, and 640 dp
        // gives 960 px. createBitmap rejects a zero width or height, so the activity must already
        // be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. Each activity gets its own file named
        // after its simple class name, and a later run of the same screen overwrites it.
        File out = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first run.
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== saved " + out.getAbsolutePath());
    }

    /** The manifest's activity whose full or simple name is given. */
    private static Class<?> findActivity(String name) throws Exception {
        // Only activities declared in the app's own manifest are searched, as listed with
        // GET_ACTIVITIES.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            // "ChooserActivity" matches "com.ixlatra.markdownx.activity.ChooserActivity" through
            // the ".ChooserActivity" suffix. The leading dot keeps it from matching
            // "XChooserActivity". If two entries share a simple name, the first in manifest order
            // wins.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return Class.forName(info.name);
            }
        }
        // Reached when no manifest entry matches, for example after a typo in -Dscreen.
        throw new IllegalArgumentException("no activity named " + name + " in the manifest");
    }

    /**
     * Depth-first and in child order, so texts print top to bottom as the tree is laid out. A view
     * that is not VISIBLE drops its whole subtree. Buttons and edit fields are TextViews, so their
     * labels show too, and an empty text adds no line.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
