/*
 * Pager adapter that serves a list of fragments with matching tab titles by index. The page count
 * comes from titles, so fragments must be at least as long. getItemPosition and
 * notifyChangeWithoutPosition both use the tags collection from BaseFragmentPagerAdapter: a
 * fragment whose tag is no longer kept there is reported as POSITION_NONE.
 */
package com.callelor.saicheng;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.callelor.urils.BaseFragmentPagerAdapter;

import java.util.List;

public class StlAdapter extends BaseFragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public StlAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        // A tag still stored keeps the base class's position answer; otherwise the pager drops
        // that fragment and asks getItem again.
        if (tags.indexOfValue(fragment.getTag()) > -1){
            return super.getItemPosition(object);
        }
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Replaces both lists without notifying; call notifyDataSetChanged afterwards for the pager to
     * pick them up.
     */
    public void addTitlesAndFragments(List<String> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
    }

    public void notifyChangeWithoutPosition(int position) {
        // Keeps only the tag stored for this position, so the next notifyDataSetChanged reports
        // every other fragment as POSITION_NONE and the pager rebuilds them, while this page keeps
        // its place.
        String tag = tags.valueAt(position);
        tags.clear();
        tags.put(position, tag);
        notifyDataSetChanged();
    }
}
