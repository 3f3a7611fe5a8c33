/*
 * Paints a filled background whose top edge has rounded corners and a smooth notch dipping down at
 * the centre. onMeasure sizes the curves from the measured bounds, onDraw builds the path from
 * them, and setColor changes the shared paint and redraws.
 */
package com.oblatro.photopia.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BesselBgView extends View {
    /**
     * Shared by every draw; setColor is its only change after construction, and it starts black.
     */
    public Paint paint;
    public float curveInsetX; // 曲线 X 方向凸起
    public float curveHeight; // 曲线 Y 方向高度

    public BesselBgView(Context context) {
        super(context);
        initPaint(context);
    }

    public BesselBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public BesselBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawCurvedBackground(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must come first so getMeasuredWidth and getMeasuredHeight are set before
        // the curve sizes are derived from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置曲线凸起高度和偏移量
        curveInsetX = getMeasuredWidth() * 0.1f;  // 曲线 X 方向偏移为宽度的10%
        curveHeight = getMeasuredHeight() * 0.15f;  // 曲线高度为视图高度的15%
    }

    public void setColor(int color){
        paint.setColor(color);
        invalidate();
    }

    public final void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
    }
    /*
    设置了上方两个角的圆角为 curveHeight，并根据视图的宽度和高度来计算曲线的控制点
    曲线代码中设置了左右的内缩差
    及中间和左右大小的差
     */

    public final void drawCurvedBackground(Canvas canvas) {
        // The path runs clockwise from the left corner, so the notch is one outline with the rest
        // of the shape. With width 1000 and height 200 the notch starts at x 350 (getWidth() / 2
        // is integer division). The middle cubic joins (440,100) to (560,100) through controls at
        // y 180, so it bottoms out at y 160, which is 80% of the height.
        Path path = new Path();

        // 绘制左上角到右上角的曲线
        path.moveTo(0, curveHeight);  // 从顶角开始绘制
        // With curveHeight 30 the left corner runs from (0,30) to (30,0), bent around (4.5,4.5).
        path.quadTo(curveHeight * 0.15f, curveHeight *0.15f, curveHeight, 0);  // 左上角曲线

        // 绘制一个自然弯脖子样式的弧线（Bessel 曲线）
        path.lineTo(getWidth() / 2 - curveInsetX * 1.5f, 0);  // 连到中间凹口的起点
        // Bessel 曲线: 通过多个控制点创建弯曲效果
        // 使用立方 Bessel 曲线（cubicTo）创建更自然的效果
        path.cubicTo(
                getWidth() / 2 - curveInsetX * 1.0f, getHeight() * 0.0f,  // 控制点1
                getWidth() / 2 - curveInsetX * 0.75f, getHeight() * 0.2f,  // 控制点2
                getWidth() / 2 - curveInsetX * 0.6f, getHeight() * 0.5f  // 终点
        );

        // 再使用两个控制点创建对称的弯曲
        path.cubicTo(
                getWidth() / 2 - curveInsetX * 0.35f, getHeight() * 0.9f,  // 控制点3
                getWidth() / 2 + curveInsetX * 0.35f, getHeight() * 0.9f,  // 控制点4
                getWidth() / 2 + curveInsetX * 0.6f, getHeight() * 0.5f  // 终点
        );

        // 完成右侧的自然弯曲
        path.cubicTo(
                getWidth() / 2 + curveInsetX * 0.75f, getHeight() * 0.2f,  // 控制点5
                getWidth() / 2 + curveInsetX * 1.0f, getHeight() * 0.0f,  // 控制点6
                getWidth() / 2 + curveInsetX * 1.5f, 0  // 终点
        );

        // 绘制右上角的曲线
        path.lineTo(getWidth() - curveHeight, 0);  // 连接右上角
        // Mirrors the left corner across the width, ending at (width, curveHeight).
        path.quadTo(getWidth()- curveHeight * 0.15f, curveHeight * 0.15f, getWidth(), curveHeight);  // 右上角曲线

        // 绘制右下角到左下角
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());

        // 关闭路径，填充背景
        path.close();
        // The Paint keeps its default fill style, so the closed outline is filled.
        canvas.drawPath(path, paint);
    }



}
