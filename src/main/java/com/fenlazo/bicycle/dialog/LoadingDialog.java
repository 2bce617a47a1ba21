/*
 * Shows a small, undimmed loading popup with an animated indicator and an optional message. Text
 * passed to either setTitle overload is kept in mMessage, so a title given before the layout
 * exists is applied once onCreate builds the view.
 */
package com.fenlazo.bicycle.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import lorlavex.yesoulmobile.R;
import lorlavex.yesoulmobile.databinding.DialogLoadingBinding;

public class LoadingDialog extends AppCompatDialog {
    private static final String TAG = "loadingDialog";
    private Context mContext;

    protected String mMessage;

    private DialogLoadingBinding viewBinding;

    public LoadingDialog(Context context) {
        super(context, R.style.Support_Dialog);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only from here on; until onCreate runs, viewBinding is null and the
        // setTitle overloads just store the text.
        viewBinding = DialogLoadingBinding.inflate(LayoutInflater.from(mContext));
        setContentView(viewBinding.getRoot());

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // A dim amount of zero keeps the screen behind the popup fully visible.
        window.setDimAmount(0);
        WindowManager.LayoutParams lp = window.getAttributes();

        Resources resources = mContext.getResources();
        lp.width = resources.getDimensionPixelOffset(R.dimen.dp_100);
        lp.height = resources.getDimensionPixelOffset(R.dimen.dp_85);

        getWindow().setAttributes(lp);

        viewBinding.ivLoading.setClearsAfterDetached(false);

        if (mMessage != null) {
            setTitle(mMessage);
        }
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show runs onCreate, so viewBinding is already set when the
        // animation starts here.
        viewBinding.ivLoading.startAnimation();

    }


    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mMessage = getContext().getString(titleId);
        // An empty string is stored but not written to the text view, so the view keeps its
        // previous text.
        if (viewBinding != null && !TextUtils.isEmpty(mMessage)) {
            viewBinding.tvMsg.setText(mMessage);
        }
    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mMessage = title.toString();
        if (viewBinding != null && !TextUtils.isEmpty(title)) {
            viewBinding.tvMsg.setText(title);
        }
    }
}
