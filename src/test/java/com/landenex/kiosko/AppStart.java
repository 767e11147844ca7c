/*
 * Drives a fresh start under Robolectric. It builds the main activity, follows the intent it
 * started into the terms screen, clicks accept, then builds the main activity again from the
 * intent that accept started. For each screen it prints the visible texts of the window's view
 * tree, and hints in brackets, and draws the decor view at 1080 by 1920 pixels into a PNG.
 */
package com.landenex.kiosko;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landenex.kiosko.ui.terminos.TerminosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the app as a user starts it on a fresh install. Prints the texts of
 * each screen and saves a PNG of each window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a fresh install the main activity starts the terms screen, and that started intent is
        // replayed here to build it.
        Activity terms = Robolectric.buildActivity(TerminosActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        show("Términos", terms, "target/start-terminos.png");

        terms.findViewById(R.id.botonAcepto).performClick();
        Activity window = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(terms).getNextStartedActivity()).setup().get();
        // Idle, sleep, idle again: work finished off the main thread during the sleep can post to
        // the looper after the first idle pass and still be run before printing.
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        show("Ventana principal", window, "target/start-main.png");
    }

    private static void show(String title, Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + title);
        print(root);
        // The decor view is measured and laid out exactly at the bitmap's size before drawing, so
        // the drawn tree fills 1080 by 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist relative to the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + png + ")");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint. A hint is printed, in brackets, only when the text is empty.
            if (text != null && text.length() > 0) {
                System.out.println(text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
