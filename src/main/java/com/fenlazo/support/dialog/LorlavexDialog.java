/*
 * Builds and shows a confirmation dialog with a title, a message and either two buttons or one. A
 * Builder collects texts, flags and listeners, and create or show wraps it in the dialog. onCreate
 * inflates the layout and binds the views, and only then pushes the builder's values through the
 * public setters, because those setters write straight to the views. Clicks and long clicks go
 * back to the caller's listeners with a flag that is true for the positive button. In landscape
 * the window is centered and made half the screen wide.
 */
package com.fenlazo.support.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.fenlazo.support.R;
import com.fenlazo.support.utils.ScreenUtils;

/**
 * 自定义通用对话框
 *
 */
public class LorlavexDialog extends AppCompatDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvMsg;

    private Button btnNegative;
    private Button btnPositive;
    /**
     * Stays null when the public constructor is used; onCreate then applies nothing, and the
     * caller sets up the dialog through the setters after it has been created.
     */
    private Builder builder;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Read by onClick: when true, either button dismisses the dialog before the click listener
     * runs.
     */
    private boolean dismissWhenClick = true;
    /**
     * Read by onBackPressed: when false, the back key is swallowed and the dialog stays open.
     */
    private boolean dismissWhenBackClick = true;
    private OnLongClickListener onLongClickListener;
    /**
     * Both buttons share this handler; it maps the pressed view to the listener's flag and returns
     * the listener's result, so returning true consumes the long press.
     */
    private View.OnLongClickListener onViewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onLongClickListener != null) {
                // Only the positive button yields true; the negative button, or a null view,
                // yields false.
                boolean b = v == null ? false : (v.getId() == R.id.btnPositive);
                return onLongClickListener.onLongClick(LorlavexDialog.this, b);
            }
            // With no listener the long press is not consumed, so the view's normal handling
            // continues.
            return false;
        }
    };

    /**
     * 对话框点击事件的回调接口
     */
    public interface OnClickListener {
        /**
         * 当点击了某个按钮时被调用
         *
         * @param dialog 所操作的Dialog对象
         * @param flag   true表示点击了确定按钮，false表示点击了取消按钮
         */
        void onClick(DialogInterface dialog, boolean flag);
    }

    public interface OnLongClickListener {
        /**
         * 当长按了某个按钮时被调用
         *
         * @param dialog 所操作的Dialog对象
         * @param flag   true表示长按了确定按钮，false表示长按了取消按钮
         */
        boolean onLongClick(DialogInterface dialog, boolean flag);
    }

    /**
     * Holds the dialog's settings until create or show and touches no views, so its setters can
     * run before the dialog exists.
     */
    public static class Builder {
        private Context context;
        private Resources resources;
        private String title;
        /**
         * Message and button texts start empty; the dialog's String button setters skip empty
         * texts, so the layout's own labels stay unless replaced.
         */
        private String message = "";
        private String positiveButton = "";
        private String negativeButton = "";
        /**
         * Whichever of setButtonText or setSingleButtonText is called last decides the layout,
         * because each one overwrites this flag.
         */
        private boolean isSingleButton = false;
        private boolean canceledOnTouchOutside = true;
        private OnClickListener onClickListener;
        private OnLongClickListener onLongClickListener;
        private boolean dismissWhenClick = true;
        private boolean dismissWhenBackClick = true;

        public Builder(Context context) {
            this.context = context;
            // Resources are taken once here so the int overloads can turn string ids into text at
            // once.
            resources = context.getResources();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = resources.getString(title);
            return this;
        }

        public Builder setDismissWhenClick(boolean dismissWhenClick) {
            this.dismissWhenClick = dismissWhenClick;
            return this;
        }

        public Builder setDismissWhenBackClick(boolean dismissWhenBackClick) {
            this.dismissWhenBackClick = dismissWhenBackClick;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = resources.getString(message);
            return this;
        }

        public Builder setButtonText(String positiveButton, String negativeButton) {
            this.isSingleButton = false;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder setButtonText(int positiveButton, int negativeButton) {
            this.isSingleButton = false;
            this.positiveButton = resources.getString(positiveButton);
            this.negativeButton = resources.getString(negativeButton);
            return this;
        }

        public Builder setSingleButtonText(String positiveButton) {
            this.isSingleButton = true;
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder setSingleButtonText(int positiveButton) {
            this.isSingleButton = true;
            this.positiveButton = resources.getString(positiveButton);
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setOnLongClickListener(OnLongClickListener onLongClickListener) {
            this.onLongClickListener = onLongClickListener;
            return this;
        }

        /**
         * Returns the dialog without showing it; the builder's values are applied later, in
         * onCreate.
         */
        public LorlavexDialog create() {
            return new LorlavexDialog(this);
        }

        /**
         * Builds and shows in one step; show triggers onCreate, which applies the collected
         * settings.
         */
        public LorlavexDialog show() {
            LorlavexDialog commonDialog = new LorlavexDialog(this);
            commonDialog.show();
            return commonDialog;
        }
    }

    public LorlavexDialog(Context context) {
        super(context, R.style.Support_Dialog);
        this.context = context;
    }

    /**
     * Copies the click listener before onCreate runs; onCreate sets it again from the builder.
     */
    private LorlavexDialog(Builder builder) {
        this(builder.context);
        this.builder = builder;
        this.onClickListener = builder.onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this inflation, so every view setter below and in the public
        // API depends on it having run.
        setContentView(R.layout.support_dialog_lorlavex);

        tvTitle = findViewById(R.id.tvTitle);// 标题
        tvMsg = findViewById(R.id.tvMsg);// 信息
        btnNegative = findViewById(R.id.btnNegative);// 取消按钮
        btnPositive = findViewById(R.id.btnPositive);// 确定按钮

        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
        // Both buttons share one long-click handler, which tells them apart by view id.
        btnPositive.setOnLongClickListener(onViewLongClickListener);
        btnNegative.setOnLongClickListener(onViewLongClickListener);

        btnPositive.setOnClickListener(this);
        // Builder values go through the same public setters a caller would use, applied here after
        // the views are bound.
        if (builder != null) {
            setTitle(builder.title);
            setMessage(builder.message);
            // In single-button mode the negative text is ignored and that button is hidden.
            if (builder.isSingleButton) {
                setSingleButtonText(builder.positiveButton);
            } else {
                setButtonText(builder.positiveButton, builder.negativeButton);
            }
            setDismissWhenBackClick(builder.dismissWhenBackClick);
            setDismissWhenClick(builder.dismissWhenClick);
            setOnClickListener(builder.onClickListener);
            setOnLongClickListener(builder.onLongClickListener);
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }
        // In landscape the window is centered and set to half the screen width; for example, a
        // screen 1920 pixels wide gives a 960-pixel dialog, and the cast drops any fraction.
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {// 横屏状态(屏幕横向显示)
            Window dw = getWindow();
            WindowManager.LayoutParams lp = dw.getAttributes();
            dw.setGravity(Gravity.CENTER);// 设置dialog显示的位置在窗口的中心
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.5);// 窗体的宽度
            dw.setAttributes(lp);
        }
    }

    /**
     * Converts density-independent pixels to pixels using the display metrics; for example, 10dp
     * at density 2.0 gives 20.0.
     */
    private float dp2px(Float dp) {
        return TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Writes into the layout's title view instead of the window title; a null or empty title
     * leaves the existing text in place. It needs tvTitle, so it works only after onCreate.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    /**
     * 设置点击按钮后，dialog是否关闭， 默认true dismiss
     */
    public void setDismissWhenClick(boolean dismiss) {
        dismissWhenClick = dismiss;
    }

    /**
     * 设置BackPressed 是否 dismiss,默认值：true
     */
    public void setDismissWhenBackClick(boolean dismiss) {
        dismissWhenBackClick = dismiss;
    }

    /**
     * Takes a string resource id; like the other setters, it needs the views bound in onCreate.
     */
    @Override
    public void setTitle(int titleId) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(titleId);
    }

    public void setMessage(String msg) {
        tvMsg.setText(msg);
    }

    public void setMessage(int msgId) {
        tvMsg.setText(msgId);
    }

    /**
     * Shows both buttons; an empty or null text keeps the button's current label, and the positive
     * button gets the two-button background.
     */
    public void setButtonText(String positiveText, String negativeText) {
        btnNegative.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(positiveText))
            btnPositive.setText(positiveText);
        if (!TextUtils.isEmpty(negativeText))
            btnNegative.setText(negativeText);
        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_positive);
    }

    /**
     * Both ids are applied without checks, so each must be a valid string resource.
     */
    public void setButtonText(int positiveText, int negativeText) {
        btnNegative.setVisibility(View.VISIBLE);
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);
        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_positive);
    }

    /**
     * GONE hides the negative button so it takes no space, and the positive button gets the
     * single-button background.
     */
    public void setSingleButtonText(String text) {
        btnNegative.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(text))
            btnPositive.setText(text);
        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_single);
    }

    public void setSingleButtonText(int text) {
        btnNegative.setVisibility(View.GONE);
        btnPositive.setText(text);
        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_single);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the callback read by the shared long-click handler; passing null lets long presses
     * fall through.
     */
    public void setOnLongClickListener(OnLongClickListener onViewLongClickListener) {
        this.onLongClickListener = onViewLongClickListener;
    }

    /**
     * Both buttons route here; the view id decides the flag, true for positive and false for
     * negative.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPositive) {
            // Dismissal comes before the callback, so when dismissWhenClick is true the listener
            // gets a dialog that is already dismissed.
            if (dismissWhenClick)
                dismiss();
            if (onClickListener != null)
                onClickListener.onClick(LorlavexDialog.this, true);
        } else if (id == R.id.btnNegative) {
            if (dismissWhenClick)
                dismiss();
            if (onClickListener != null)
                onClickListener.onClick(LorlavexDialog.this, false);
        }
    }

    /**
     * Skipping super when dismissWhenBackClick is false keeps the dialog open on the back key.
     */
    @Override
    public void onBackPressed() {
        if (dismissWhenBackClick)
            super.onBackPressed();
    }
}
