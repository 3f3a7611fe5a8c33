/*
 * Full-screen screen that introduces one editing function before the user runs it. launch and
 * launchWithTransition pass the function type as an int extra. initView reads that type, fills the
 * title and button from the matching menu entry, shows its descriptions in an action sheet, and
 * builds a blurred background and an opening animation from the menu's background image. The main
 * button checks VIP status first, then photo and camera permission, before handing off to
 * DoFunctionActivity.
 */
package com.oblatro.photopia.ui.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.app.ActivityOptionsCompat;

import com.oblatro.photopia.ActionSheetDialog;
import com.oblatro.photopia.BitmapDecoder;
import com.oblatro.photopia.BitmapEffectFactory;
import com.oblatro.photopia.GrantCallback;
import com.oblatro.photopia.ImageLoader;
import com.oblatro.photopia.MenuHelper;
import com.oblatro.photopia.PermissionHelper;
import com.oblatro.photopia.PermissionListener;
import com.oblatro.photopia.R;
import com.oblatro.photopia.base.BaseActivity;
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.databinding.ActivityShowFunctionBinding;
import com.oblatro.photopia.entity.MenuEntity;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;
import com.zhouwei.blurlibrary.EasyBlur;

import java.util.List;

public class ShowFunctionActivity extends BaseFullScreenActivity<ActivityShowFunctionBinding> {

    /**
     * Set in initView from the intent and read later by the click handlers, so it is valid only
     * after initView has run.
     */
    public int functionType;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity Context.
     */
    public static void launch(Context packageContext, int functionType) {
        Intent intent = new Intent(packageContext, ShowFunctionActivity.class);
        intent.putExtra("functionType", functionType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        packageContext.startActivity(intent);
    }

    /**
     * Uses the same extra as launch and adds a shared-element transition that maps sharedView to
     * the view whose transition name is shareImage.
     */
    public static void launchWithTransition(Activity activity, int functionType, View sharedView) {
        Intent intent = new Intent(activity, ShowFunctionActivity.class);
        intent.putExtra("functionType", functionType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "shareImage");
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_function;
    }


    @Override
    public void initView() {
        // Falls back to 8 when the extra is absent. menu is used directly below, so the type needs
        // a matching menu entry.
        functionType = getIntent().getIntExtra("functionType", 8);
        addTopMargin(binding.clBack, UltimateBarX.getStatusBarHeight());
        binding.tvTaste.setOnClickListener(this::onTasteClick);
        MenuEntity menu = MenuHelper.getMenuByType(functionType);
        binding.tvPhoto.setText("使用" + menu.getName());
        binding.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-VIP users are sent to the purchase screen, and the permission flow does not
                // start.
                if (!OrderBeanV2.hasViP()) {
                    PayUtils.gotoBuyViPUI(getActivity());
                    return;
                }
                PermissionHelper.runCallback(new GrantCallback() {
                    @Override
                    public void onAction() {
                        // On grant, opens DoFunctionActivity with the same type and finishes this
                        // screen. On denial, shows a dialog built from the denied permission
                        // names.
                        PermissionHelper.requestPhotoAndCameraPermission(ShowFunctionActivity.this, new PermissionListener() {
                            @Override
                            public void onSuccess() {
                                DoFunctionActivity.start(context, functionType);
                                finish();
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                                showPermissionDialog("权限提示", BaseActivity.buildPermissionMessage(deniedPermissions));
                            }
                        });
                    }
                });

            }
        });
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.show(MenuHelper.getDescriptions(functionType));
        binding.tvTitle.setText(menu.getName());
        // The same bitmap is cropped twice: cropHalf(false, …) feeds both the blurred background
        // and the first half of the opening view, and cropHalf(true, …) feeds the second half.
        Bitmap bitmap = BitmapDecoder.decodeResource(context, menu.getBgRes());
        ImageLoader.getInstance()
                .loadPlain(context,
                        EasyBlur.with(context)
                                .bitmap(BitmapEffectFactory.cropHalf(false, bitmap))
                                .radius(7)
                                .blur(),
                        binding.ivBg);

        binding.openingView.setBitmaps(BitmapEffectFactory.cropHalf(false, bitmap),
                BitmapEffectFactory.cropHalf(true, bitmap));
        // open() waits for the first global layout so the view has been measured. The listener
        // then removes itself so later layouts do not replay the animation.
        binding.openingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.openingView.open();
                binding.openingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }


    /**
     * Opens TestFunctionActivity with the same type, without the VIP or permission checks that
     * guard the main button.
     */
    private void onTasteClick(View view) {
        TestFunctionActivity.launch(context, functionType);
    }
}
