package com.zendabex.comman.loaders;

import android.content.Context;

import com.zendabex.comman.utils.TransparentProgressDialog;

/**
 * Framework (android.content) loader that runs a TaskExecutor in the background and delivers the
 * executor. A progress dialog is shown from the start of the load until the result is delivered.
 */
public class LoaderTaskAndroid<T extends TaskExecutor> extends LoaderTaskAndroidWithoutProgressDialog<T> {
    private final Context context;
    private TransparentProgressDialog progressDialog;

    public LoaderTaskAndroid(Context context, T executor) {
        super(context, executor);
        // The progress dialog needs the activity, so the loader keeps it.
        this.context = context;
    }

    @Override
    protected void onStartLoading() {
        if (progressDialog == null) {
            progressDialog = new TransparentProgressDialog(context, 0, false);
            progressDialog.show();
        }
        super.onStartLoading();
    }

    @Override
    public void deliverResult(T data) {
        dismissProgressDialog();
        super.deliverResult(data);
    }

    @Override
    protected void onReset() {
        super.onReset();
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
