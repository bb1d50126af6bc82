/*
 * Starts the app from its package launch intent. It prints the started activity, its action bar
 * title and each grid caption, then draws the window into a PNG. The static helper layOut, which
 * DashboardTest also calls, repeats sleep, idle, measure and layout until every grid button shows
 * an icon. The native graphics mode and the xhdpi qualifier give the drawn bitmap real pixels at a
 * fixed size.
 */
package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher does (README: the start command), prints what the dashboard
 * shows and writes a picture of it to target/dashboard.png. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is read from the launch intent's component, so whichever activity the
        // manifest marks for launch is started. The title line below casts it to SherlockActivity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        GridView grid = layOut(activity);

        System.out.println("Started: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + ((SherlockActivity) activity).getSupportActionBar().getTitle());
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView caption = (TextView) grid.getChildAt(i).findViewById(R.id.caption_text_view);
            System.out.println("Button: " + caption.getText());
        }

        // The bitmap takes the decor view's size after layOut; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder does not exist.
        File file = new File("target/dashboard.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getPath());
    }

    /**
     * Lays the dashboard out until the grid has its buttons and the loader thread their icons.
     */
    static GridView layOut(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // Upper bound of ten seconds, so a grid that never gets its icons still lets the caller go
        // on.
        long until = System.currentTimeMillis() + 10000;
        do {
            // The sleep gives the loader thread time to work between passes, and idling then runs
            // what it posted to the main looper.
            Thread.sleep(20);
            shadowOf(activity.getMainLooper()).idle();
            // Each pass measures exactly at the decor view's current size and lays it out, so
            // buttons and icons that arrived since the last pass are laid out in the grid.
            screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        } while (!iconsShown(grid) && System.currentTimeMillis() < until);
        return grid;
    }

    private static boolean iconsShown(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumb_image_view)).getDrawable() == null) {
                return false;
            }
        }
        // An empty grid counts as not shown, so the loop keeps waiting until buttons exist.
        return grid.getChildCount() > 0;
    }
}
