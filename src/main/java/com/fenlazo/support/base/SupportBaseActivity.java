package com.fenlazo.support.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.support.analytics.AnalyticsManager;
import com.fenlazo.support.dialog.CommonDialog;
import com.fenlazo.support.manager.LorlavexPageEventConfig;
import com.fenlazo.support.utils.FastClickUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The base of every screen: content set up by subclasses (getLayoutId / initViews), toasts, the
 * loading dialog, the one-button notice dialog, and page analytics (each resume and pause goes to
 * AnalyticsManager with the page's name and time on screen). The application keeps a weak
 * reference to each live activity.
 */
public abstract class SupportBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Page size of paged list requests. */
    public static final int PAGE_SIZE = 20;

    private Dialog progressDialog;
    private WeakReference<Activity> wrThis;
    private long activityCreateTime;
    private long resumeTime;
    private boolean hasPaused;
    /** True between onResume and onPause. */
    private boolean inFront;
    private String umengPageViewName = "";

    /** What AnalyticsManager is told about this page. */
    private final LorlavexPageEventConfig pageEventConfig = new LorlavexPageEventConfig() {
        @Override
        public String getPageName() {
            return pageName();
        }

        @Override
        public String getPageCode() {
            String code = SupportBaseActivity.this.getPageCode();
            return code == null ? "" : code;
        }

        @Override
        public boolean isNeedRecordPage() {
            return SupportBaseActivity.this.isNeedRecordPage();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onBeforeSetContentLayout();
        super.onCreate(savedInstanceState);
        activityCreateTime = SystemClock.elapsedRealtime();
        wrThis = new WeakReference<>(this);
        SupportBaseApplication app = SupportBaseApplication.getSupportBaseApplication();
        if (app != null) {
            app.onActivityCreated(wrThis);
        }
        AnalyticsManager.onCreate(this, pageName());
    }

    /** Runs before super.onCreate, so window features and flags can still be set. */
    public void onBeforeSetContentLayout() {
    }

    /** The layout to show, 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /** Called once the content view is set. */
    public void initViews() {
    }

    public SupportBaseActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /** The view with the given id in this screen's content, cast to the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** The click listener screens set on their views (the screen itself); the clicks arrive in onViewClick. */
    public View.OnClickListener getOnClickListener() {
        return this;
    }

    /** Hands the click to onViewClick, dropping too-quick repeats. */
    @Override
    public void onClick(View v) {
        if (v != null && !FastClickUtils.isFastClick()) {
            onViewClick(v);
        }
    }

    /** A click on a view that has getOnClickListener set; subclasses handle their views here. */
    public void onViewClick(View v) {
    }

    /** Whether this screen is the resumed one. */
    public boolean isInFront() {
        return inFront;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /** The page's name for analytics; empty for none. */
    public String getPageName() {
        return "";
    }

    public String getPageCode() {
        return getClass().getSimpleName();
    }

    /** Whether the in-house page log records this page. */
    public boolean isNeedRecordPage() {
        return false;
    }

    /** Umeng page name; empty skips Umeng page tracking. */
    public String getUmengPageViewName() {
        return umengPageViewName;
    }

    public void setUmengPageViewName(String umengPageViewName) {
        this.umengPageViewName = umengPageViewName == null ? "" : umengPageViewName;
    }

    private String pageName() {
        String name = getPageName();
        return name == null ? "" : name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        inFront = true;
        resumeTime = SystemClock.elapsedRealtime();
        AnalyticsManager.onResume(this, pageName(), pageEventConfig, activityCreateTime, hasPaused);
    }

    @Override
    protected void onPause() {
        super.onPause();
        inFront = false;
        hasPaused = true;
        AnalyticsManager.onPause(this, pageName(), pageEventConfig, SystemClock.elapsedRealtime() - resumeTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsManager.onStop(this, pageName());
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        SupportBaseApplication app = SupportBaseApplication.getSupportBaseApplication();
        if (app != null && wrThis != null) {
            app.onActivityDestroyed(wrThis);
        }
        super.onDestroy();
    }

    public void toast(CharSequence text, int duration) {
        Toast.makeText(this, text, duration).show();
    }

    public void toast(int textResId, int duration) {
        Toast.makeText(this, textResId, duration).show();
    }

    public void toast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public void toast(int textResId) {
        toast(textResId, Toast.LENGTH_SHORT);
    }

    /** The dialog shown while loading; null shows none. */
    @Nullable
    public Dialog getLoadingDialog() {
        return null;
    }

    /** The loading dialog, made on first use and kept; null when getLoadingDialog gives none. */
    public Dialog obtainLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = getLoadingDialog();
        }
        return progressDialog;
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true);
    }

    public void showProgressDialog(int msgResId) {
        showProgressDialog(getString(msgResId), true);
    }

    public void showProgressDialog(int msgResId, boolean cancelable) {
        showProgressDialog(getString(msgResId), cancelable);
    }

    /** Shows the loading dialog with msg as its title; one dialog is kept and reused. */
    public void showProgressDialog(String msg, boolean cancelable) {
        if (isFinishing()) return;
        if (obtainLoadingDialog() == null) return;
        progressDialog.setTitle(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing()) {
            try {
                progressDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /** Puts msg on the loading dialog, showing it if it is not showing yet. */
    public void setProgressDialogMsg(String msg) {
        showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public CommonDialog showSingleDialog(String msg) {
        return showSingleDialog("", msg, SupportBaseActivityShowSingleDialog.INSTANCE);
    }

    public CommonDialog showSingleDialog(int msgResId) {
        return showSingleDialog("", getString(msgResId), SupportBaseActivityShowSingleDialog.INSTANCE);
    }

    public CommonDialog showSingleDialog(String title, String msg) {
        return showSingleDialog(title, msg, SupportBaseActivityShowSingleDialog.INSTANCE);
    }

    public CommonDialog showSingleDialog(int titleResId, String msg) {
        return showSingleDialog(getString(titleResId), msg, SupportBaseActivityShowSingleDialog.INSTANCE);
    }

    public CommonDialog showSingleDialog(int titleResId, int msgResId) {
        return showSingleDialog(getString(titleResId), getString(msgResId), SupportBaseActivityShowSingleDialog.INSTANCE);
    }

    public CommonDialog showSingleDialog(int titleResId, int msgResId, final Function2<? super DialogInterface, ? super Boolean, Unit> onClick) {
        return showSingleDialog(getString(titleResId), getString(msgResId), onClick);
    }

    /**
     * A notice with one OK button; onClick gets the dialog and whether the button (not back)
     * closed it.
     */
    public CommonDialog showSingleDialog(String title, String msg, final Function2<? super DialogInterface, ? super Boolean, Unit> onClick) {
        return showSingleDialog(title, msg, true, onClick);
    }

    /** showSingleDialog whose dialog, when not cancelable, stays on back presses and outside touches. */
    public CommonDialog showSingleDialog(String title, String msg, boolean cancelable, final Function2<? super DialogInterface, ? super Boolean, Unit> onClick) {
        if (isFinishing()) return null;
        return new CommonDialog.Builder(this)
                .setTitle(title == null ? "" : title)
                .setMessage(msg == null ? "" : msg)
                .setDismissWhenBackClick(cancelable)
                .setCanceledOnTouchOutside(cancelable)
                .setSingleButtonText(getString(android.R.string.ok))
                .setOnClickListener((dialog, isPositive) -> onClick.invoke(dialog, isPositive))
                .show();
    }
}
