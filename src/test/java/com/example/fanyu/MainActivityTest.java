/*
 * Drives MainActivity end to end against a Python stub API server that is started fresh for each
 * test. It flattens the list's views into a string and compares that string with expected screens.
 * Before every test the server starts, the api.example property is pointed at it, the activity is
 * launched, and the test waits for the home screen. Clicks are then checked through dialogs,
 * toasts, started intents and the re-rendered text.
 */
package com.example.fanyu;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** texts, "_" hidden, "*" selected, "@" image */
    private static final String HOME = "@V1|5-20|VIP|@V2|暂无|_@A|10个粉丝|*@已关注|@B|5个粉丝|@+关注|";
    private Process server;
    private MainActivity activity;
    private ViewGroup list;

    @Before
    public void start() throws Exception {
        server = new ProcessBuilder("python3", "stubs/api_server.py", "0").start();
        // The server prints its port as its first output line. Setting the property makes Api.url
        // send every request and image fetch there.
        System.setProperty("api.example", "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine());
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(android.R.id.list);
        await(HOME);
    }

    @After
    public void stop() {
        server.destroy();
    }

    private void await(String expected) throws Exception {
        // Polls up to 99 times, 50 ms apart, idling the main looper each time so posted network
        // and image callbacks run. The final assert then reports the last rendering if it never
        // matched.
        for (int i = 0; i < 99 && !shown(list).equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(expected, shown(list));
    }

    private static String shown(View view) {
        // A hidden view adds "_" instead of its text. A TextView adds its text plus "|", and any
        // other selected view adds "*". Children are still appended depth first in every case.
        String shown = view.getVisibility() != View.VISIBLE ? "_" : view instanceof TextView ? ((TextView) view).getText() + "|"
                : view.isSelected() ? "*" : "";
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) shown += "@";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += shown(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    private void assertStarted(String screenAndId) {
        // Matches the intent URI's tail, for example "VideoDetaiActivity;S.id=2;end" for a string
        // extra id of "2".
        assertTrue(shadowOf(activity).getNextStartedActivity().toUri(0).endsWith(screenAndId + ";end"));
    }

    @Test
    public void startShowsBothLists() {
        assertEquals(HOME, shown(list));
    }

    @Test
    public void tappingRowsOpensScreens() {
        // Row 0 is a VIP video, so while user_vip is still 0 a dialog appears instead of a new
        // screen.
        list.getChildAt(0).performClick();
        assertEquals("VIP内容，需开通VIP可以查看", shadowOf(getLatestAlertDialog()).getMessage());
        list.getChildAt(1).performClick();
        assertStarted("VideoDetaiActivity;S.id=2");
        // Turning VIP on makes the same row open its detail screen.
        Global.user.user_vip = 1;
        list.getChildAt(0).performClick();
        assertStarted("VideoDetaiActivity;S.id=1");
        // Star rows follow the two video rows, and the profile ids 30 and 4 come from the stub's
        // star data.
        list.getChildAt(2).findViewById(R.id.iv_avatar).performClick();
        assertStarted("StarProfileActivity;S.id=30");
        list.getChildAt(3).findViewById(R.id.iv_avatar).performClick();
        assertStarted("StarProfileActivity;S.id=4");
    }

    @Test
    public void tappingStarFollowsOrAsksToUnfollow() throws Exception {
        // Tapping the unfollowed star in row 3 follows it: its count goes from 5 to 6 and the row
        // becomes selected.
        list.getChildAt(3).performClick();
        String followed = HOME.replace("5个粉丝|@+", "6个粉丝|*@已");
        await(followed);
        assertEquals("已关注", getTextOfLatestToast());
        list.getChildAt(2).performClick();
        // Cancelling the unfollow prompt must change nothing. Only after confirming does row 2
        // lose its selection and drop from 10 to 9.
        getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        list.getChildAt(2).performClick();
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        await(followed.replace("10个粉丝|*@已", "9个粉丝|@+"));
        assertEquals("已取消关注", getTextOfLatestToast());
    }
}
