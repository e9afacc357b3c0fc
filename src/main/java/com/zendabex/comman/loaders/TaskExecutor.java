package com.zendabex.comman.loaders;

import android.content.Context;
import android.os.Bundle;

/**
 * One unit of background work for the loaders in this package. A subclass does its work in
 * doInBackground and usually leaves its result in fields of the screen that created it; the
 * loader delivers the executor itself back to onLoadFinished.
 */
public abstract class TaskExecutor {

    /**
     * The base keeps nothing: a subclass reads what it needs from the context and params in its
     * own constructor, so no field here can hide a same-named member of the screen whose inner
     * class extends this one.
     */
    protected TaskExecutor(Context context, Bundle params) {
    }

    /**
     * Runs on the loader's background thread.
     */
    protected abstract Object doInBackground();
}
