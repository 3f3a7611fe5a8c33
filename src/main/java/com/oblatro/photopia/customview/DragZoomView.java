/*
 * A movable, resizable frame view that lays itself out inside its parent. Dragging one of four
 * edge handles moves that edge, dragging the middle moves the whole frame, and tapping the middle
 * shows or hides the handle images. On ACTION_DOWN, onTouch copies the layout edges and the raw
 * pointer position and classifies the touch with hitTest against the rectangles built in the last
 * onDraw. handleMove then applies raw-coordinate deltas to the stored edges and calls layout
 * directly. The parent size cached in onMeasure bounds the right and bottom edges, and each edge
 * may sit up to handleSize outside the parent.
 */
package com.oblatro.photopia.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.DrawableLoader;
import com.oblatro.photopia.R;
import com.oblatro.photopia.ScreenUtils;

/**
 * 可拖动， 放大的View. 可以获取该View对应的矩形， 有四个按钮，
 * 可以左右上下拉伸， 拖动中间区域移动本View， 点击中间区域切换按钮的显示
 */

public class DragZoomView extends View implements View.OnTouchListener {

  /**
   * The mode stays INIT until the first ACTION_MOVE, so an ACTION_UP that still sees INIT counts
   * as a tap.
   */
  private static final int TOUCH_MODE_INIT = 0; //初始化
  private static final int TOUCH_MODE_UP = 1; //类似up
  private static final int TOUCH_MODE_MOVE = 2; //类似move

  /**
   * These codes are returned by hitTest and held in dragRegion for the whole gesture; REGION_NONE
   * makes moves do nothing.
   */
  private static final int REGION_NONE = 0x00;
  private static final int REGION_LEFT_BTN = 0x01;
  private static final int REGION_TOP_BTN = 0x02;
  private static final int REGION_RIGHT_BTN = 0x03;
  private static final int REGION_BOTTOM_BTN = 0x04;
  private static final int REGION_MID = 0x05;  //中间的区域

  public RectF boundsRect;
  public RectF leftHandleRect;
  public RectF topHandleRect;
  public RectF rightHandleRect;
  public RectF bottomHandleRect;

  public BitmapDrawable leftHandle;
  public BitmapDrawable rightHandle;
  public BitmapDrawable bottomHandle;
  public BitmapDrawable topHandle;

  public int handleSize;
  public int handleHalfSize;
  /**
   * Opposite edges are kept at least 2 * handleSize + minGap apart.
   */
  public int minGap;  //left, right, bottom, top的最小间隔

  public Paint borderPaint;
  public Paint bitmapPaint;

  public Point lastPoint; //上一次触摸的point
  /**
   * These copy the view's layout bounds in parent coordinates on down, and the drag methods then
   * update them and pass them to layout.
   */
  public int left, right, top, bottom; //四条边的位置
  public int touchMode;
  public boolean handlesVisible = true; //点击中间区域时切换
  public int dragRegion;

  public int parentWidth; //父容器的宽， 高
  public int parentHeight;

  public DragZoomView(Context context) {
    this(context, null);
  }

  public DragZoomView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DragZoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public RectF getFrameRect() {
    return new RectF(getLeft(), getTop(), getRight(), getBottom());
  }

  @SuppressLint("DrawAllocation")
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    setBackgroundColor(Color.TRANSPARENT);

    float midXCoord = getWidth() * 0.5f;
    float midYCoord = getHeight() * 0.5f;

    //画边线， 需稍微画的小一点, 动态计算中间的区域, 用于判断拖动
    boundsRect = new RectF(handleSize, handleSize, getWidth() - handleSize,
        getHeight() - handleSize);
    canvas.drawRect(boundsRect.left, boundsRect.top, boundsRect.right, boundsRect.bottom,
        borderPaint);

    //动态计算按钮的位置
    leftHandleRect =
        new RectF(0, midYCoord - handleHalfSize, handleSize,
            midYCoord + handleHalfSize);
    topHandleRect =
        new RectF(midXCoord - handleHalfSize, 0, midXCoord + handleHalfSize,
            handleSize);
    rightHandleRect = new RectF(getWidth() - handleSize, midYCoord - handleHalfSize,
        getWidth(), midYCoord + handleHalfSize);
    bottomHandleRect = new RectF(midXCoord - handleHalfSize, getHeight() - handleSize,
        midXCoord + handleHalfSize, getHeight());

