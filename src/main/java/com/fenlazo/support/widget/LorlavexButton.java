/*
 * Gives a button a shape background built from styled attributes: a normal and a pressed
 * GradientDrawable held in one StateListDrawable. init reads the attributes once. Every onMeasure
 * reconfigures both drawables from the fields and sets the background, and the color setters
 * rebuild them at once. When a compound drawable position is set, onLayout measures drawable plus
 * text and shifts the padding, and onDraw translates the canvas so both sit centered together.
 */
package com.fenlazo.support.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.fenlazo.support.R;

import java.lang.reflect.Field;

/**
 * 一个带样式的Button
 */
public class LorlavexButton extends AppCompatButton {
    private String TAG = "LorlavexButton";

    public LorlavexButton(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Bit flags for mCornerPosition; each one rounds a single corner of the background.
     */
    private int TOP_LEFT = 0b1;
    private int TOP_RIGHT = 0b10;
    private int BOTTOM_RIGHT = 0b100;
    private int BOTTOM_LEFT = 0b1000;
    private int mShapeMode = 0;
    private int mFillColor = 0;
    private int mPressedColor = 0;
    private int mStrokeColor = 0;
    private int mStrokeWidth = 0;
    private int mCornerRadius = 0;
    /**
     * -1 gives every corner mCornerRadius; any other value is read as a mask of the corner flags
     * above.
     */
    private int mCornerPosition = 0;
    private boolean mActiveEnable = false;
    private int mStartColor = 0;
    private int mEndColor = 0;
    private int mOrientation = 0;
    /**
     * Index into getCompoundDrawables(): 0 left, 1 top, 2 right, 3 bottom. -1 turns off the joint
     * centering of drawable and text.
     */
    private int mDrawablePosition = -1;

    public int getmCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Only stored; the background picks it up the next time setLorlavexButtonDrawable runs, on
     * measure or through a color setter.
     */
    public void setmCornerRadius(int mCornerRadius) {
        this.mCornerRadius = mCornerRadius;
    }

    public int getmCornerPosition() {
        return mCornerPosition;
    }

    public void setmCornerPosition(int mCornerPosition) {
        this.mCornerPosition = mCornerPosition;
    }

    private GradientDrawable normalGradientDrawable = new GradientDrawable();// 默认
    private GradientDrawable pressedGradientDrawable = new GradientDrawable();// 点击效果
    private StateListDrawable stateListDrawable = new StateListDrawable();
    /**
     * Size of drawable, padding and text along the drawable's axis, measured in onLayout; onDraw
     * centers by it only while it is above zero.
     */
    private float contentWidth = 0;
    private float contentHeight = 0;

    public LorlavexButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public LorlavexButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LorlavexButton);
        mShapeMode = a.getInt(R.styleable.LorlavexButton_yb_shapeMode, 0);
        mFillColor = a.getColor(R.styleable.LorlavexButton_yb_fillColor, Color.WHITE);
        // The pressed color defaults to the fill color, so without this attribute pressing shows
        // no change.
        mPressedColor = a.getColor(R.styleable.LorlavexButton_yb_pressedColor, mFillColor);
        mStrokeColor = a.getColor(R.styleable.LorlavexButton_yb_strokeColor, Color.TRANSPARENT);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.LorlavexButton_yb_strokeWidth, 0);
        mCornerRadius = a.getDimensionPixelSize(R.styleable.LorlavexButton_yb_cornerRadius, 0);
        mCornerPosition = a.getInt(R.styleable.LorlavexButton_yb_cornerPosition, -1);
        mActiveEnable = a.getBoolean(R.styleable.LorlavexButton_yb_activeEnable, true);
        mDrawablePosition = a.getInt(R.styleable.LorlavexButton_yb_drawablePosition, -1);
        mStartColor = a.getColor(R.styleable.LorlavexButton_yb_startColor, Color.WHITE);
        mEndColor = a.getColor(R.styleable.LorlavexButton_yb_endColor, Color.WHITE);
        mOrientation = a.getColor(R.styleable.LorlavexButton_yb_orientation, 0);
        a.recycle();
        // The pressed entry must come first: StateListDrawable uses the first matching state set,
        // and the empty set matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedGradientDrawable);
        stateListDrawable.addState(new int[]{}, normalGradientDrawable);
    }

    private void setLorlavexButtonDrawable() {

        // Both gradient colors default to white, so the gradient is used only when at least one of
        // them was changed; otherwise the fill color is drawn solid.
        if (mStartColor == Color.WHITE && mEndColor == Color.WHITE) {
            normalGradientDrawable.setColor(mFillColor);
        } else {
            int [] colors = new int[2];
            colors[0] = mStartColor;
            colors[1] = mEndColor;
            normalGradientDrawable.setColors(colors);
            // Values other than 0 and 1 keep the drawable's current orientation.
            if (mOrientation == 0){
                normalGradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            }else if (mOrientation == 1){
                normalGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
        }

        // The pressed drawable is always a solid color, even when the normal one is a gradient.
        pressedGradientDrawable.setColor(mPressedColor);
        // Shape modes outside 0 to 3 leave the shape unchanged, which for a new GradientDrawable
        // is a rectangle.
        if (mShapeMode == 0) {
            normalGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            pressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);

        } else if (mShapeMode == 1) {
            normalGradientDrawable.setShape(GradientDrawable.OVAL);
            pressedGradientDrawable.setShape(GradientDrawable.OVAL);
        } else if (mShapeMode == 2) {
            normalGradientDrawable.setShape(GradientDrawable.LINE);
            pressedGradientDrawable.setShape(GradientDrawable.LINE);
        } else if (mShapeMode == 3) {
            normalGradientDrawable.setShape(GradientDrawable.RING);
            pressedGradientDrawable.setShape(GradientDrawable.RING);
        }
        if (mCornerPosition == -1) {
            normalGradientDrawable.setCornerRadius(mCornerRadius);
            pressedGradientDrawable.setCornerRadius(mCornerRadius);
        } else {
            normalGradientDrawable.setCornerRadii(getCornerRadiusByPosition());
            pressedGradientDrawable.setCornerRadii(getCornerRadiusByPosition());
        }
        // Color.TRANSPARENT is 0, so the default stroke color draws no stroke.
        if (mStrokeColor != 0) {
            normalGradientDrawable.setStroke(mStrokeWidth, mStrokeColor);
            pressedGradientDrawable.setStroke(mStrokeWidth, mStrokeColor);
        }

        setBackground(stateListDrawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setLorlavexButtonDrawable();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Horizontal example: width 300, drawable 24, padding 8 and text 100 give contentWidth 132
        // and right padding 168. Centered gravity then packs the content into the left 132 pixels,
        // and onDraw shifts it right by 84.
        if (mDrawablePosition > -1) {
            Drawable drawable = getCompoundDrawables()[mDrawablePosition];
            int drawablePadding = getCompoundDrawablePadding();
            if (mDrawablePosition == 0 || mDrawablePosition == 2) {
                int drawableWidth = drawable.getIntrinsicWidth();
                float textWidth = getPaint().measureText(getText().toString());
                contentWidth = drawableWidth + drawablePadding + textWidth;
                setPadding(0, 0, (int) (getWidth() - contentWidth), 0);
            } else if (mDrawablePosition == 1 || mDrawablePosition == 3) {
                int drawableHeight = drawable.getIntrinsicHeight();
                Paint.FontMetrics fm = getPaint().getFontMetrics();
                // Height of one line rounded up, then multiplied by the line count, plus the extra
                // spacing between lines.
                float textHeight = (float) Math.ceil(fm.descent - fm.ascent);
                textHeight = textHeight * getLineCount() + (getLineCount() - 1) * getLineSpacingExtra();
                contentHeight = drawableHeight + drawablePadding + textHeight;
                setPadding(0, 0, 0, (int) (getHeight() - contentHeight));
            }
        }
        setGravity(Gravity.CENTER);
        // Only ever turns clickability on; a false attribute leaves the view's own setting.
        if (mActiveEnable) {
            setClickable(true);
        }
        changeTintContextWrapperToActivity();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shifting by half the padding added in onLayout moves the packed drawable and text to the
        // middle of the view.
        if (contentWidth > 0 && (mDrawablePosition == 0 || mDrawablePosition == 2)) {
            canvas.translate((getWidth() - contentWidth) / 2, 0);
            super.onDraw(canvas);
        } else if (contentHeight > 0 && (mDrawablePosition == 1 || mDrawablePosition == 3)) {
            canvas.translate(0, (getHeight() - contentHeight) / 2);
            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Rebuilds the background at once instead of waiting for the next measure; passing white for
     * both returns to the solid fill color.
     */
    public void setStartColorAndEndColor(int startColor, int endColor) {
        try {
            mStartColor = startColor;
            mEndColor = endColor;
            setLorlavexButtonDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    public int getStartColor() {
        return this.mStartColor;
    }

    public int getEndColor() {
        return this.mEndColor;
    }

    public void setFillColor(int fillColor) {
        try {
            // The pressed color follows the fill color only while the two are equal, which keeps a
            // separately set pressed color.
            if (mFillColor == mPressedColor) mPressedColor = fillColor;
            mFillColor = fillColor;
            setLorlavexButtonDrawable();
        } catch (Exception e) {
        }
        invalidate();
    }

    private void changeTintContextWrapperToActivity() {
        // Below API 21, walks from the runtime class up through its superclasses to a declared
        // field named mContext and sets it to the hosting activity. A lookup failure moves on to
        // the next superclass, and the first success ends the walk.
        if (Build.VERSION.SDK_INT < 21) {
            Activity activity = getActivity();
            Class<?> clazz = this.getClass();
            while (clazz != null) {
                try {
                    Field tintContextField = clazz.getDeclaredField("mContext");
                    tintContextField.setAccessible(true);
                    tintContextField.set(this, activity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    clazz = clazz.getSuperclass();
                }
            }
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps the ContextWrapper chain until an Activity is found; returns null when the chain
        // ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private float[] getCornerRadiusByPosition() {
        // Eight values, an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. Example: mCornerPosition 0b101 with radius 8 yields
        // {8,8,0,0,8,8,0,0}.
        float[] cornerRadius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (containsFlag(mCornerPosition, TOP_LEFT)) {
            cornerRadius[0] = cornerRadius[1] = mCornerRadius;
        }
        if (containsFlag(mCornerPosition, TOP_RIGHT)) {
            cornerRadius[2] = cornerRadius[3] = mCornerRadius;
        }
        if (containsFlag(mCornerPosition, BOTTOM_RIGHT)) {
            cornerRadius[4] = cornerRadius[5] = mCornerRadius;
        }
        if (containsFlag(mCornerPosition, BOTTOM_LEFT)) {
            cornerRadius[6] = cornerRadius[7] = mCornerRadius;
        }
        return cornerRadius;
    }

    private boolean containsFlag(int flagSet, int flag) {
        // True when every bit of flag is already in flagSet: (0b101 | 0b1) equals 0b101, but
        // (0b101 | 0b10) gives 0b111.
        return (flagSet | flag) == flagSet;
    }

}
