package android.app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.oblatro.photopia.PermissionRequester;
import com.oblatro.photopia.R;

import java.util.Arrays;

/**
 * Explains why permissions are needed before the system asks for them: a dialog with a tinted icon,
 * title and content; cancel closes it, ok hands the permissions to the callback, whose own request asks the system.
 */
public class PermissionTransferUI {

    /**
     * Shows the dialog at once. The permissions reach the callback only through ok, never on
     * cancel or dismiss.
     */
    public static void requestWithExplanation(Activity activity, PtVO vo, String[] permissions,
                                              PermissionRequester.PermissionCallback callback) {
        // mutate() gives this icon its own state, so the tint does not spread to other users of
        // ic_permission_tip.
        Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.ic_permission_tip).mutate());
        // imageTintColor is a colour resource id, not a colour. A PtVO whose setter was never
        // called holds 0, which matches no resource.
        DrawableCompat.setTint(icon, ContextCompat.getColor(activity, vo.imageTintColor));
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(vo.title)
                .setMessage(vo.content)
                .setNegativeButton(vo.cancel, null)
                .setPositiveButton(vo.ok, (dialog, which) ->
                        callback.onGranted(Arrays.asList(permissions)))
                .show();
    }

    /**
     * The dialog's texts and the colour resource of its icon.
     */
    public static class PtVO {
        /**
         * Texts that are never set stay null.
         */
        private String title;
        private int imageTintColor;
        private String content;
        private String cancel;
        private String ok;

        public PtVO setTitle(String title) {
            this.title = title;
            return this;
        }

        public PtVO setImageTintColor(int colorRes) {
            this.imageTintColor = colorRes;
            return this;
        }

        public PtVO setContent(String content) {
            this.content = content;
            return this;
        }

        public PtVO setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public PtVO setOk(String ok) {
            this.ok = ok;
            return this;
        }
    }
}
