package com.zendabex.comman.utils.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating (chat head) view's service. Here it is a plain started service with no view; the
 * payment screen stops it when it opens.
 */
public class FloatingViewService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
