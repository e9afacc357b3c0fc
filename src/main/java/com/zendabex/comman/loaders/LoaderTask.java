package com.zendabex.comman.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.zendabex.comman.utils.TransparentProgressDialog;

/**
 * androidx loader that runs a TaskExecutor in the background and delivers the executor. A
 * progress dialog is shown from the start of the load until the result is delivered.
 */
public class LoaderTask<T extends TaskExecutor> extends AsyncTaskLoader<T> {
    private final Context context;
    private final T executor;
    private TransparentProgressDialog progressDialog;

    public LoaderTask(Context context, T executor) {
        super(context);
        // The progress dialog needs the activity, so the loader keeps it.
        this.context = context;
        this.executor = executor;
    }

    @Override
    protected void onStartLoading() {
        if (progressDialog == null) {
            progressDialog = new TransparentProgressDialog(context, 0, false);
            progressDialog.show();
        }
        forceLoad();
    }

    @Override
    public T loadInBackground() {
        executor.doInBackground();
        return executor;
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
