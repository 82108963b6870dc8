/*
 * Walks TABS in order on one activity: click, idle, describe, draw. The NATIVE graphics mode makes
 * Canvas drawing produce real pixels under Robolectric, and describe turns the visible view tree
 * into one printed line per tab.
 */
package com.brametor.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app443125.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;

/**
 * The app's start under Robolectric (not part of the test run; see README): runs the API
 * stand-in, starts IndexActivity, shows each tab in turn, prints what it shows and writes a
 * screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Tab ids in click order; the position also gives the printed tab number and the file name,
     * tab1.png to tab6.png.
     */
    private static final int[] TABS = {R.id.tv_index_tab_today, R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_every, R.id.tv_index_tab_editor, R.id.tv_index_tab_personal};

    @Test
    public void start() throws Exception {
        ApiServer server = TestApi.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        File dir = new File("target/screens");
        // Creates target/screens and its parents when missing; an existing folder is kept and its
        // files are overwritten.
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            // The condition is always false, so this always idles the full 2000 ms, about a
            // hundred 20 ms rounds.
            TestApi.idleUntil(() -> false, 2000);
            View root = activity.getWindow().getDecorView();
            StringBuilder shown = new StringBuilder();
            describe(root, shown);
            String name = ((TextView) activity.findViewById(TABS[i])).getText().toString();
            System.out.println("== tab " + (i + 1) + " (" + name + "):" + shown);
            // Sized from the laid-out decor view; a zero width or height would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality 100 has no effect; try-with-resources closes the
            // file even if compress fails.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "tab" + (i + 1) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        TestApi.stop(server);
    }

    private static void describe(View view, StringBuilder shown) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts are left out. A list
        // prints its adapter's item count, such as {list of 20}, and its children are still
        // walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            shown.append(" {list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append('}');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
