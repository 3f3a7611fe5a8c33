/*
 * Generic base activity whose onCreate calls onPreCreate(), inflates getLayoutId(), binds the
 * result by reflection to the subclass's ViewBinding type argument through its static bind(View),
 * sets the content view and then calls initView(). Touches that start outside the focused EditText
 * hide the soft keyboard. The class also provides helpers for margins and padding, permission and
 * confirm dialogs, snackbars and one shared LoadingDialog. onDestroy releases loadingDialog and
 * helper and nulls both fields, and dismissLoadingDialog nulls the dialog so the next show builds
 * a new one.
 */
package com.oblatro.photopia.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;
import com.alvolio.oldmanmodel.XBaseAppCompatActivity;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.AppContextHolder;
import com.oblatro.photopia.LoadingDialog;
import com.oblatro.photopia.DisposeHelper;
import com.oblatro.photopia.ClickCallback;
import com.oblatro.photopia.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

/**
 * The concrete class must extend a parameterized superclass whose first type argument is the
 * binding class. If getGenericSuperclass() returns a plain Class, the ParameterizedType cast in
 * onCreate throws ClassCastException, which the catch block does not handle.
 */
public abstract class BaseActivity<T extends ViewBinding> extends XBaseAppCompatActivity {

    /**
     * Set in onCreate. It stays null if the reflective bind call throws, and in that case
     * setContentView is not reached, although initView still runs.
     */
    public T binding;
    /**
     * Nothing here creates it; onDestroy disposes it and nulls it when a subclass has set it.
     */
    public DisposeHelper helper;
    /**
     * Created lazily by showLoadingDialog and reused until dismissLoadingDialog or onDestroy sets
     * it back to null.
     */
    public LoadingDialog loadingDialog;

