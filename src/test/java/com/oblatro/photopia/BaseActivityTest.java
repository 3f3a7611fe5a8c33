package com.oblatro.photopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.oblatro.photopia.base.BaseActivity;
import com.oblatro.photopia.databinding.ActivityWelcomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen as the app's screens use BaseActivity: a binding, a layout and initView. */
    public static class Screen extends BaseActivity<ActivityWelcomeBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.activity_welcome;
        }

        /**
         * Left empty so that only BaseActivity's own behaviour is under test.
         */
        @Override
        public void initView() {
        }
    }

    @Test
    public void showLoadingOpensTheSpinnerDialogAndDismissClosesIt() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        screen.showLoading();
        // The dialog is shown through the main looper, so it is not showing until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        LoadingDialog dialog = screen.loadingDialog;
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertTrue(dialog.spinner.isAttachedToWindow());
        assertTrue(dialog.spinner.getIndeterminateDrawable() instanceof DotCircleSpinStyle);

        screen.dismissLoadingDialog();
        assertFalse(dialog.isShowing());
        // Dismissing also clears the field, so the next showLoading creates a fresh dialog.
        assertNull(screen.loadingDialog);
    }

    @Test
    public void savedShowsTheSnackbarWhoseActionOpensTheImagePicker() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        // The snackbar attaches inside a CoordinatorLayout. This one is added to the screen's root
        // so that findViewById can reach the snackbar's views.
        CoordinatorLayout coordinator = new CoordinatorLayout(screen);
        ((ViewGroup) screen.binding.getRoot()).addView(coordinator,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        screen.showSaveResult(true, coordinator);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = coordinator.findViewById(com.google.android.material.R.id.snackbar_text);
        TextView action = coordinator.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("保存成功！", text.getText().toString());
        assertEquals("立即查看", action.getText().toString());

        action.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // "View now" opens the gallery picker: ACTION_PICK for any image type.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void failedSaveShowsTheToast() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        screen.showSaveResult(false, new CoordinatorLayout(screen));
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's text is read from the message view of its layout.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("保存失败！", toast.getText().toString());
    }
}
