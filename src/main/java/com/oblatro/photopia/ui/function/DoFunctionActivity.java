/*
 * Runs one image-editing function chosen by functionType: the user picks an image, it is checked
 * and optionally compressed, the processor singleton transforms it off the main thread, and the
 * result is shown and can be saved. Control flows from openGallery through checkMedia, an optional
 * compression step and chooseSource, which for types 8 and 9 first asks for mask rectangles or a
 * style, into processImage. processImage decodes the JSON reply into a bitmap and scales it down
 * if large before display. processBitmap saves the displayed bitmap. flagChecked and checkedIndex
 * are written by the hint dialog and read only by the type 10 call.
 */
package com.oblatro.photopia.ui.function;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.oblatro.photopia.AppSettings;
import com.oblatro.photopia.BitmapDecoder;
import com.oblatro.photopia.BitmapEffectFactory;
import com.oblatro.photopia.GrantCallback;
import com.oblatro.photopia.BaiduImageProcessor;
import com.oblatro.photopia.GlideImageEngine;
import com.oblatro.photopia.ImageProcessor;
import com.oblatro.photopia.MaskDialog;
import com.oblatro.photopia.StyleChooseDialog;
import com.oblatro.photopia.AnimSettingDialog;
import com.oblatro.photopia.JsonUtils;
import com.oblatro.photopia.SizeFormatUtils;
import com.oblatro.photopia.MenuHelper;
import com.oblatro.photopia.R;
import com.oblatro.photopia.ResultObserver;
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.databinding.ActivityDoFunctionBinding;
import com.oblatro.photopia.entity.baidu.Base64Image;
import com.valsavia.mta.util.ResultBean;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen for a single function type. It loads any number of images in turn, and each successful
 * run replaces the displayed bitmap.
 */
public class DoFunctionActivity extends BaseFullScreenActivity<ActivityDoFunctionBinding> {

    /**
     * Set in initView from the intent extra. It selects the title, the hint setup, the size limit,
     * the processing call and the save tag.
     */
    public int functionType;
    /**
     * Both this field and checkedIndex are given defaults by setupHintForType for type 10 only.
     * For other types they stay false and 0 and are never read.
     */
    public boolean flagChecked;
    public int checkedIndex;

