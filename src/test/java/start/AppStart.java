package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.ApiStandInServer;

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric through
 * the real App, against the stand-in API server on this machine, follows the screens it opens
 * until it settles, saves a PNG of the screen reached and prints where it is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiStandInServer server = ApiStandInServer.startOnFreePort();
        // Set before launch, so the URL is in place from the first screen on.
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Activity screen = launch();
            File png = new File("target/start-screen.png").getAbsoluteFile();
            save(screen, png);
            System.out.println("Start reached " + screen.getClass().getName() + "; screenshot: " + png);
        } finally {
            server.stop();
        }
    }

    /** Starts the launcher activity, then each activity it starts in turn, for up to 20 s. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent);
        // The loop never breaks early: it always runs the full 20 s, and the activity started last
        // is the one returned.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Starts recorded on the application are checked before those on the current activity;
            // each start is taken from its queue once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            // An intent without a component is meant for another app, so it is only printed and
            // the current activity stays.
            if (next != null && next.getComponent() == null) {
                System.out.println("The app hands an intent to another app: " + next);
            } else if (next != null) {
                current = start(next);
            } else {
                // Nothing new was started, so it waits and lets background answers post their
                // work.
                Thread.sleep(100);
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component; setup drives the activity through
        // create, start and resume, so its views exist.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed phone-sized frame: the decor view is measured and laid out exactly to it before
        // drawing.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder when it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
