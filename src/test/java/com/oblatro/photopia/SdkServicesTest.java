package com.oblatro.photopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.xvx.WelcomeActivity;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.XMBEventUtils;
import com.normedex.vvv.utils.Mtas;
import com.normedex.vvv.utils.ZzAdUtils;
import com.oblatro.photopia.ui.function.DoFunctionActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ads, analytics, event reports, crash logs and the developer import dialog (jobs 31-38).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {

    /**
     * Without this reset, the analytics test's check that the flag starts false would fail if it
     * ran after another test turned analytics on.
     */
    @After
    public void stopAnalytics() {
        // The flag is static and outlives each test's application.
        Mtas.IIB.Um.flag = false;
    }

    /** Umeng's event call, as the SDK receives it. */
    @Implements(MobclickAgent.class)
    public static class UmengEvents {
        /**
         * Static and never cleared. Only the test below installs this shadow, and it expects
         * exactly one entry.
         */
        static final List<String> received = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId, String label) {
            received.add(eventId);
        }
    }

    /**
     * instrumentedPackages lets Robolectric shadow MobclickAgent, which lies outside the Android
     * framework.
     */
    @Test
    @Config(shadows = UmengEvents.class, instrumentedPackages = "com.umeng.analytics")
    public void analyticsStartOnceTheConsentIsStoredAndTheInstallDateIsRecordedOnceAndReported() {
        // Granted at install on a phone (normal permissions); Robolectric leaves that to the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        // Before consent, analytics stay off and no install date is stored.
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertFalse(Mtas.IIB.Um.flag);
        assertTrue(StringUtils.isEmpty(XMBEventUtils.getInstallDate()));

        ((CheckBox) welcome.findViewById(R.id.cbConfirmTip)).setChecked(true);
        // Agreeing turns analytics on, stores the install date and reports exactly one
        // "install_date" event.
        welcome.findViewById(R.id.btnAgree).performClick();
        assertTrue(Mtas.IIB.Um.flag);
        assertFalse(StringUtils.isEmpty(XMBEventUtils.getInstallDate()));
        assertEquals(Collections.singletonList("install_date"), UmengEvents.received);

        // A later start (resumed and paused with analytics on) keeps the first install date.
        DeviceIdStore.saveStringToAll("install_date_key", "2020/01/01 00:00:00");
        // The fixed date makes any overwrite during a full lifecycle visible.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        assertEquals("2020/01/01 00:00:00", XMBEventUtils.getInstallDate());
    }

    @Test
    public void withTheSwitchesOffAScreenShowsNoAd() {
        Spu.putBoolean(Spu.VSpu.agreement.name(), true);
        DoFunctionActivity activity = Robolectric.buildActivity(DoFunctionActivity.class,
                new Intent().putExtra("functionType", 1)).setup().get();
        // The screen's banner container: the resume found it and, with Hf off, emptied and hid it.
        ViewGroup banner = activity.findViewById(R.id.llMainV);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        // a switch-gated type (mix would return the exit ad's answer)
        assertEquals(-1, ZzAdUtils.showAdByType(activity, ZzAdUtils.VType.mix));
        // no agent is bound while no entry's switch is on
        assertTrue(AdManager.getCurrentAd() instanceof ZzAdUtils.NoOpAdAgent);
    }

    @Test
    public void importDialogRefusesEmptyAndMalformedInputAndStoresValidInput() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // Each call opens a fresh dialog and returns the toast it leaves. The inputs are empty,
        // then malformed, then a valid entry with "##" between its parts.
        assertEquals("测试软件信息不能为空.", importInfo(activity, ""));
        assertEquals("测试软件信息不合法.", importInfo(activity, "NO app,1"));
        assertEquals("测试软件信息导入成功！", importInfo(activity, "NO##app##com.app"));
        // A valid entry is stored verbatim under "nil_apps_key" in the "nil_apps" preferences.
        assertEquals("NO##app##com.app", new Spu(activity, "nil_apps").getString("nil_apps_key"));
    }

    private static String importInfo(WelcomeActivity activity, String text) {
        AppInfoUtils.showImportDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast is posted, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void uncaughtExceptionOnABackgroundThreadIsWrittenToTheLogFile() throws Exception {
        // The thread has no handler of its own, so the exception reaches the process-wide default
        // handler. That handler writes to app.log in the files directory.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        // The handler runs on the dying thread, so join() returns only after the log is written.
        thread.join();
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "app.log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void fileLoggerAppendsPrefixedLinesAndStartsOverPast50Kb() throws Exception {
        File dir = Files.createTempDirectory("log").toFile();
        // Each line is written as "<prefix>, <message>\n".
        FileLogger.configure(dir.getPath(), "app.log", "P");
        FileLogger.log("a");
        FileLogger.log("b");
        File file = new File(dir, "app.log");
        assertEquals("P, a\nP, b\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        // "P, " plus 51,200 x's plus "\n" is 51,204 bytes, over 50 KB (51,200). The next write
        // therefore starts the file over with only "c".
        FileLogger.log(new String(new char[50 * 1024]).replace('\0', 'x'));
        FileLogger.log("c");
        assertEquals("P, c\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void vpnHelperChecksOnlyTheVpnPermissionAndFallsBackToTheSettingsPage() {
        Context context = RuntimeEnvironment.getApplication();
        VpnServiceHelper helper = new VpnServiceHelper();
        // A non-null prepare result means VPN consent is still needed. Its action resolves to no
        // activity, so the helper falls back to the app's settings page.
        ShadowVpnService.setPrepareResult(new Intent("not.resolvable"));
        // Any permission other than BIND_VPN_SERVICE reports granted without a check.
        assertTrue(helper.checkPermission(context, Manifest.permission.CAMERA));
        assertFalse(helper.checkPermission(context, Manifest.permission.BIND_VPN_SERVICE));
        Intent intent = helper.getPermissionIntent(context, Manifest.permission.BIND_VPN_SERVICE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + context.getPackageName(), intent.getDataString());

        // A null prepare result means consent was already given.
        ShadowVpnService.setPrepareResult(null);
        assertTrue(helper.checkPermission(context, Manifest.permission.BIND_VPN_SERVICE));
    }
}
