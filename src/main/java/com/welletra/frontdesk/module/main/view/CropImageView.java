package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.welletra.frontdesk.module.main.entity.CropEntity;

/**
 * 截图区域编辑：显示摄像头图片，在上面画出识别区域，拖动框内移动区域，拖动边或角改变大小。
 * The crop is kept in image pixels, so it may arrive before or after the image (PredictGoodsDialog
 * loads both at once). Without a crop the whole image is the crop.
 */
public class CropImageView extends ImageView {

    /** 不能把区域缩到比这更小（图片像素） */
    private static final float MIN_SIZE = 20;

    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    /** 区域，图片像素坐标；null 表示还没有设置 */
    private RectF mCrop;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    /** 手指离边多近算拖边（屏幕像素） */
    private final float mTouchSlop;

    private int mDragMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = 16 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.GREEN);
        mShadePaint.setColor(0x80000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (mCrop != null) {
            clampToImage(mCrop);
        }
        invalidate();
    }

    /**
     * Shows the saved crop. A null entity leaves the current one.
     */
    public void setCropDrawable(CropEntity entity) {
        if (entity == null) {
            return;
        }
        mCrop = new RectF(entity.x, entity.y, entity.x + entity.width, entity.y + entity.height);
        clampToImage(mCrop);
        invalidate();
    }

    /**
     * The crop as edited, in whole image pixels. Without a saved crop it is the whole image; with
     * neither crop nor image there is nothing to return (null).
     */
    public CropEntity getCrop() {
        RectF rect = mCrop;
        if (rect == null) {
            rect = getImageBounds();
            if (rect == null) {
                return null;
            }
        }
        CropEntity entity = new CropEntity();
        entity.x = Math.round(rect.left);
        entity.y = Math.round(rect.top);
        entity.width = Math.round(rect.width());
        entity.height = Math.round(rect.height());
        return entity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = getImageBounds();
        if (image == null) {
            return;
        }
        RectF frame = toView(mCrop != null ? mCrop : image);
        RectF shown = toView(image);
        // Darkens the image outside the crop, then frames the crop.
        canvas.drawRect(shown.left, shown.top, shown.right, frame.top, mShadePaint);
        canvas.drawRect(shown.left, frame.bottom, shown.right, shown.bottom, mShadePaint);
        canvas.drawRect(shown.left, frame.top, frame.left, frame.bottom, mShadePaint);
        canvas.drawRect(frame.right, frame.top, shown.right, frame.bottom, mShadePaint);
        canvas.drawRect(frame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF image = getImageBounds();
        if (image == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mCrop == null) {
                    mCrop = new RectF(image);
                }
                mDragMode = hitTest(toView(mCrop), event.getX(), event.getY());
                mLastX = event.getX();
                mLastY = event.getY();
                if (mDragMode != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mDragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == NONE) {
                    return false;
                }
                float[] delta = toImageDelta(event.getX() - mLastX, event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                drag(mCrop, mDragMode, delta[0], delta[1], image);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragMode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Which edges a touch at (x, y) in view pixels grabs: edges within the slop (a corner grabs
     * two), else MOVE inside the frame, else NONE.
     */
    private int hitTest(RectF frame, float x, float y) {
        if (x < frame.left - mTouchSlop || x > frame.right + mTouchSlop
                || y < frame.top - mTouchSlop || y > frame.bottom + mTouchSlop) {
            return NONE;
        }
        int mode = NONE;
        if (Math.abs(x - frame.left) <= mTouchSlop) {
            mode |= LEFT;
        } else if (Math.abs(x - frame.right) <= mTouchSlop) {
            mode |= RIGHT;
        }
        if (Math.abs(y - frame.top) <= mTouchSlop) {
            mode |= TOP;
        } else if (Math.abs(y - frame.bottom) <= mTouchSlop) {
            mode |= BOTTOM;
        }
        return mode == NONE ? MOVE : mode;
    }

    /**
     * Moves the whole crop or the grabbed edges by (dx, dy) image pixels, keeping it inside the
     * image and at least MIN_SIZE wide and high.
     */
    static void drag(RectF crop, int mode, float dx, float dy, RectF image) {
        if (mode == MOVE) {
            dx = Math.max(image.left - crop.left, Math.min(image.right - crop.right, dx));
            dy = Math.max(image.top - crop.top, Math.min(image.bottom - crop.bottom, dy));
            crop.offset(dx, dy);
            return;
        }
        if ((mode & LEFT) != 0) {
            crop.left = Math.max(image.left, Math.min(crop.right - MIN_SIZE, crop.left + dx));
        }
        if ((mode & RIGHT) != 0) {
            crop.right = Math.min(image.right, Math.max(crop.left + MIN_SIZE, crop.right + dx));
        }
        if ((mode & TOP) != 0) {
            crop.top = Math.max(image.top, Math.min(crop.bottom - MIN_SIZE, crop.top + dy));
        }
        if ((mode & BOTTOM) != 0) {
            crop.bottom = Math.min(image.bottom, Math.max(crop.top + MIN_SIZE, crop.bottom + dy));
        }
    }

    /** The image's own size as a rectangle at (0, 0), or null while there is no image. */
    private RectF getImageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        return new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    private void clampToImage(RectF crop) {
        RectF image = getImageBounds();
        if (image != null && !crop.intersect(image)) {
            // A saved crop wholly outside this image falls back to the whole image.
            crop.set(image);
        }
    }

    /** Image pixels to view pixels, as the image is drawn (image matrix plus padding). */
    private RectF toView(RectF rect) {
        RectF out = new RectF();
        getImageMatrix().mapRect(out, rect);
        out.offset(getPaddingLeft(), getPaddingTop());
        return out;
    }

    /** A finger movement in view pixels as a movement in image pixels. */
    private float[] toImageDelta(float dx, float dy) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] vector = {dx, dy};
        inverse.mapVectors(vector);
        return vector;
    }
}
