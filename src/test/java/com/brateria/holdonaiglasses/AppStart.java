package com.brateria.holdonaiglasses;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.holdonaiglasses.ui.common.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the backend stand-in plus the launcher activity under Robolectric,
 * printing what the screen shows. Not a test (surefire's default pattern does not pick it up).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // Started before the activity so any calls the launcher screen makes are answered.
        TestSupport.setUp();
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Returns before recursing, so a hidden view or one with no on-screen area drops its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        String name = view.getClass().getSimpleName();
        // TextView subclasses with text print their text. An empty TextView falls through to the
        // next branch and prints by class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + " \"" + ((TextView) view).getText() + "\"");
        } else if (!(view instanceof ViewGroup)) {
            System.out.println(indent + name);
        }
        // Groups print no line of their own. Their children appear two spaces deeper.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
