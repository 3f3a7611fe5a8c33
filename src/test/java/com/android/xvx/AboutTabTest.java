package com.android.xvx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ui.WebHtmlUI;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.alvolio.oldmanmodel.OldManModeActivity;
import com.evtatro.sdk.payment.UserDestroyActivity;
import com.oblatro.photopia.DeviceIdStore;
import com.oblatro.photopia.OldManModeUtils;
import com.oblatro.photopia.customview.BottomNavigation;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;
import com.oblatro.photopia.ui.style1.MainStyle1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/**
 * The About tab: the second tab of the main screen, and the screens its rows open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AboutTabTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainStyle1Activity main;

    @Test
    public void tabShowsVersionAndQqAndLongPressOnVersionOpensInfo() {
        openAboutTab();
        // These values come from the test build's configuration.
        assertEquals("1.0.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        // The parentheses are full-width characters and are part of the displayed text.
        assertEquals("（100000001）", ((TextView) main.findViewById(R.id.tv_kf_qq)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.item_guider).getVisibility());

        main.findViewById(R.id.tv_version).performLongClick();
        ShadowAlertDialog info = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("应用信息", info.getTitle().toString());
        assertTrue(info.getMessage().toString().contains("版本：1.0.0"));
    }

    @Test
    public void customerServiceRowsCopyTheNumbersAndEmailRowWritesAMail() {
        openAboutTab();
        click(R.id.item_kf_qq);
        assertEquals("100000001", clip());
        assertEquals("客服QQ号复制成功，请前往QQ加好友咨询", ShadowToast.getTextOfLatestToast());
        click(R.id.item_kf_wx);
        assertEquals("support_wx_01", clip());
        assertEquals("客服微信号复制成功，请前往微信加好友咨询", ShadowToast.getTextOfLatestToast());

        click(R.id.item_kf_email);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@vendor.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(DeviceIdStore.buildDeviceInfo()));
    }

    @Test
    public void pageRowsOpenTheWebScreenWithTheirTitleAndPage() {
        openAboutTab();
        // a bundled page, and a page on the web
        Object[][] rows = {
                {R.id.item_agreement_title, "用户协议", "file:///android_asset/agreement.html"},
                {R.id.item_personal_info_list_title, "个人信息收集清单", "http://www.vendor.example/docs/personal_information.html"}};
        for (Object[] row : rows) {
            click((Integer) row[0]);
            // A started screen is only recorded, not created, so the test builds it from the
            // recorded intent.
            WebHtmlUI web = Robolectric.buildActivity(WebHtmlUI.class, next()).setup().get();
            assertEquals(row[1], web.getSupportActionBar().getTitle().toString());
            // The WebView is expected to be the only direct child of the content frame.
            WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(row[2], shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void machineCodeDialogButtonCopiesTheDeviceInfo() {
        openAboutTab();
        click(R.id.item_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String info = DeviceIdStore.buildDeviceInfo();
        assertTrue(info.contains(";V:0;IMEI:"));
        // find matches only shown views, so this text must be visible in the dialog.
        assertNotNull(find(dialog.getWindow().getDecorView(), "联系客服时请告之你的机器码以方便帮你解决问题:\n" + info));

        find(dialog.getWindow().getDecorView(), "复制机器码").performClick();
        // Idling runs the copy and the dismissal that the click posted to the main looper.
        idle();
        assertEquals(info, clip());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipRowLoggedOutShowsTheLoginTipAndTheLongPressUnlocksNoFunction() throws Exception {
        openAboutTab();
        click(R.id.item_vip);
        assertLoginTipShown(main);

        View vip = main.findViewById(R.id.item_vip);
        // Three long presses on the VIP row must not grant access: the type 8 function still asks
        // for a login.
        for (int i = 0; i < 3; i++) {
            vip.performLongClick();
        }
        ShowFunctionActivity intro = Robolectric.buildActivity(ShowFunctionActivity.class,
                new Intent(app, ShowFunctionActivity.class).putExtra("functionType", 8)).setup().get();
        intro.findViewById(R.id.tv_photo).performClick();
        assertLoginTipShown(intro);
    }

    /**
     * The tip appears only after work off the main thread. The loop sleeps between idles and gives
     * up after 100 × 20 ms, about 2 s.
     */
    private static void assertLoginTipShown(Activity activity) throws InterruptedException {
        String tip = activity.getString(R.string.xuser_mine_no_login_tip_msg);
        View shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(20);
            idle();
            shown = find(activity.getWindow().getDecorView(), tip);
        }
        assertNotNull(shown);
    }

    @Test
    public void logoutRowOpensAccountDeletion() {
        openAboutTab();
        click(R.id.item_logout);
        assertEquals(UserDestroyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void careModeSwitchIsStoredAppliedAndRestartsTheApp() throws Exception {
        openAboutTab();
        click(R.id.item_care);
        OldManModeActivity care = Robolectric.buildActivity(OldManModeActivity.class, next()).setup().get();
        assertTrue((care.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        Button button = care.findViewById(R.id.btnChangeMode);
        assertEquals("开启", button.getText().toString());

        button.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("切换到关怀模式需重启APP", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(OldManModeUtils.isOldManMode());
        // Care mode restarts by scheduling WelcomeActivity on an alarm and then killing its own
        // process.
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // the restarted process reads the preferences afresh from their file
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        OldManModeActivity after = Robolectric.setupActivity(OldManModeActivity.class);
        assertEquals("关闭", ((Button) after.findViewById(R.id.btnChangeMode)).getText().toString());
        // Care mode enlarges text to a font scale of 1.3.
        assertEquals(1.3f, after.getResources().getConfiguration().fontScale, 0.001f);
    }

    /** The main screen with its second tab, the About tab, selected. */
    private void openAboutTab() {
        main = Robolectric.setupActivity(MainStyle1Activity.class);
        ((BottomNavigation) main.findViewById(R.id.nav)).setCurTab(1);
        idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs everything already queued on the main looper, such as posted clicks, dialogs and
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Each call removes the intent from the queue, so consecutive calls return consecutive
        // starts, or null once the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private String clip() {
        // Fails with a NullPointerException when nothing has been copied.
        return app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Depth-first search that returns the first shown TextView whose whole text equals the given
     * text, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
