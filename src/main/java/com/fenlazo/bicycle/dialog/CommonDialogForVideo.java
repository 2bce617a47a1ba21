/*
 * Provides a dialog and a builder that give their dialogs the full-screen support style; the
 * builder's show calls create and then shows the result.
 */
package com.fenlazo.bicycle.dialog;

import android.content.Context;

import com.fenlazo.support.dialog.CommonDialog;

import lorlavex.yesoulmobile.R;

public class CommonDialogForVideo extends CommonDialog {

    public CommonDialogForVideo(Context context) {
        super(context);
    }

    private CommonDialogForVideo(CommonDialogForVideo.Builder builder) {
        super(builder, R.style.Support_Dialog_FullScreen);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CommonDialog create() {
            return new CommonDialog(this, R.style.Support_Dialog_FullScreen);
        }

        @Override
        public CommonDialog show() {
            CommonDialog dialog = create();

            // Any exception thrown while showing is swallowed, so the caller still gets the
            // created dialog back, whether or not it appeared.
            try { dialog.show(); } catch (Exception ignored) { }
            return dialog;
        }
    }
}
