package com.zendabex.comman.utils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Guards views against double taps: a touch that starts within GUARD_MS of the last accepted one
 * on the same view is swallowed, so its click does not fire. Guarding a view again (e.g. a
 * recycled row) keeps its guard.
 */
public class ClickGuard {
    static final long GUARD_MS = 1000;

    private static final Map<View, Guard> guards = new WeakHashMap<View, Guard>();

    public static void guard(View... views) {
        for (View view : views) {
            if (!guards.containsKey(view)) {
                Guard guard = new Guard();
                guards.put(view, guard);
                view.setOnTouchListener(guard);
            }
        }
    }

    static class Guard implements View.OnTouchListener {
        long lastAccepted = -GUARD_MS;
        boolean swallowing;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The decision is taken when a touch starts and holds for the rest of that gesture.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                long now = SystemClock.uptimeMillis();
                swallowing = now - lastAccepted < GUARD_MS;
                if (!swallowing) {
                    lastAccepted = now;
                }
            }
            return swallowing;
        }
    }
}
