/*
 * Starts the local API server, picks an activity from the `launch` system property or from the
 * package's launcher intent, and builds it through Robolectric. It then advances the main looper
 * for about four seconds so network replies and timers land. Finally it draws the window, plus any
 * dialog still showing, into a bitmap and writes it as a PNG under target/. The resolve helper
 * lets a bare class name from the property load from the activity subpackage when it is not found
 * at the package root.
 */
package com.norsatra.rebate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: `mvn -q test -Dtest=Launch [-Dlaunch=MainActivity]`. It plays the host's
 * part: starts the stand-in server, lets Robolectric create the App, starts the launcher activity
 * (or the named one), runs it until its replies are in and writes target/launch-<name>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        HttpServer server = TestServer.start();
        // The device's media player: every video URL plays for 15 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15_000, 100));
        // An empty property, the default, means the launcher intent is used; otherwise the name is
        // appended to the application id, e.g. MainActivity becomes <id>.MainActivity.
        String name = System.getProperty("launch", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID)
                : new Intent().setClassName(BuildConfig.APPLICATION_ID, BuildConfig.APPLICATION_ID + "." + name);
        // The class name goes through resolve so a name under the activity subpackage still loads;
        // asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> cls = Class.forName(resolve(intent.getComponent().getClassName())).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Forty rounds of 100 ms of looper time plus 100 ms of real sleep give about 4 s of each;
        // the sleep lets replies arriving on server threads be posted before the next idle.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size from the layout done by setup; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog has its own window, so root.draw leaves it out; it is drawn on top, centred by
        // half the size difference, e.g. a 1080x1920 root and a 900x600 dialog give an offset of
        // (90, 660).
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        String file = "target/launch-" + cls.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launch: wrote " + file);
        server.stop(0);
    }

    /**
     * Returns the name unchanged when it loads; otherwise it inserts "activity." after the
     * application id, e.g. <id>.SplashActivity becomes <id>.activity.SplashActivity, and the
     * caller's Class.forName throws if that is missing too.
     */
    private static String resolve(String className) {
        try {
            Class.forName(className);
            return className;
        } catch (ClassNotFoundException e) {
            return className.replace(BuildConfig.APPLICATION_ID + ".", BuildConfig.APPLICATION_ID + ".activity.");
        }
    }
}
