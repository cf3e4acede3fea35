/*
 * Hosts the three guide pages in a pager that cannot be swiped, so the page changes only when a
 * child calls setCurrentIteam. It also keeps the nickname that the second page stores and the
 * third page reads, which lets that value pass between sibling pages.
 */
package com.huawei.it.xinsheng.app.more.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;

import z.td.component.view.NoScrollViewPager;

public class NickGuideFragment extends AppBaseFragment {
    private Context context;
    private NoScrollViewPager mNoScrollViewPager;
    private MinePagerAdapter adapter;

    public NickGuideFragment() {
        // Required empty public constructor
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        context = getActivityZ();
        View rootView = this.inflate(R.layout.nick_guide_fragment);
        mNoScrollViewPager = (NoScrollViewPager) rootView.findViewById(R.id.viewpager);
        // With swiping disabled, the user cannot skip past the nickname step without going through
        // its submit flow.
        mNoScrollViewPager.setScrollable(false);//设置viewpager不可滚动
        return rootView;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The child fragment manager is used because the pages are nested inside this fragment.
        // This runs after initContentView has found the pager.
        adapter = new MinePagerAdapter(getChildFragmentManager());
        mNoScrollViewPager.setAdapter(adapter);
    }

    public void setCurrentIteam(int index) {
        // The pager is null until initContentView runs, for example on the fallback instance that
        // children create when they have no parent.
        if (mNoScrollViewPager != null) {
            mNoScrollViewPager.setCurrentItem(index);
        }
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    class MinePagerAdapter extends FragmentStatePagerAdapter {
        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mFragment;
            // Positions map as 0 to FirstFragment, 1 to SecondFragment and 2 to ThirdFragment, and
            // any other index falls back to FirstFragment. getCount must stay at 3 to match.
            switch (position) {
                case 1:
                    mFragment = new SecondFragment();
                    break;
                case 2:
                    mFragment = new ThirdFragment();
                    break;
                case 0:
                default:
                    mFragment = new FirstFragment();
                    break;
            }
            return mFragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

}
