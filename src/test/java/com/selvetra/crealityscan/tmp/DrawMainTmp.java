package com.selvetra.crealityscan.tmp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.selvetra.crealityscan.Screens;
import com.selvetra.crealityscan.main.MainPageFixture;
import com.selvetra.crealityscan.ui.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawMainTmp {
    static void shot(Activity a, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View v = a.getWindow().getDecorView();
        new File("target/tmpdraw").mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/tmpdraw/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test @Config(qualifiers = "w640dp-h360dp-land")
    public void main640() throws Exception {
        Screens.freshSingletons();
        MainPageFixture.project("a", "Vase", "2024/05/06 11:12:13", "Optimization.ply");
        MainPageFixture.project("b", "Cup", "2024/05/07 11:12:13", "Mesh.stl");
        MainPageActivity m = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        shot(m, "main640");
    }

    @Test @Config(qualifiers = "w891dp-h411dp-land")
    public void main891() throws Exception {
        Screens.freshSingletons();
        MainPageFixture.project("a", "Vase", "2024/05/06 11:12:13", "Optimization.ply");
        MainPageActivity m = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        shot(m, "main891");
    }

    @Test @Config(qualifiers = "w1280dp-h800dp-land")
    public void main1280() throws Exception {
        Screens.freshSingletons();
        MainPageFixture.project("a", "Vase", "2024/05/06 11:12:13", "Optimization.ply");
        MainPageActivity m = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        shot(m, "main1280");
    }
}
