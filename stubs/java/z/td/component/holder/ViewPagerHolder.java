/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.BaseHolder;

/** A ViewPager whose pages are the views of holders. */
public class ViewPagerHolder extends BaseHolder<IAdapter<BaseHolder>> {
    private ViewPager viewPager;

    public ViewPagerHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        viewPager = new ViewPager(mContext);
        return viewPager;
    }

    @Override
    protected void refreshView() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getData().getSize();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = getData().getItem(position).getRootView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getData().getPageTitle(position);
            }
        });
    }

    public void setAdapter(IAdapter<BaseHolder> adapter) {
        setData(adapter);
    }

    public ViewPager getViewPager() {
        getRootView();
        return viewPager;
    }
}