    /**
     * Passes the type as an extra and adds FLAG_ACTIVITY_NEW_TASK. Android requires that flag when
     * startActivity is called from a context that is not an Activity.
     */
    public static void start(Context context, int functionType) {
        final Intent intent = new Intent(context, DoFunctionActivity.class);
        intent.putExtra("functionType", functionType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_function;
    }

    @Override
    public void initView() {
        // A launch without the extra falls back to type 8, the inpainting path that asks for mask
        // rectangles.
        functionType = getIntent().getIntExtra("functionType", 8);
        addTopMargin(binding.clBack, UltimateBarX.getStatusBarHeight());
        addTopMargin(binding.clHint, UltimateBarX.getStatusBarHeight());

        binding.tvTitle.setText(MenuHelper.getMenuByType(functionType).getName());

        // Before any image is loaded, the placeholder itself reopens the picker when tapped.
        showEmpty(R.drawable.ic_empty, "请点击从相册选择图片", ContextCompat.getColor(context, R.color.grey_99), () -> {
            openGallery();
        });
        binding.tvSave.setOnClickListener(this::onSaveClicked);
        binding.tvPhoto.setOnClickListener(this::onPickClicked);
        // Hint defaults are set before the picker opens, so a type 10 image picked right away
        // still has valid values to send.
        setupHintForType();
        openGallery();
    }

    public final void setupHintForType() {
        switch (functionType) {
            // Type 10 starts unchecked with index 1 and shows the hint area. Tapping it opens the
            // settings dialog. Other types leave the hint area as the layout defines it.
            case 10:
                flagChecked = false;
                checkedIndex = 1;
                binding.clHint.setVisibility(View.VISIBLE);
                binding.ivRightTop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_colorization_help));
                binding.clHint.setOnClickListener(this::onHintClicked);
                break;
            default:
                break;
        }
    }

    private void onHintClicked(View view) {
        // The dialog starts from the current choice and writes the new choice back. processImage
        // reads these values for type 10, so they must be set before the image is picked.
        new AnimSettingDialog.Builder()
                .configure(context, flagChecked, checkedIndex, (flag, index) -> {
                    flagChecked = flag;
                    checkedIndex = index;
                })
                .show();
    }

    private void onSaveClicked(View view){
        // Saves whatever bitmap the preview view currently returns as its result, not the raw
        // decoded image.
        processBitmap(binding.openingView.getResultBitmap());
    }

    private void onPickClicked(View view){
        openGallery();
    }

    public final void processBitmap(Bitmap bitmap){
        showLoading();

        // The work runs off the main thread. onSuccess clears the loading state and reports the
        // Boolean returned by the save for this type.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // The save tag is the function type as a string: 1 saves with "1", 7 with "7", and
                // so on.
                switch (functionType) {
                    case 1:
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
                        // Types without their own case, including 4, are saved as type 4. The
                        // same fallback applies in processImage.
                        return ImageProcessor.saveToPictures(bitmap, "4");
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoadingDialog();
                showSaveResult(result, binding.coordinator);
            }
        });
    }

    /**
     * Routes a picked image to processImage. Type 8 first collects mask rectangles from a dialog
     * shown on the smaller copy when one exists. Type 9 first waits for a style choice. Every
     * other type goes straight through with an empty sideUrl and null rects.
     */
    public final void chooseSource(String orgUrl, String thumbUrl) {
        switch (functionType) {
            case 8:
                new MaskDialog.Factory()
                        .create(this, TextUtils.isEmpty(thumbUrl) ? orgUrl : thumbUrl, new ResultObserver<ArrayList<int[]>>() {
                            @Override
                            public void onNext(ArrayList<int[]> rects) {
                                processImage(orgUrl, thumbUrl, "", rects);
                            }
                        })
                        .show();
                break;
            case 9:
                new StyleChooseDialog.Builder()
                        .pick(this, new StyleChooseDialog.Listener() {
                            @Override
                            public void onPicked(String filePath) {
                                // For type 9, the picked style's option (e.g. cartoon) is sent
                                // as sideUrl. The other types send an empty string.
                                processImage(orgUrl, thumbUrl, filePath, null);
                            }
                        })
                        .show();
                break;
            default:
                processImage(orgUrl, thumbUrl, "", null);
                break;
        }
    }

    /**
     * Swaps the preview for a placeholder with the given icon, text and color. A null callback
     * makes taps on the placeholder do nothing.
     */
    public final void showEmpty(int bgIcon, String text, int textColor, GrantCallback callback){
        binding.openingView.setVisibility(View.GONE);
        binding.clEmpty.setVisibility(View.VISIBLE);
        binding.ivEmpty.setImageDrawable(ContextCompat.getDrawable(context, bgIcon));
        binding.tvEmpty.setText(text);
        binding.tvEmpty.setTextColor(textColor);
        binding.clEmpty.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAction();
            }
        });
    }

    public final void processImage(String orgUrl, String thumbUrl, String sideUrl, ArrayList<int[]> rects){
        showLoading();
        // The placeholder takes a null callback here, so tapping it while a request runs cannot
        // open a second picker.
        showEmpty(R.drawable.ic_loading, "图片处理中...", ContextCompat.getColor(context, R.color.grey_alpha_loading), null);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ResultBean>() {
            @Override
            public ResultBean doInBackground() throws Throwable {
                // The compressed copy is sent when one exists. For example, a compressed pick
                // sends thumbUrl, and an uncompressed pick sends orgUrl.
                String path = TextUtils.isEmpty(thumbUrl) ? orgUrl : thumbUrl;

                switch (functionType) {
                    case 1:
                        return BaiduImageProcessor.getInstance().imageQualityEnhance(path);
                    case 2:
                        return BaiduImageProcessor.getInstance().dehaze(path);
                    case 3:
                        return BaiduImageProcessor.getInstance().contrastEnhance(path);
                    case 5:
                        return BaiduImageProcessor.getInstance().imageDefinitionEnhance(path);
                    case 6:
                        return BaiduImageProcessor.getInstance().colourize(path);
                    case 7:
                        return BaiduImageProcessor.getInstance().stretchRestore(path);
                    case 8:
                        return BaiduImageProcessor.getInstance().inpaint(path, rects);
                    case 9:
                        return BaiduImageProcessor.getInstance().styleTransfer(path, sideUrl);
                    case 10:
                        return BaiduImageProcessor.getInstance().selfieAnime(path, flagChecked, checkedIndex);
                    default:
                        return BaiduImageProcessor.getInstance().colorEnhance(path);
                }
            }

            @Override
            public void onSuccess(ResultBean result) {
                // Each of the three failure paths does the same things: it closes the loading
                // state, shows an error toast, and puts up a red failure placeholder whose tap
                // reopens the picker.
                if (result == null) {
                    dismissLoadingDialog();
                    AppSettings.makeErrorToast(context, "图片处理失败！").show();

                    showEmpty(R.drawable.ic_fail, "图片处理失败！", ContextCompat.getColor(context, R.color.red), () -> {
                        openGallery();
                    });
                    return;
                }

                int code = result.getResult_code();
                // A result code of -1 carries the error text in result_data, which is shown in
                // both the toast and the placeholder.
                if (code == -1) {
                    dismissLoadingDialog();
                    AppSettings.makeErrorToast(context, "" + result.getResult_data()).show();

                    showEmpty(R.drawable.ic_fail, "" + result.getResult_data(), ContextCompat.getColor(context, R.color.red), () -> {
                        openGallery();
                    });
                    return;
                }

                // On success, result_data is JSON for a Base64Image. A parse that yields null, or
                // an image whose bitmap is null, counts as failure.
                Base64Image image = JsonUtils.fromJson(result.getResult_data(), Base64Image.class);
                if (image == null || image.getBitmap() == null) {
                    dismissLoadingDialog();
                    AppSettings.makeErrorToast(context, "图片处理失败！").show();

                    showEmpty(R.drawable.ic_fail, "图片处理失败！", ContextCompat.getColor(context, R.color.red), () -> {
                        openGallery();
                    });
                } else {

                    // Scaling runs in a second background task, so large decoded bitmaps are not
                    // resized on the main thread.
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                        @Override
                        public Bitmap doInBackground() throws Throwable {
                            Bitmap bitmap = image.getBitmap();
                            // Width times height is computed in long arithmetic. For example,
                            // 4000×4000 gives 16,000,000, which exceeds 12,582,912 and is scaled
                            // down, while 3000×4000 gives 12,000,000 and is kept as is.
                            long size = (long) bitmap.getWidth() * bitmap.getHeight();
                            if (size > 12582912L) {
                                return BitmapEffectFactory.scaleDown(bitmap, 12582912L);
                            } else {
                                return bitmap;
                            }
                        }

                        @Override
                        public void onSuccess(Bitmap result) {
                            dismissLoadingDialog();
                            AppSettings.makeSuccessToast(context, "图片处理成功！").show();
                            Log.e("DoFunction", SizeFormatUtils.formatSize((long) result.getWidth() * result.getHeight()));

                            binding.clEmpty.setVisibility(View.GONE);
                            binding.openingView.setVisibility(View.VISIBLE);
                            // EXIF data is read from the original file path, even when a
                            // compressed copy was processed.
                            binding.openingView.setImageBitmap(result, BitmapDecoder.getExifInfo(orgUrl));
                            binding.openingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // 布局完成后视图才有宽高，适配一次后移除监听
                                    binding.openingView.fitToView();
                                    binding.openingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                            // Save becomes usable here, after a processed bitmap is on screen.
                            binding.tvSave.setEnabled(true);

                        }
                    });

                }
            }
        });
    }

    /**
     * Limit in bytes on the picked file's size. Type 1 allows 2.5f×1024×1024 = 2,621,440 bytes.
     * Type 8 and all others, including 9, allow 5×1024×1024 = 5,242,880 bytes.
     */
    public final long getMaxFileSize() {
        long maxSize;
        switch (functionType) {
            case 8:
                maxSize = 5 * 1024 * 1024;
                break;
            case 1:
                maxSize = (long) (2.5f * 1024 * 1024);
                break;
            case 9:
            default:
                maxSize = 5 * 1024 * 1024;
                break;
        }
        return maxSize;
    }

    /**
     * Reports true, meaning the image needs compression, when the longer side exceeds 5000 pixels
     * or the file exceeds getMaxFileSize. The resolution check runs first, so only one toast is
     * shown. For example, a 6000×4000 image reports true on resolution whatever its size. A
     * 4000×3000 image of 3,000,000 bytes reports true for type 1 but false for type 8.
     */
    public final void checkMedia(LocalMedia media, ResultObserver<Boolean> observer){
        int len = Math.max(media.getWidth(), media.getHeight());

        if(len > 5000){
            //分辨率过大
            ToastUtils.showShort("图片分辨率过大！");
            observer.onNext(true);
            return;
        }

        if(media.getSize() > getMaxFileSize()){
            //文件大小过大
            ToastUtils.showShort("图片大小过大！");
            observer.onNext(true);
            return;
        }

        observer.onNext(false);
    }

    /**
     * Opens the picker for a single image, with thumbnails loaded through the Glide engine. The
     * result callback starts the whole processing chain.
     */
    public final void openGallery() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        // An empty result list, or a null first item, is treated as an invalid
                        // pick.
                        if (!(result.size() == 0) && result.get(0) != null) {
                            // The picker runs in single selection mode, and only the first item is
                            // used.
                            LocalMedia media = (LocalMedia) result.get(0);
                            checkMedia(media, new ResultObserver<Boolean>() {
                                @Override
                                public void onNext(Boolean needCompression) {
                                    if (needCompression) {
                                        // Choosing cancel has no listener, so nothing is
                                        // processed. The user must pick again.
                                        showConfirmDialog("是否压缩图片?", "压缩", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Compression works on a single-item list. If it
                                                // fails, the original path is used with an empty
                                                // thumb. If it succeeds, the first compressed path
                                                // becomes thumbUrl, while orgUrl stays the original
                                                // for display metadata.
                                                Luban.with(DoFunctionActivity.this)
                                                        .loadMediaData(Collections.singletonList(media))
                                                        .setCompressListener(new OnCompressListener() {

                                                            @Override
                                                            public void onStart() {

                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                chooseSource(media.getRealPath(), "");
                                                            }

                                                            @Override
                                                            public void onSuccess(List<LocalMedia> result) {
                                                                chooseSource(media.getRealPath(), result.get(0).getCompressPath());
                                                            }
                                                        }).launch();
                                            }
                                        }, "取消", null);
                                    } else {
                                        // Images within limits are processed from the original
                                        // path with no thumb.
                                        chooseSource(media.getRealPath(), "");
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showShort("资源无效！");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
