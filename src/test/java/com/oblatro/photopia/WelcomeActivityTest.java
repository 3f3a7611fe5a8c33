package com.oblatro.photopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.xvx.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstStartShowsConsentAndAgreeNeedsTheBox() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        View agree = activity.findViewById(R.id.btnAgree);
        assertTrue(agree.isShown());

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.agreement_need_check), toast.getText().toString());
        assertFalse(AppInfoUtilsKt.isAgreed());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeStoresFlagOpensMainScreenAndSecondStartSkipsConsent() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ((CheckBox) activity.findViewById(R.id.cbConfirmTip)).setChecked(true);
        activity.findViewById(R.id.btnAgree).performClick();

        assertTrue(AppInfoUtilsKt.isAgreed());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.oblatro.photopia.ui.style1.MainStyle1Activity", main.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        WelcomeActivity second = Robolectric.setupActivity(WelcomeActivity.class);
        assertNull(second.findViewById(R.id.btnAgree));
        assertEquals("com.oblatro.photopia.ui.style1.MainStyle1Activity",
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesTheApp() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        activity.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(AppInfoUtilsKt.isAgreed());
    }
}
