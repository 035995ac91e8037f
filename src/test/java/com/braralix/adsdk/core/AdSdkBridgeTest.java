/*
 * Tests AdSdkBridge by acting as the game script. Each test builds a fresh activity with a bridge,
 * sends ADHandle JSON messages through JsbBridge and idles the main looper so that posted ad
 * callbacks run. It then checks the replies the script callback collected, the views added under
 * the window's decor view and the stored privacy choice. An init message (type "0") shows a
 * privacy dialog unless agreement is already stored, and tests answer that dialog by clicking one
 * of its buttons.
 */
package com.braralix.adsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.lib.JsbBridge;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkBridgeTest {
    private Activity activity;
    private ViewGroup root;
    /**
     * Every message the bridge sends to the script, in order; assertReply expects exactly one.
     */
    private final List<String> replies = new ArrayList<>();

    @Before
    public void startBridge() {
        // setup() drives the activity to resumed, so its window and decor view exist before the
        // bridge is built.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = (ViewGroup) activity.getWindow().getDecorView();
        // The bridge is not kept; tests reach it only through the messages JsbBridge hands on.
        new AdSdkBridge(activity);
        // Registered after the bridge is built; a reply on any channel other than ADHandle fails
        // the test.
        JsbBridge.setScriptCallback((name, message) -> {
            assertEquals("ADHandle", name);
            replies.add(message);
        });
    }

    private void send(String name, String message) {
        JsbBridge.sendToNative(name, message);
        // idle() runs the tasks now due on the main looper, where the ad loads and shows post
        // their callbacks; without it no reply would have arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For example, send("4", true, "interstitial-1") sends
     * {"type":"4","switch":true,"id":"interstitial-1","userId":"u1"}, where type is a string and
     * switch a JSON boolean.
     */
    private void send(String type, boolean on, String id) {
        send("ADHandle", "{\"type\":\"" + type + "\",\"switch\":" + on + ",\"id\":\"" + id + "\",\"userId\":\"u1\"}");
    }

    /**
     * A button of 0 clicks nothing, for when stored agreement means no dialog is expected;
     * otherwise the looper is idled after the click so the SDK start it triggers runs.
     */
    private void init(int button) {
        send("0", true, "app-1");
        if (button != 0) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Fails unless exactly one reply came; returns its info text for further checks.
     */
    private String assertReply(boolean result, int type) throws Exception {
        assertEquals(1, replies.size());
        JSONObject reply = new JSONObject(replies.get(0));
        assertEquals(result, reply.getBoolean("result"));
        assertEquals(type, reply.getInt("type"));
        assertEquals("u1", reply.getString("userId"));
        return reply.getString("info");
    }

    /**
     * A missing key reads as false, so no stored choice counts as not agreed.
     */
    private boolean privacyAgreed() {
        return activity.getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false);
    }

    @Test
    public void rewardAfterAgreedInitAnswersTrue() throws Exception {
        init(AlertDialog.BUTTON_POSITIVE);
        assertTrue(privacyAgreed());
        send("1", true, "reward-1");
        assertReply(true, 1);
    }

    @Test
    public void rejectedPrivacyIsStoredAndLeavesTheSdkUnstarted() throws Exception {
        init(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(privacyAgreed());
        // A rejection is written to the store rather than left absent.
        assertFalse(activity.getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE).getAll().isEmpty());
        send("1", true, "reward-1");
        // Because the SDK was never started, the reward load fails and the bridge answers false
        // with the load error's text.
        assertTrue(assertReply(false, 1).contains("not started"));
    }

    @Test
    public void storedAgreementSkipsTheDialog() throws Exception {
        activity.getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).commit();
        // No dialog is expected here, so nothing is clicked.
        init(0);
        assertNull(ShadowDialog.getLatestDialog());
        send("4", true, "interstitial-1");
        assertReply(true, 4);
    }

    @Test
    public void fullPolicyButtonOpensThePolicyAddress() {
        init(AlertDialog.BUTTON_NEUTRAL);
        // The neutral button opens the policy page but leaves the dialog up, so an answer can
        // still follow.
        assertEquals("https://privacy.example/policy", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(privacyAgreed());
    }

    @Test
    public void splashShowsOnTheRootViewUntilItsCountdownEnds() throws Exception {
        init(AlertDialog.BUTTON_POSITIVE);
        int views = root.getChildCount();
        send("2", true, "splash-1");
        // The splash container is the first view added after the existing children; while the ad
        // shows it holds one child and no reply has been sent.
        ViewGroup container = (ViewGroup) root.getChildAt(views);
        assertEquals(1, container.getChildCount());
        assertTrue(replies.isEmpty());
        // Five seconds runs past the splash countdown; only then do the reply and the removal of
        // the ad view happen, while the container itself stays in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertReply(true, 2);
        assertEquals(0, container.getChildCount());
        assertEquals(container, root.getChildAt(views));
    }

    @Test
    public void bannerSitsAtTheBottomCentreUntilClosed() throws Exception {
        init(AlertDialog.BUTTON_POSITIVE);
        int views = root.getChildCount();
        send("7", true, "banner-1");
        // A second show of the same banner must not add a second view.
        send("7", true, "banner-1");
        assertEquals(views + 1, root.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getChildAt(views).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // A click closes the banner, which sends the single reply and removes its view.
        root.getChildAt(views).performClick();
        assertReply(true, 7);
        assertEquals(views, root.getChildCount());
    }

    @Test
    public void switchFalseTakesTheBannerDown() {
        init(AlertDialog.BUTTON_POSITIVE);
        int views = root.getChildCount();
        send("7", true, "banner-1");
        assertEquals(views + 1, root.getChildCount());
        // Switching the banner off removes it without any reply to the script.
        send("7", false, "banner-1");
        assertEquals(views, root.getChildCount());
        assertTrue(replies.isEmpty());
    }

    @Test
    public void emptyPlacementIdAnswersFalseWithTheErrorText() throws Exception {
        init(AlertDialog.BUTTON_POSITIVE);
        send("4", true, "");
        assertTrue(assertReply(false, 4).contains("placement id is empty"));
    }

    @Test
    public void malformedUnknownAndForeignMessagesAreIgnored() {
        // Before init, switch false on type "0" starts nothing and shows no dialog.
        send("0", false, "app-1");
        assertNull(ShadowDialog.getLatestDialog());
        init(AlertDialog.BUTTON_POSITIVE);
        // This message lacks id and userId, the next has an unknown type, and the last uses
        // another channel name; none of them may get a reply.
        send("ADHandle", "{\"type\":\"1\",\"switch\":true}");
        send("9", true, "other-1");
        send("Other", "{\"type\":\"1\",\"switch\":true,\"id\":\"reward-1\"}");
        assertTrue(replies.isEmpty());
    }
}
