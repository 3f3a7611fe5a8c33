/*
 * Bottom dialog that shows an image, lets the user place draggable boxes over it, and reports each
 * box in image pixels. The constructor starts an asynchronous Glide load; when the bitmap arrives
 * it is shown, the container is resized so the longer side matches the screen width, the scale
 * factor is stored in ratio, and one DragZoomView is added. onContentView binds the views and, on
 * confirm, converts each child's frame by ratio and sends a list of {left, top, width, height}
 * arrays to the emitter before dismissing. The load callback relies on onContentView having bound
 * container and imageView first.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.oblatro.photopia.customview.DragZoomView;

import java.util.ArrayList;

public class MaskDialog extends BaseBottomDialog {

    public static class Factory {

        public MaskDialog create(Context context,
                                 String pathUrl,
                                 ResultObserver<ArrayList<int[]>> emitter) {
            return new MaskDialog(context, pathUrl, emitter);
        }
    }

    public FrameLayout container;
    public ImageView imageView;
    public ResultObserver<ArrayList<int[]>> emitter;
    /**
     * Image pixels per container pixel, set only in the load callback.
     */
    public float ratio;

    public MaskDialog(Context context, String pathUrl, ResultObserver<ArrayList<int[]>> emitter) {
        super(context, R.layout.dialog_mask);
        this.emitter = emitter;

        Glide.with(context)
                .asBitmap()
                .load(pathUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        if (imageView != null) {
                            imageView.setImageBitmap(resource);
                        }

                        if (container == null) {
                            // With no container there is nothing to resize or add boxes to, so
                            // ratio also stays unset.
                            return;
                        }

                        int w = resource.getWidth();
                        int h = resource.getHeight();

                        // Fit the longer side of the image to the screen width and remember the scale
                        if (w > h) {
                            // For a 2000x1000 image on a 1080-wide screen, ratio is about 1.85 and
                            // the container becomes 1080x540.
                            ratio = w * 1.0f / ScreenUtils.getScreenWidth();
                            ViewGroup.LayoutParams pl = container.getLayoutParams();
                            pl.width = ScreenUtils.getScreenWidth();
                            // Integer division here truncates the height toward zero.
                            pl.height = ScreenUtils.getScreenWidth() * h / w;
                            container.setLayoutParams(pl);
                        } else {
                            // Square images take this branch; a 1000x2000 image gives a 540x1080
                            // container and ratio about 1.85.
                            ratio = h * 1.0f / ScreenUtils.getScreenWidth();
                            ViewGroup.LayoutParams pl = container.getLayoutParams();
                            pl.width = ScreenUtils.getScreenWidth() * w / h;
                            pl.height = ScreenUtils.getScreenWidth();
                            container.setLayoutParams(pl);
                        }

                        addDragZoomView();
                    }
                });
    }

    @Override
    public void onContentView(View view) {
        container = view.findViewById(R.id.container);
        imageView = view.findViewById(R.id.iv_goods);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> onCloseClicked(v));
        view.findViewById(R.id.tv_positive).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming with no boxes shows a toast and leaves the dialog open.
                if (container.getChildCount() < 1) {
                    ToastUtils.showShort("暂无已选遮挡物!");
                    return;
                }
                if (emitter != null) {
                    ArrayList<int[]> data = new ArrayList<>();
                    for (int i = 0; i < container.getChildCount(); i++) {
                        // Every child is cast to DragZoomView, so the container must hold nothing
                        // else.
                        DragZoomView dzv = (DragZoomView) container.getChildAt(i);
                        RectF rectF = dzv.getFrameRect();

                        // Scales the box from container coordinates back to image pixels; the int
                        // cast truncates, so 10.9 becomes 10.
                        int l = (int) (rectF.left * ratio);
                        int t = (int) (rectF.top * ratio);
                        int w = (int) (rectF.width() * ratio);
                        int h = (int) (rectF.height() * ratio);

                        data.add(new int[]{l, t, w, h});
                    }
                    // With a null emitter the boxes are discarded, but the dialog still closes.
                    emitter.onNext(data);
                }
                dismiss();
            }
        });
    }

    public final void addDragZoomView() {
        // Each new box is a square one fifth of the screen width, e.g. 216x216 on a 1080-wide
        // screen, centred in the container.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth() / 5,
                ScreenUtils.getScreenWidth() / 5
        );
        lp.gravity = Gravity.CENTER;

        DragZoomView dragZoomView = new DragZoomView(context);
        container.addView(dragZoomView, lp);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
