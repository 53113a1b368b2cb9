/*
 * Stand-in for the Android board that hosts the program, for tools/start.sh (not one of the
 * tests; it asserts nothing). Robolectric creates the Application from the manifest; this class
 * does the rest of the host's part: it launches the launcher activity, starts the activities and
 * services the program asks for, keeps the main looper running in step with the clock for
 * -Dhost.seconds seconds, and prints what the screen shows: each visible text when it changes,
 * and the latest toast. Robolectric records bound services as started ones, so each service the
 * program starts or binds is created once here and given the start command.
 */

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgramHost {
    private final Map<String, String> shown = new HashMap<>();
    private final Map<String, Service> services = new HashMap<>();
    private ActivityController<? extends Activity> current;
    private int toasts;
    private int startId;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 120) * 1000;
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            long now = System.currentTimeMillis();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            startServices(app);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(current.get()).getNextStartedActivity();
            }
            if (current.get().isFinishing()) {
                current.pause().stop().destroy();
            }
            if (next != null) {
                launch(next);
            }
            print();
        }
        System.out.println("[host] " + Long.getLong("host.seconds", 120) + " s are over, the program stops");
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[host] start " + type.getSimpleName());
        current = Robolectric.buildActivity(type, intent).setup();
    }

    private void startServices(Application app) throws ClassNotFoundException {
        for (Intent intent; (intent = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            Service service = services.get(name);
            if (service == null) {
                System.out.println("[host] start service " + name);
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                services.put(name, service);
            }
            service.onStartCommand(intent, 0, ++startId);
        }
    }

    private void print() {
        Map<String, String> texts = new LinkedHashMap<>();
        String screen = current.get().getClass().getSimpleName();
        collect(screen, current.get().getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(screen + " dialog", dialog.getWindow().getDecorView(), texts);
            }
        }
        for (Map.Entry<String, String> text : texts.entrySet()) {
            String before = shown.put(text.getKey(), text.getValue());
            if (!text.getValue().equals(before == null ? "" : before)) {
                System.out.println("[screen] " + text.getKey() + ": " + text.getValue());
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void collect(String screen, View view, Map<String, String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String id = screen + " " + (view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId()));
            for (int n = 2; texts.containsKey(id); n++) {
                id = id.replaceAll("#\\d+$", "") + "#" + n;
            }
            texts.put(id, String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(screen, ((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