    //画按钮的图形
    if (!handlesVisible) {
      return;
    }

    // The source rect covers the whole bitmap at its intrinsic size, and it is scaled into the
    // handle rect.
    canvas.drawBitmap(leftHandle.getBitmap(),
        new Rect(0, 0, leftHandle.getIntrinsicWidth(), leftHandle.getIntrinsicHeight()),
        leftHandleRect, bitmapPaint);
    canvas.drawBitmap(topHandle.getBitmap(),
        new Rect(0, 0, topHandle.getIntrinsicWidth(), topHandle.getIntrinsicHeight()),
        topHandleRect, bitmapPaint);
    canvas.drawBitmap(rightHandle.getBitmap(),
        new Rect(0, 0, rightHandle.getIntrinsicWidth(), rightHandle.getIntrinsicHeight()),
        rightHandleRect, bitmapPaint);
    canvas.drawBitmap(bottomHandle.getBitmap(),
        new Rect(0, 0, bottomHandle.getIntrinsicWidth(), bottomHandle.getIntrinsicHeight()),
        bottomHandleRect, bitmapPaint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The parent's current size is read here; it stays 0 until the parent has been laid out.
    ViewGroup viewGroup = (ViewGroup) getParent();
    if (viewGroup != null) {
      parentWidth = viewGroup.getWidth();
      parentHeight = viewGroup.getHeight();
    }

    setMeasuredDimension(measureSize(widthMeasureSpec, true),
        measureSize(heightMeasureSpec, false));
  }

  @Override
  public boolean onTouch(View v, MotionEvent ev) {
    // Raw screen coordinates are used for the deltas because the view moves under the finger and
    // local coordinates would shift with it. hitTest takes local coordinates because its rects are
    // in view space.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {  //按下时记录初始位置
      touchMode = TOUCH_MODE_INIT;
      left = v.getLeft();
      top = v.getTop();
      right = v.getRight();
      bottom = v.getBottom();
      lastPoint = new Point((int) ev.getRawX(), (int) ev.getRawY());

      //计算按到了什么区域
      dragRegion = hitTest(new Point((int) ev.getX(), (int) ev.getY()));
    }

    // Every action reaches handleMove, and ACTION_DOWN falls through to its default case.
    handleMove(v, ev);
    invalidate();

