package com.braralix.adsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.braralix.adsdk.core.AdSdkBridge;
import com.cocos.lib.JsbBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The example host: plays the game's part under Robolectric. Its activity creates AdSdkBridge as
 * the game's activity does; it then sends each line of the messages file (-Dmessages) as the script
 * does, answers the privacy dialog with -Dprivacy (agree or reject), runs the main looper through
 * what is due, and prints every message that the script receives and the bridge's log.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            new AdSdkBridge(this);
        }
    }

    @Test
    public void play() throws Exception {
        JsbBridge.setScriptCallback((name, message) -> System.out.println("script <- " + name + " " + message));
        Robolectric.buildActivity(GameActivity.class).setup();
        ShadowLog.stream = System.out;
        int button = "reject".equals(System.getProperty("privacy")) ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            System.out.println("script -> ADHandle " + line);
            JsbBridge.sendToNative("ADHandle", line);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("privacy dialog: " + dialog.getButton(button).getText());
                dialog.getButton(button).performClick();
            }
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
    }
}
