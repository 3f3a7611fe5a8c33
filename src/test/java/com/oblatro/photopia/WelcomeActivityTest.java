package com.oblatro.photopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.xvx.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Robolectric gives each test fresh app storage, so the consent screen always shows first.
     */
    @Test
    public void firstStartShowsConsentAndAgreeNeedsTheBox() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        View agree = activity.findViewById(R.id.btnAgree);
        assertTrue(agree.isShown());

        // With the box unchecked, Agree only shows a toast. Nothing is stored or started, and the
        // screen stays open.
        agree.performClick();
        // The toast is posted, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.agreement_need_check), toast.getText().toString());
        assertFalse(AppInfoUtils.isAgreed());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeStoresFlagOpensMainScreenAndSecondStartSkipsConsent() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ((CheckBox) activity.findViewById(R.id.cbConfirmTip)).setChecked(true);
        activity.findViewById(R.id.btnAgree).performClick();

        assertTrue(AppInfoUtils.isAgreed());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.oblatro.photopia.ui.style1.MainStyle1Activity", main.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The stored flag makes a second start skip the consent layout and go straight to the main
        // screen.
        WelcomeActivity second = Robolectric.setupActivity(WelcomeActivity.class);
        assertNull(second.findViewById(R.id.btnAgree));
        assertEquals("com.oblatro.photopia.ui.style1.MainStyle1Activity",
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLinkOpensTheUserAgreementAndThePrivacyPolicy() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // Each pass opens the two-item chooser from the link, picks item i, and checks the page's
        // title and the asset it loads.
        String[][] pages = {{"用户协议", "file:///android_asset/agreement.html"}, {"隐私政策", "file:///android_asset/warning.html"}};
        for (int i = 0; i < pages.length; i++) {
            activity.findViewById(R.id.tvLink).performClick();
            // Each click opens a new dialog, so the latest dialog belongs to this pass.
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(pages[i][0], choices.getItemAtPosition(i));
            choices.performItemClick(null, i, i);
            WebHtmlUI web = Robolectric.buildActivity(WebHtmlUI.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            assertEquals(pages[i][0], web.getSupportActionBar().getTitle().toString());
            // WebHtmlUI's content view is the WebView itself.
            WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(pages[i][1], shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void exitClosesTheApp() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // Exit finishes the activity without storing the agreement.
        activity.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(AppInfoUtils.isAgreed());
    }
}
