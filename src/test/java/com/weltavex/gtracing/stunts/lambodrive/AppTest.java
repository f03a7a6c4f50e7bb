/*
 * Robolectric checks the built app's manifest and resources: the launch intent must resolve to
 * UnityPlayerActivity, which must start fullscreen and without a title bar, and two custom view
 * attributes must parse from strings. The read helper is shared by the attribute tests.
 */
package com.weltavex.gtracing.stunts.lambodrive;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds an attribute set holding only attr=value, resolves it against the styleable array and
     * returns the int at index, or 0 when nothing resolves there.
     */
    int read(int[] styleable, int attr, String value, int index) {
        return app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(attr, value).build(), styleable).getInt(index, 0);
    }

    @Test
    public void start() {
        var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the window checks below see the theme as
        // applied.
        var activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & LayoutParams.FLAG_FULLSCREEN);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals("Program", activity.getTitle());
        assertTrue(app.obtainStyledAttributes(R.style.UnityThemeSelector_Translucent, new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void loadingImageViewAttributes() {
        // The enum name "adjust_height" must map to its declared value 2.
        assertEquals(2, read(R.styleable.LoadingImageView, R.attr.imageAspectRatioAdjust, "adjust_height", R.styleable.LoadingImageView_imageAspectRatioAdjust));
    }

    @Test
    public void recyclerViewAttributes() {
        assertEquals(3, read(R.styleable.RecyclerView, R.attr.spanCount, "3", R.styleable.RecyclerView_spanCount));
    }
}
