package com.gtdev5.zgjt.suggest;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reply images, paged as the reply list hands them over: opened on the tapped image, closed by
 * a tap on the photo.
 */
public class ImagesVIewActivityTest extends AppTestBase {

    /**
     * Opening at "pos" 1 of two images must land on the second page, and a tap on that page's
     * photo must finish the viewer.
     */
    @Test
    public void opensOnTheTappedImageAndClosesOnTap() {
        // As ReplyAdapter puts them: the Gson JSON of the reply's ImageBean list.
        String datas = "[{\"path\":\"/sdcard/a.png\"},{\"path\":\"/sdcard/b.png\"}]";
        ImagesVIewActivity viewer = start(ImagesVIewActivity.class,
                new Intent().putExtra("datas", datas).putExtra("pos", 1));
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_images_view);
        assertEquals(2, pager.getAdapter().getCount());
        // "pos" counts from zero, so 1 is b.png.
        assertEquals(1, pager.getCurrentItem());

        // The tap goes to a page view, not to the pager, because closing is bound to the photo.
        click(pager.getChildAt(pager.getChildCount() - 1));
        assertTrue(viewer.isFinishing());
    }
}
