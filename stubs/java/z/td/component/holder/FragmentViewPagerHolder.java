/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.BaseHolder;

/** A ViewPager whose pages are fragments. */
public class FragmentViewPagerHolder extends BaseHolder<Object> {
    private ViewPager viewPager;

    public FragmentViewPagerHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        viewPager = new ViewPager(mContext);
        viewPager.setId(View.generateViewId());
        return viewPager;
    }

    @Override
    protected void refreshView() {
    }

    public void setFragmentAdapter(FragmentManager fragmentManager, final IAdapter<? extends Fragment> adapter) {
        getViewPager().setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public int getCount() {
                return adapter.getSize();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return adapter.getPageTitle(position);
            }
        });
    }

    public ViewPager getViewPager() {
        getRootView();
        return viewPager;
    }
}
