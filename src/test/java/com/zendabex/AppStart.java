/*
 * Runs the app's first screen once from a plain main method and reports what it shows. main hands
 * the Screen test to JUnit, and Screen.start launches the app through the shared test base. It
 * then prints every visible non-empty text in the window and saves a PNG of the window under
 * target.
 */
package com.zendabex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.comman.utils.AllURL;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app's MainActivity in its host, Robolectric, against
 * the store stand-in, prints the texts its first screen shows and saves that screen as
 * target/start-screen.png. Not part of the test run.
 */
public class AppStart {

    public static void main(String[] args) {
        // Failures print their stack traces, and the exit code is 0 only when the single test
        // passed.
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the PNG capture relies on.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen extends StoreTestBase {

        @Test
        public void start() throws Exception {
            startApp();
            View screen = activity.getWindow().getDecorView();
            System.out.println("Store stand-in: " + AllURL.NEW_CRM1_URL);
            print(screen);
            // The bitmap takes the window's laid-out size. A width or height of 0 would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start-screen.png");
        }

        static void print(View view) {
            // A hidden view is skipped together with its whole subtree, so texts inside it are
            // never printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and edit fields extend TextView, so their non-empty texts print too; empty
            // texts are skipped.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
