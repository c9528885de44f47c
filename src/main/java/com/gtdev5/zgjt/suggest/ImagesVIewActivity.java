package com.gtdev5.zgjt.suggest;

import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.suggest.adapter.ImagePagerAdapter;
import com.gtdev5.zgjt.suggest.bean.ImageBean;

import java.util.List;

/**
 * Full-screen pages of a reply's images: "datas" is the Gson JSON of the List<ImageBean>, "pos"
 * the page shown first. A tap on a photo closes the screen.
 */
public class ImagesVIewActivity extends BaseActivity {

    private ViewPager imagePager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_images_view;
    }

    @Override
    protected void initView() {
        imagePager = (ViewPager) findViewById(R.id.vp_images_view);
    }

    @Override
    protected void initData() {
        // The TypeToken makes Gson build ImageBean items rather than maps. A missing "datas" extra
        // makes fromJson return null.
        List<ImageBean> images = new Gson().fromJson(getIntent().getStringExtra("datas"),
                new TypeToken<List<ImageBean>>() {
                }.getType());
        ImagePagerAdapter adapter = new ImagePagerAdapter(context, images);
        // Set before the pager builds its pages, which read the listener once.
        adapter.setClickListener(() -> finish());
        imagePager.setAdapter(adapter);
        // pos defaults to 0; ViewPager clamps an index past the end to the last page.
        imagePager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
