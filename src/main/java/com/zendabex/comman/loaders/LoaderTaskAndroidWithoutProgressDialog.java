package com.zendabex.comman.loaders;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * Framework (android.content) loader that runs a TaskExecutor in the background and delivers the
 * executor, without any progress dialog.
 */
public class LoaderTaskAndroidWithoutProgressDialog<T extends TaskExecutor> extends AsyncTaskLoader<T> {
    private final T executor;

    public LoaderTaskAndroidWithoutProgressDialog(Context context, T executor) {
        super(context);
        this.executor = executor;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public T loadInBackground() {
        executor.doInBackground();
        return executor;
    }
}
