/*
 * Shows a centered confirmation dialog with a title, a message and one or two text buttons, and
 * reports which button was clicked or long-clicked as a positive or negative flag. Settings can be
 * given through the dialog's setters or collected in the nested Builder. The constructor copies
 * only the listeners and dismiss flags from a builder; onCreate inflates the layout, finds the
 * four views and then pushes the remaining builder values into them. Because the views are looked
 * up only in onCreate, the view setters work only after the dialog has been created. show can hide
 * the system bars around the platform show call, and onCreate sizes the window by orientation.
 */
package com.fenlazo.support.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.fenlazo.support.R;
import com.fenlazo.support.utils.AppUtils;
import com.fenlazo.support.utils.ScreenUtils;

/**
 * 通用dialog，带两个按钮
 */

public class CommonDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Checked in onClick: when true, either button dismisses the dialog before the listener is
     * notified.
     */
    private boolean dismissWhenClick = true;
    /**
     * When false, onBackPressed ignores the back key entirely, so the dialog cannot be closed that
     * way.
     */
    private boolean dismissWhenBackClick = true;

    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNegative;
    private TextView btnPositive;

    /**
     * Holds the last text passed to setMessage, so a message set before onCreate, while tvMsg does
     * not yet exist, is applied once the views are found.
     */
    private CharSequence message;
    /**
     * Null when the dialog was built directly from a Context, in which case onCreate uses the
     * stock layout and applies no builder values.
     */
    private Builder builder;

    private Context context;
    /**
     * Default button text colors; onCreate replaces them only with non-null builder colors and
     * then applies them to the buttons.
     */
    private Integer mNegativeColor = Color.parseColor("#000000");
    private Integer mPositiveColor = Color.parseColor("#FFFFFF");
    //判断当前的设备是否需要隐藏底部的虚拟导航键
    private boolean isNeedHideNavigation = false;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    /**
     * Passed to setSystemUiVisibility in show, so each set bit is read as a View system-UI flag;
     * the value is 2 + 4 + 256 + 512 + 1024 + 4096 = 5894.
     */
    public static int UI_FLAGS = 1 << 1 | 1 << 2 | 1 << 8 | 1 << 9 | 1 << 10 | 1 << 12;
    /**
     * Both buttons share this listener. It reports true only for btnPositive, so a null view or
     * any other id counts as negative, and returning false when no listener is set leaves the long
     * press unconsumed.
     */
    private View.OnLongClickListener onViewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onLongClickListener != null) {
                boolean isPositive = false;
                if (v != null) {
                    if (v.getId() == R.id.btnPositive) {
                        isPositive = true;
                    }
                }
                return onLongClickListener.onLongClick(CommonDialog.this, isPositive);
            }
            return false;
        }
    };

    public CommonDialog(Context context) {
        this(context, R.style.Support_Dialog);
    }

    protected CommonDialog(Builder builder) {
        this(builder,R.style.Support_Dialog);
    }

    /**
     * Only the listeners and dismiss flags are copied here. The other builder fields are applied
     * in onCreate, because the views do not exist until then. The builder stays referenced, so
     * changes made to those other fields before the dialog is first created still take effect.
     */
    public CommonDialog(Builder builder, int style) {
        this(builder.context);
        this.builder = builder;
        this.onClickListener = builder.onClickListener;
        this.onLongClickListener = builder.onLongClickListener;
        this.dismissWhenClick = builder.dismissWhenClick;
        this.dismissWhenBackClick = builder.dismissWhenBackClick;
    }

    public CommonDialog(Context context,int style) {
        super(context,style);
        this.context = context;
        // Navigation hiding is turned on when the running app has one fixed package name, or
        // otherwise when the context is in landscape at construction time. The flag is set only
        // here, so a later rotation does not change the decision.
        isNeedHideNavigation = TextUtils.equals("com.efit.sport.pad", AppUtils.appContext.getPackageName());
        if (!isNeedHideNavigation) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isNeedHideNavigation = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A builder whose customId is 0 (the default) gets the stock layout. A custom layout must
        // still contain tvTitle, tvMsg, btnNegative and btnPositive, because the code below uses
        // them without null checks.
        if(builder==null||builder.customId==0){
            setContentView(R.layout.support_dialog_common);
        } else {
            setContentView(builder.customId);
        }
        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        this.tvMsg = (TextView) findViewById(R.id.tvMsg);
        this.btnNegative = (TextView) findViewById(R.id.btnNegative);
        this.btnPositive = (TextView) findViewById(R.id.btnPositive);

        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
        btnPositive.setOnLongClickListener(onViewLongClickListener);
        btnNegative.setOnLongClickListener(onViewLongClickListener);

        btnPositive.setOnClickListener(this);
        // Builder values are applied only here, after the views exist. this.message takes priority
        // over the builder's message because it holds text set through setMessage on the dialog
        // before creation.
        if (builder != null) {
            setTitle(builder.title);
            if (this.message == null) {
                setMessage(builder.message);
            } else {
                setMessage(this.message);
            }

            // One button hides btnNegative and uses the single-button background; two buttons show
            // both and use the paired background.
            if (builder.isSingleButton) {
                setSingleButtonText(builder.positiveButton);
            } else {
                setButtonText(builder.positiveButton, builder.negativeButton);
            }
            setMessageGravity(builder.messageGravity);
            if (onClickListener == null) {
                setOnClickListener(builder.onClickListener);
            }
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            if (builder.mNegativeColor != null) {
                mNegativeColor = builder.mNegativeColor;
            }
            if (builder.mPositiveColor != null) {
                mPositiveColor = builder.mPositiveColor;
            }
        } else {
            if (this.message != null) {
                setMessage(this.message);
            }
        }
        // The colors are set after the builder step so that builder overrides take effect; without
        // a builder the field defaults are used.
        btnNegative.setTextColor(mNegativeColor);
        btnPositive.setTextColor(mPositiveColor);

        final Resources resources = context.getResources();
        final int screenOrientation = resources.getConfiguration().orientation;
        // Landscape uses a fixed dimension for the width, while portrait uses 74.4% of the screen
        // width. For example, a 1080 px wide screen gives (int) 803.52 = 803 px. The window is
        // centered in both cases.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            attributes.width = resources.getDimensionPixelOffset(R.dimen.dp_279);
            window.setAttributes(attributes);
        } else {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            attributes.width = (int) ((double) (ScreenUtils.getScreenWidth(context)) * 0.744);
            window.setAttributes(attributes);
        }
    }

    private float dp2px(Float dp) {
        //  TypedValue类中常见的单位换算值
        //  COMPLEX_UNIT_DIP : dp的值
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title hides the title view instead of leaving a blank line, which is
        // what the Builder's default null title leads to.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    public void setDismissWhenClick(boolean value) {
        dismissWhenClick = value;
    }

    public void setDismissWhenBackClick(boolean value) {
        dismissWhenBackClick = value;
    }


    @Override
    public void setTitle(int resId) {
        // Unlike the CharSequence overload, the resource-id form always shows the title view.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(resId);
    }

    public void setMessage(CharSequence presentNotice) {
        this.message = presentNotice;
        // The text is stored before the view is touched, and the failure from a tvMsg not yet
        // found is swallowed. A call made before onCreate therefore still takes effect when
        // onCreate reapplies message.
        try{
            tvMsg.setText(presentNotice);
        }catch (Exception e){}
    }

    /**
     * Only usable after onCreate, and unlike the CharSequence form it does not record the text in
     * message.
     */
    public void setMessage(int resId) {
        tvMsg.setText(resId);
    }

    public void setButtonText(String positiveButtonText, String negativeButtonText) {
        // Making btnNegative visible undoes an earlier setSingleButtonText. A null or empty label
        // keeps the button's current text, so the Builder's empty defaults leave the layout's own
        // labels.
        btnNegative.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(positiveButtonText)) {
            btnPositive.setText(positiveButtonText);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            btnNegative.setText(negativeButtonText);
        }
        // The positive button gets the paired background whichever labels were given.
        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_positive_v493);
    }


    public void setButtonText(int positiveButtonText, int negativeButtonText) {
        btnNegative.setVisibility(View.VISIBLE);
        btnPositive.setText(positiveButtonText);
        btnNegative.setText(negativeButtonText);

        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_positive_v493);
    }

    public void setMessageGravity(int gravity) {
        tvMsg.setGravity(gravity);
    }

    public void setSingleButtonText(String singleButtonText) {
        // Hiding btnNegative turns the dialog into a single-button one, with the label and the
        // single-button background on the positive button.
        btnNegative.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(singleButtonText)) {
            btnPositive.setText(singleButtonText);
        }
        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_single_v493);
    }

    public void setSingleButtonText(int singleButtonTextRes) {
        btnNegative.setVisibility(View.GONE);
        btnPositive.setText(singleButtonTextRes);
        btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_single_v493);
    }

    public void setOnClickListener(OnClickListener onClicklistener) {
        this.onClickListener = onClicklistener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPositive) {
            // Dismissing before the callback means the listener receives an already dismissed
            // dialog; clicks from views with other ids do nothing.
            if (dismissWhenClick) {
                this.dismiss();
            }

            if (onClickListener != null) {
                onClickListener.onClick(this, true);
            }
        } else if (id == R.id.btnNegative) {
            if (dismissWhenClick) {
                this.dismiss();
            }
            if (onClickListener != null) {
                onClickListener.onClick(this, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Skipping the super call keeps the dialog open; with the default true, back cancels it as
        // usual.
        if (dismissWhenBackClick) {
            super.onBackPressed();
        }
    }


    @Override
    public void show() {
        //当是pad时，需要隐藏底部的贴边行为
        if (isNeedHideNavigation) {
            try {
                // FLAG_NOT_FOCUSABLE and the system-UI flags are set before super.show, so the
                // window is added without taking focus and with the bars already hidden. Failures
                // are ignored so the dialog is still shown.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                 getWindow().getDecorView().setSystemUiVisibility(UI_FLAGS);
            } catch (Exception e) {
            }
        }

        super.show();

        if (isNeedHideNavigation) {
            try {
                // Clearing the flag after the window is added lets the dialog take focus and key
                // input again.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } catch (Exception e) {
            }
        }
    }


    public interface OnClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         * @param dialog The dialog that received the click.
         * @param isPositiveClick Positive or Negative
         */
        void onClick(DialogInterface dialog, boolean isPositiveClick);
    }

    /**
     * The returned value is passed back as the button's long-click result, so true consumes the
     * long press.
     */
    public interface OnLongClickListener {
        /**
         * This method will be invoked when a button in the dialog is long clicked.
         *
         * @param dialog The dialog that received the click.
         * @param isPositiveClick Positive or Negative
         */
        boolean onLongClick(DialogInterface dialog, boolean isPositiveClick);
    }

    /**
     * Defaults: no title (so the title is hidden), empty message and button labels (so the
     * layout's labels stay), two buttons, a left-aligned message, cancel on outside touch, and
     * dismiss on click and on back.
     */
    public static class Builder {

        private String title;
        private String message = "";
        private String positiveButton = "";
        private String negativeButton = "";
        private boolean isSingleButton = false;
        private boolean canceledOnTouchOutside = true;
        private boolean dismissWhenClick = true;
        private boolean dismissWhenBackClick = true;
        private int messageGravity = Gravity.LEFT;

        /**
         * Layout resource id, where 0 means the stock layout.
         */
        private int customId;

        private Context context;
        /**
         * Taken from the constructor's context and used by every resource-id setter to turn ids
         * into strings at the moment of the call.
         */
        private Resources resources;

        private OnClickListener onClickListener;
        private OnLongClickListener onLongClickListener;
        private Integer mNegativeColor;
        private Integer mPositiveColor;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }

        public Builder setCustomView(int customId) {
            this.customId = customId;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.title = resources.getString(titleId);
            return this;
        }

        public Builder setDismissWhenClick(boolean value) {
            dismissWhenClick = value;
            return this;
        }

        public Builder setDismissWhenBackClick(boolean value) {
            dismissWhenBackClick = value;
            return this;
        }

        public Builder setMessage(String presentNotice) {
            this.message = presentNotice;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean value) {
            this.canceledOnTouchOutside = value;
            return this;
        }


        public Builder setMessage(int presentNoticeRes) {
            this.message = resources.getString(presentNoticeRes);
            return this;
        }

        public Builder setButtonText(String positiveButton, String negativeButton) {
            this.isSingleButton = false;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;

            return this;
        }

        public Builder setButtonText(int positiveButton, int negativeButton) {
            this.positiveButton = resources.getString(positiveButton);
            this.negativeButton = resources.getString(negativeButton);

            return this;
        }

        /**
         * Sets single-button mode, and onCreate then passes positiveButton to setSingleButtonText.
         */
        public Builder setSingleButtonText(String singleButtonText) {
            this.isSingleButton = true;
            this.positiveButton = singleButtonText;//重用positiveButton
            return this;
        }

        public Builder setSingleButtonText(int singleButtonTextRes) {
            this.isSingleButton = true;
            this.positiveButton = resources.getString(singleButtonTextRes);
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

        public Builder setNegativeColor(Integer mNegativeColor) {
            this.mNegativeColor = mNegativeColor;
            return this;
        }

        public Builder setPostiveColor(Integer mPositiveColor) {
            this.mPositiveColor = mPositiveColor;
            return this;
        }

        /**
         * Builds the dialog without showing it; its views are created later, when onCreate runs on
         * first show.
         */
        public CommonDialog create() {
            return new CommonDialog(this);
        }

        public CommonDialog show() {
            CommonDialog dialog = new CommonDialog(this);
            // Any exception thrown while showing is swallowed, and the dialog is returned whether
            // or not it reached the screen.
            try {
                dialog.show();
            } catch (Exception e) {
            }
            return dialog;
        }

    }
}
