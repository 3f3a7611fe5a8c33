/*
 * Shows sample images for one function type, lets the user pick a thumbnail, and shows the picked
 * image in the opening view, which can then be saved or shared. initView reads the type from the
 * intent, then setupFunctionViews calls placeImage once for each sample bitmap. Each placeImage
 * call binds a click listener that highlights that thumbnail and calls showProcessedBitmap. The
 * save button gets storage permission and then runs runProcessing on the opening view's result
 * bitmap. The share button writes that result to a cache JPEG and sends it through a chooser.
 * functionType is shared state, read by both switch statements.
 */
package com.oblatro.photopia.ui.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.oblatro.photopia.R;
import com.oblatro.photopia.base.BaseActivity;
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.databinding.ActivityTestFunctionBinding;
import com.oblatro.photopia.GrantCallback;
import com.oblatro.photopia.DrawableFactory;
import com.oblatro.photopia.BitmapEffectFactory;
import com.oblatro.photopia.MenuHelper;
import com.oblatro.photopia.BitmapDecoder;
import com.oblatro.photopia.FileUriUtils;
import com.oblatro.photopia.ImageProcessor;
import com.oblatro.photopia.ShareHelper;
import com.oblatro.photopia.ImageLoader;
import com.oblatro.photopia.PermissionHelper;
import com.oblatro.photopia.PermissionListener;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.io.File;
import java.util.List;

public class TestFunctionActivity extends BaseFullScreenActivity<ActivityTestFunctionBinding> {

    /**
     * Set once in initView from the intent extra, before any other method reads it, and read later
     * on an IO thread inside runProcessing.
     */
    public int functionType;

    /**
     * 启动页面
     */
    public static void launch(Context context, int functionType) {
        Intent intent = new Intent(context, TestFunctionActivity.class);
        intent.putExtra("functionType", functionType);
        // NEW_TASK lets callers start this page from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_function;
    }

    @Override
    public void initView() {
        // An intent without the extra falls back to type 8. This must run before
        // setupFunctionViews, which switches on the value.
        functionType = getIntent().getIntExtra("functionType", 8);

        // 添加状态栏顶部间距
        addTopMargin(binding.clBack, UltimateBarX.getStatusBarHeight());

        // 设置功能名称和图片
        setupFunctionViews();

        binding.tvSave.setOnClickListener(v -> {
            // Storage permission is asked only when save is tapped, inside the GrantCallback. The
            // result bitmap is read from the opening view only after the grant arrives, not at tap
            // time.
            PermissionHelper.runCallback(new GrantCallback() {
                @Override
                public void onAction() {
                    PermissionHelper.requestStorageWithHint(TestFunctionActivity.this.getActivity(), new PermissionListener() {
                        @Override
                        public void onSuccess() {
                            runProcessing(binding.openingView.getResultBitmap());
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // A denial does not save anything. It shows a dialog whose message is
                            // built from the list of denied permissions.
                            showPermissionDialog("权限提示", BaseActivity.buildPermissionMessage(permissions));
                        }
                    });
                }
            });
        });

        binding.tvShare.setOnClickListener(v -> {
            // Every share reuses one fixed file name in the app cache, so each share overwrites
            // the last one.
            File cacheFile = new File(getCacheDir(), "xmb_cache_share.jpg");
            // The chooser is started only if the bitmap was written. A failed write shows a toast
            // instead.
            boolean saved = ImageProcessor.saveBitmap(binding.openingView.getResultBitmap(), cacheFile);
            if (saved) {
                ShareHelper.ShareIntent intent = new ShareHelper.ShareIntent(getActivity());
                intent.setType("image/*");
                intent.setStream(FileUriUtils.getUri(cacheFile, true));
                intent.createChooser().start();
            } else {
                ToastUtils.showShort("分享失败!");
            }
        });

    }

