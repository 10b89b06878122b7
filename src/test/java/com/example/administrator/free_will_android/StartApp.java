package com.example.administrator.free_will_android;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): starts the stand-in server, points the settings at it, launches
 * MainActivity under Robolectric as the launcher does and prints what the screen shows.
 * Left out of the test run; run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends StandInTest {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        long settled = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        System.out.println("stand-in server: " + server.url());
        System.out.println("MainActivity shows:");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
