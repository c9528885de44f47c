/*
 * Hosts two WxShotFragment pages in a ViewPager linked to a TabLayout, and gives each tab a custom
 * view with a text label and an icon. initView finds the pager and the tab bar; initData needs
 * both, and builds the page and title lists, attaches a TabPagerAdapter and sets up each tab's
 * custom view. A tab-selection listener then swaps each tab's icon, text colour and selected state
 * as the user moves between pages, and keeps the pager on the chosen page.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.TabPagerAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.ui.fragment.WxShotFragment;

import java.util.ArrayList;

public class WxShotListNewActivity extends Base2Activity implements AdapterView.OnItemClickListener{


    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * fragments and titles are parallel lists: index i holds the page and the label for tab i, so
     * both must be filled in the same order.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<String > titles=new ArrayList<>();

    @Override
    protected void saveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_wx_shot;
    }

    @Override
    protected void initView() {
        setTitleWithBack("");
        tabLayout = (TabLayout) findViewById(R.id.add_file_tb);
        viewPager = (ViewPager) findViewById(R.id.add_file_vp);
        // With two pages and a limit of 2, showing one page never destroys the other, so each
        // keeps its state while the user swipes.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {



        WxShotFragment wxChart=new WxShotFragment("");
        WxShotFragment wxCash=new WxShotFragment("");
        fragments.add(wxChart);
        fragments.add(wxCash);
        titles.add("");
        titles.add("");


        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.setData(fragments,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A zero indicator height hides the underline, which leaves the custom icon and text
        // colour as the only sign of which tab is selected.
        tabLayout.setSelectedTabIndicatorHeight(0);
        //下标导航
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // setupWithViewPager has already created one tab per page, so getTabAt(i) is non-null
            // for every i below getCount(). The custom view replaces the default label, which is
            // why the title is set again after the switch.
            tab.setCustomView(R.layout.item_wx_fragment);
            // The initial look is set by hand because the listener attached below only reacts to
            // later changes: tab 0 starts selected with wx_wx1, and tab 1 starts unselected with
            // wx_money0.
            switch (i){
                case 0:
                    TextView mTabTv = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                    mTabTv.setSelected(true);
                    mTabTv.setTextColor(Color.parseColor(""));
                    ImageView mIconIv = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                    mIconIv.setImageResource(R.mipmap.wx_wx1);
                    break;
                case 1:
                    TextView mTabTv2 = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                    mTabTv2.setSelected(false);
                    mTabTv2.setTextColor(Color.parseColor(""));
                    ImageView mIconIv2 = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                    mIconIv2.setImageResource(R.mipmap.wx_money0);
                    break;
            }
            TextView mTabTv=(TextView)tab.getCustomView().findViewById(R.id.tab_tv);
            mTabTv.setText(titles.get(i));
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中tab
                TextView mTabTv = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                ImageView mIconIv = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                mTabTv.setSelected(true);
                // Icons pair up by position: a selected tab shows wx_wx1 or wx_money1, and an
                // unselected one shows wx_wx0 or wx_money0. Adding a page means adding a case
                // here, in onTabUnselected and in the setup loop.
                switch (tab.getPosition()){
                    case 0:
                        mIconIv.setImageResource(R.mipmap.wx_wx1);
                        mTabTv.setTextColor(Color.parseColor(""));
                        break;
                    case 1:
                        mIconIv.setImageResource(R.mipmap.wx_money1);
                        mTabTv.setTextColor(Color.parseColor(""));
                        break;
                }
                // Keeps the pager on the page of the tapped tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                TextView mTabTv = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                ImageView mIconIv = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                mTabTv.setSelected(false);
                switch (tab.getPosition()){
                    case 0:
                        mIconIv.setImageResource(R.mipmap.wx_wx0);
                        mTabTv.setTextColor(Color.parseColor(""));
                        break;
                    case 1:
                        mIconIv.setImageResource(R.mipmap.wx_money0);
                        mTabTv.setTextColor(Color.parseColor(""));
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {

    }
}