    /**
     * 按功能类型在后台处理图片，完成后提示结果
     */
    public final void runProcessing(Bitmap bitmap) {
        // The loading indicator shown here is dismissed only in onSuccess, after the save result
        // comes back.
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // These cases must stay in step with setupFunctionViews. Type 4, and any other
                // value not listed, is saved as type 4 here and gets the xmb_page1 image
                // there.
                switch (functionType) {
                    case 1:
                        // The second argument is the function type as a string. For example, type
                        // 7 saves with "7".
                        return ImageProcessor.saveToPictures(bitmap, "1");
                    case 2:
                        return ImageProcessor.saveToPictures(bitmap, "2");
                    case 3:
                        return ImageProcessor.saveToPictures(bitmap, "3");
                    case 5:
                        return ImageProcessor.saveToPictures(bitmap, "5");
                    case 6:
                        return ImageProcessor.saveToPictures(bitmap, "6");
                    case 7:
                        return ImageProcessor.saveToPictures(bitmap, "7");
                    case 8:
                        return ImageProcessor.saveToPictures(bitmap, "8");
                    case 9:
                        return ImageProcessor.saveToPictures(bitmap, "9");
                    case 10:
                        return ImageProcessor.saveToPictures(bitmap, "10");
                    default:
                       return ImageProcessor.saveToPictures(bitmap, "4");
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoadingDialog();
                // The Boolean from saveToPictures is passed on unchanged, and the coordinator view
                // is used to show the message.
                showSaveResult(result, binding.coordinator);
            }
        });
    }

    /**
     * 设置功能视图
     */
    public final void setupFunctionViews() {
        // 设置功能名称
        binding.tvTitle.setText(MenuHelper.getMenuByType(functionType).getName());

        // 根据功能类型设置对应图片
        switch (functionType) {
            case 1:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e1));
                break;
            case 2:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e2));
                break;
            case 3:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e3));
                break;
            case 5:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e5));
                break;
            case 6:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e6));
                break;
            case 7:
                // Types 7 and 10 are the only ones with more than one sample. Type 7 fills slots 0
                // and 1, and type 10 fills slots 0 to 2. Every other type fills only slot 0.
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_frame_warm_portrait));
                placeImage(1, BitmapDecoder.decodeResource(context, R.mipmap.xmb_frame_warm_landscape));
                break;
            case 8:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e8));
                break;
            case 9:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e9));
                break;
            case 10:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e10));
                placeImage(1, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e10_h));
                placeImage(2, BitmapDecoder.decodeResource(context, R.mipmap.xmb_e10_v));
                break;
            default:
                placeImage(0, BitmapDecoder.decodeResource(context, R.mipmap.xmb_page1));
                break;
        }
    }

    // 按位置加载缩略图，并绑定点击选择
    public final void placeImage(int index, Bitmap bitmap) {
        // The thumbnail shows cropHalf(true, bitmap), but the listener passes the full bitmap.
        // Slot 0 uses iv1, slot 1 uses iv2, and any other index uses iv3.
        ImageLoader.getInstance()
                .loadRounded(this.context, BitmapEffectFactory.cropHalf(true, bitmap),
                        index == 0 ? binding.iv1 : (index == 1) ? binding.iv2 : binding.iv3);

        // setupFunctionViews passes only 0, 1 and 2, and for those the listener goes on the same
        // view that got the thumbnail.
        switch (index) {
            case 2:
                binding.iv3.setOnClickListener(v -> selectThirdImage(bitmap, v));
                break;
            case 1:
                binding.iv2.setOnClickListener(v -> selectSecondImage(bitmap, v));
                break;
            default:
                binding.iv1.setOnClickListener(v -> selectFirstImage(bitmap, v));
                break;
        }
    }

    /**
     * Each select method puts a new highlight drawable on its own view and clears the other two,
     * so only one thumbnail looks selected.
     */
    private void selectThirdImage(Bitmap bitmap, View v) {
        binding.iv3.setBackground(DrawableFactory.create(context));
        binding.iv1.setBackground(null);
        binding.iv2.setBackground(null);
        showProcessedBitmap(bitmap);
    }

    private void selectSecondImage(Bitmap bitmap, View v) {
        binding.iv2.setBackground(DrawableFactory.create(context));
        binding.iv1.setBackground(null);
        binding.iv3.setBackground(null);
        showProcessedBitmap(bitmap);
    }

    private void selectFirstImage(Bitmap bitmap, View view) {
        binding.iv1.setBackground(DrawableFactory.create(context));
        binding.iv2.setBackground(null);
        binding.iv3.setBackground(null);
        showProcessedBitmap(bitmap);
    }

    /**
     * Shows the loading indicator, waits in the background, and then fills the opening view.
     * Tapping again before the wait ends starts a second task.
     */
    public final void showProcessedBitmap(Bitmap bitmap) {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

            @Override
            public void onSuccess(Object result) {
                dismissLoadingDialog();
                // Both halves are cut on the main thread here. The first argument uses
                // cropHalf(false, …) and the second uses cropHalf(true, …), the same half as the
                // thumbnail. setBitmaps must come before open so the view opens on the new images.
                binding.openingView.setBitmaps(BitmapEffectFactory.cropHalf(false, bitmap),
                        BitmapEffectFactory.cropHalf(true, bitmap));
                binding.openingView.open();
                // This is the only place in this page that makes save and share visible, so they
                // appear once the first selection has finished.
                binding.tvSave.setVisibility(View.VISIBLE);
                binding.tvShare.setVisibility(View.VISIBLE);
            }

            @Override
            public Object doInBackground() throws Throwable {
                // The background work is only a fixed 1500 ms pause and returns null. The result
                // is ignored in onSuccess.
                Thread.sleep(1500);
                return null;
            }
        });
    }
}