    /**
     * The prefix "请开启：" is four characters, which is why the highlight span starts at index 4 and
     * covers only the item names. A separator is added only once the builder is longer than 5, so
     * with [相机, 存储] the result is 请开启：相机、存储. An empty list yields just the prefix, with an empty
     * span.
     */
    public static SpannableString buildPermissionMessage(List<String> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("请开启：");
        for (String item : list) {
            if (sb.length() > 5) {
                sb.append("、");
            }
            sb.append(item);
        }
        SpannableString sp = new SpannableString(sb);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getContext(), R.color.permission_highlight)), 4, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a down event can move focus away, so this is the one point where the keyboard is
        // checked.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev) && getSystemService(INPUT_METHOD_SERVICE) != null) {
                KeyboardUtils.hideSoftInput(v);
                // Clearing focus stops a later touch from finding the same EditText still focused
                // with its keyboard gone.
                if (v instanceof EditText) {
                    v.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Non-down events go straight to the window and then to onTouchEvent, so any
        // dispatchTouchEvent override in XBaseAppCompatActivity sees only down events.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before inflation and setContentView, so subclasses can
        // adjust the window or state first.
        onPreCreate();
        View root = getLayoutInflater().inflate(getLayoutId(), null, false);
        try {
            Class<T> clazz = (Class) (
                    (ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[0];
            Method method = clazz.getDeclaredMethod("bind", View.class);
            // bind is static, so the receiver is null. The returned binding wraps the root
            // inflated above rather than inflating a second copy.
            binding = (T) method.invoke(null, root);
            setContentView(binding != null ? binding.getRoot() : root);
        } catch (Resources.NotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Runs even when binding failed, so initView may see binding as null.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (helper != null) {
            helper.dispose();
            helper = null;
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Empty hook for subclasses; see the call order in onCreate.
     */
    public void onPreCreate() {

    }

    /**
     * Clears all four margins. A null view is ignored.
     */
    public void removeMargins(View v) {
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
        }
        // Reassigning the params, even when they are unchanged, makes the view request a new
        // layout so the new margins take effect.
        v.setLayoutParams(params);
    }

    /**
     * Adds to the current top margin instead of replacing it, so two calls with 10 leave it 20
     * higher. Unlike removeMargins, v must be non-null.
     */
    public void addTopMargin(View v, int topMargin) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(((ViewGroup.MarginLayoutParams) params).leftMargin,
                    ((ViewGroup.MarginLayoutParams) params).topMargin + topMargin,
                    ((ViewGroup.MarginLayoutParams) params).rightMargin,
                    ((ViewGroup.MarginLayoutParams) params).bottomMargin);
        }
        v.setLayoutParams(params);
    }

    /**
     * Cumulative like addTopMargin, but applied to the bottom margin.
     */
    public void addBottomMargin(View v, int bottomMargin) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(((ViewGroup.MarginLayoutParams) params).leftMargin,
                    ((ViewGroup.MarginLayoutParams) params).topMargin,
                    ((ViewGroup.MarginLayoutParams) params).rightMargin,
                    ((ViewGroup.MarginLayoutParams) params).bottomMargin + bottomMargin);
        }
        v.setLayoutParams(params);
    }

    /**
     * Adds to the existing bottom padding, so repeated calls stack.
     */
    public void addBottomPadding(View v, int bottomPadding) {
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                v.getPaddingRight(), v.getPaddingBottom() + bottomPadding);
    }

    /**
     * The positive button opens this app's system details screen, where the user can grant
     * permissions. The negative button has no listener, so it only closes the dialog.
     */
    public void showPermissionDialog(String title, SpannableString message) {
        //自定义布局
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtils.dp(20);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setPadding(0, padding, 0, padding);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams titleParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(titleView,titleParams);
        TextView msgView = new TextView(this);
        msgView.setText(message);
        msgView.setPadding(padding, padding, padding, 0);
        msgView.setGravity(Gravity.LEFT);
        msgView.setTextSize(16);
        msgView.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(msgView, layoutParams);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(linearLayout)
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消",null)
                .create();
        // Replacing the window background with a rounded white drawable gives the dialog rounded
        // corners.
        Window window = dialog.getWindow();
        if (window != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DimenUtils.dp(5));
            gradientDrawable.setColor(Color.WHITE);
            window.setBackgroundDrawable(gradientDrawable);
        }
        dialog.show();
        // AlertDialog buttons exist only after show(), so the colours must be set after that call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1874CD"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
    }

    /**
     * The dialog has only a custom title and two buttons, with no message body. Either listener
     * may be null, and then that button just closes the dialog.
     */
    public void showConfirmDialog(String title, String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setBackgroundColor(Color.parseColor("#fafafa"));
        titleView.setPadding(DimenUtils.dp(20), DimenUtils.dp(10), 0 , 0);
        titleView.setGravity(Gravity.LEFT);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCustomTitle(titleView)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DimenUtils.dp(5));
            gradientDrawable.setColor(Color.parseColor("#fafafa"));
            window.setBackgroundDrawable(gradientDrawable);
        }
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#5463FF"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#888888"));
    }

    /**
     * isSuccess is a boxed Boolean that is unboxed in the if, so it must not be null.
     */
    public void showSaveResult(Boolean isSuccess, CoordinatorLayout view) {
        if (isSuccess) {
            showSnackbar(view,
                    "保存成功！",
                    true,
                    "立即查看",
                    new ClickCallback() {
                        @Override
                        public void onClick() {
                            // Opens an image picker over external storage images so the user can
                            // find the saved file.
                            Intent intentSeePictures = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intentSeePictures.setType("image/*");
                            startActivity(intentSeePictures);
                        }
                    });
        } else {
            ToastUtils.showShort("保存失败！");
        }
    }

    public void showLoading() {
        // Uses style 7, an empty message and allows cancelling.
        showLoadingDialog(7, "", true);
    }

    public void showLoadingDialog(int style, String msg, boolean canCancel) {
        try {
            // canCancel is applied only when the dialog is created. Later calls keep the first
            // value until dismissLoadingDialog or onDestroy clears the field.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCancelable(canCancel);
            }
            // The style changes only while the dialog is hidden, so a call made while it is
            // visible updates just the message.
            if (!loadingDialog.isShowing()) {
                loadingDialog.setStyle(style);
            }
            loadingDialog.showMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.stopAndDismiss();
            // Nulling the field makes the next showLoadingDialog build a new dialog that uses its
            // own canCancel.
            loadingDialog = null;
        }
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘,因为当用户点击EditText时则不能隐藏
     *
     * @param v     当前获得焦点的View
     * @param event 事件
     * @return boolean
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                top = location[1],
                bottom = top + v.getHeight(),
                right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. For an EditText
            // at left 100 with width 200, right is 300, so x=300 hides the keyboard and x=299 does
            // not. Focus on any other view, or none, never hides it.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public void showSnackbar(@NonNull View view, @NonNull String message, boolean autoDismiss, String actionName, ClickCallback callback) {
        Snackbar snackbar;
        // autoDismiss picks LENGTH_LONG; otherwise the snackbar stays until it is dismissed or
        // replaced.
        if (autoDismiss) {
            snackbar = Snackbar.make(view,
                    message,
                    Snackbar.LENGTH_LONG);
        } else {
            snackbar = Snackbar.make(view,
                    message,
                    Snackbar.LENGTH_INDEFINITE);
        }
        snackbar.setAction(actionName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is attached even when callback is null; tapping it then runs no app
                // code.
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.snackbar_bg));
        snackbar.setActionTextColor(getResources().getColor(R.color.nav3_bg));
        snackbar.show();
    }

}