    return false;
  }

  public final void handleMove(View v, MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_MOVE:
        touchMode = TOUCH_MODE_MOVE;
        if (dragRegion == REGION_NONE) {
          return;
        }
        switch (dragRegion) {
          case REGION_LEFT_BTN:
            dragLeft(v, (int) ev.getRawX() - lastPoint.x);
            break;
          case REGION_TOP_BTN:
            dragTop(v, (int) ev.getRawY() - lastPoint.y);
            break;
          case REGION_RIGHT_BTN:
            dragRight(v, (int) ev.getRawX() - lastPoint.x);
            break;
          case REGION_BOTTOM_BTN:
            dragBottom(v, (int) ev.getRawY() - lastPoint.y);
            break;
          case REGION_MID:
            moveFrame(v, (int) ev.getRawX() - lastPoint.x,
                (int) ev.getRawY() - lastPoint.y);
            break;
        }
        // Resetting the reference after each move makes every offset a per-event delta.
        lastPoint = new Point((int) ev.getRawX(), (int) ev.getRawY());
        break;
      case MotionEvent.ACTION_UP:
        // A tap is an up with no move in between that started in the middle region.
        if (touchMode == TOUCH_MODE_INIT && dragRegion == REGION_MID) {
          handlesVisible = !handlesVisible;
        }
        dragRegion = REGION_NONE;
        touchMode = TOUCH_MODE_UP;
        break;
      default:
        break;
    }
  }

  /**
   * Example: with right 200, handleSize 24 and minGap 20, left is clamped to the range -24 to 132.
   */
  public final void dragLeft(View v, int offset) {
    left += offset;
    if (left < -handleSize) {
      left = -handleSize;
    }
    if (left > right - handleSize * 2 - minGap) {
      left = right - handleSize * 2 - minGap;
    }
    v.layout(left, top, right, bottom);
  }

  public final void dragTop(View v, int offset) {
    top += offset;
    if (top < -handleSize) {
      top = -handleSize;
    }
    if (top > bottom - handleSize * 2 - minGap) {
      top = bottom - handleSize * 2 - minGap;
    }
    v.layout(left, top, right, bottom);
  }

  public final void dragRight(View v, int offset) {
    right += offset;
    if (right < left + handleSize * 2 + minGap) {
      right = left + handleSize * 2 + minGap;
    }
    // The right edge may extend handleSize past the parent, which keeps the frame line itself
    // inside the parent.
    if (right > parentWidth + handleSize) {
      right = parentWidth + handleSize;
    }
    v.layout(left, top, right, bottom);
  }

  public final void dragBottom(View v, int offset) {
    bottom += offset;
    if (bottom < top + handleSize * 2 + minGap) {
      bottom = top + handleSize * 2 + minGap;
    }
    if (bottom > parentHeight + handleSize) {
      bottom = parentHeight + handleSize;
    }
    v.layout(left, top, right, bottom);
  }

  /**
   * All four edges shift by the same clamped offsets, so the frame keeps its size; for example,
   * left -10 with offsetX -30 and handleSize 24 gives offsetX -14.
   */
  public final void moveFrame(View v, int offsetX, int offsetY) {
    // Each step is cut short at the limit, so the edges stop where the drag handles do.
    if (offsetX < 0 && left + offsetX < -handleSize) {
      offsetX = Math.min(0, -handleSize - left);
    }

    if (offsetY < 0 && top + offsetY < -handleSize) {
      offsetY = Math.min(0, -handleSize - top);
    }

    if (offsetX > 0 && right + offsetX > parentWidth + handleSize) {
      offsetX = Math.max(0, parentWidth + handleSize - right);
    }

    if (offsetY > 0 && bottom + offsetY > parentHeight + handleSize) {
      offsetY = Math.max(0, parentHeight + handleSize - bottom);
    }

    left += offsetX;
    top += offsetY;

    right += offsetX;
    bottom += offsetY;

    v.layout(left, top, right, bottom);
  }

  /**
   * The handles are tested before the middle, so they take priority, and touches in the corner
   * squares outside every rect return REGION_NONE.
   */
  public int hitTest(Point touchPoint) {
    if (leftHandleRect.contains(touchPoint.x, touchPoint.y)) {
      return REGION_LEFT_BTN;
    } else if (topHandleRect.contains(touchPoint.x, touchPoint.y)) {
      return REGION_TOP_BTN;
    } else if (rightHandleRect.contains(touchPoint.x, touchPoint.y)) {
      return REGION_RIGHT_BTN;
    } else if (bottomHandleRect.contains(touchPoint.x, touchPoint.y)) {
      return REGION_BOTTOM_BTN;
    } else if (boundsRect.contains(touchPoint.x, touchPoint.y)) {
      return REGION_MID;
    } else {
      return REGION_NONE;
    }
  }

  /**
   * Without an exact size, the width defaults to 120dp and the height to 160dp, and an AT_MOST
   * limit is not applied.
   */
  public final int measureSize(int measureSpec, boolean isWidth) {
    int specSize = MeasureSpec.getSize(measureSpec);
    int specMode = MeasureSpec.getMode(measureSpec);

    int resultSize = 0;
    switch (specMode) {
      case MeasureSpec.EXACTLY:
        resultSize = specSize;
        break;
      case MeasureSpec.UNSPECIFIED:
      case MeasureSpec.AT_MOST:
        resultSize = DimenUtils.dp(isWidth ? 120f : 160f);
        break;
    }
    return resultSize;
  }

  public final void init(Context context) {
    borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(DimenUtils.dp(1f));
    borderPaint.setColor(Color.BLACK);

    bitmapPaint = new Paint();
    bitmapPaint.setStyle(Paint.Style.FILL);
    bitmapPaint.setAntiAlias(true);

    //加载图形
    leftHandle = DrawableLoader.loadDrawable(context, R.drawable.details_btn_left_slide);
    topHandle = DrawableLoader.loadDrawable(context, R.drawable.details_btn_top_slide);
    rightHandle = DrawableLoader.loadDrawable(context, R.drawable.details_btn_right_slide);
    bottomHandle = DrawableLoader.loadDrawable(context, R.drawable.details_btn_bottom_slide);

    // The handle size is a thirtieth of the screen width in pixels, not a dp value.
    handleSize = ScreenUtils.getScreenWidth() / 30;
    handleHalfSize = handleSize / 2;

    minGap = DimenUtils.dp(10f);

    // As a clickable view, it keeps receiving the rest of the gesture after the listener returns
    // false on down.
    setClickable(true);
    setOnTouchListener(this);
  }
}
