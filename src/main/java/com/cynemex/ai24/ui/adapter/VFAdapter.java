/*
 * Pages a list of fragments in a ViewPager, using each fragment's own view as the page. A fragment
 * that is not yet added is added through fragmentManager and the transaction runs at once, so its
 * view exists before it goes into the container. destroyItem only detaches the view and leaves the
 * fragment added. Both public fields must be set before the pager asks for pages.
 */
package com.cynemex.ai24.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VFAdapter extends PagerAdapter {

    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }

        View view = fragment.getView();
        // A view that already has a parent is not added again.
        if (view.getParent() == null) {
            container.addView(view);
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison
        // matches a page to its key.
        return view == object;
    }
}
