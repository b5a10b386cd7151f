/*
 * Serves a ViewPager from two parallel collections given at construction: a fragment list and a
 * title array, both used directly rather than copied. The page count comes only from the fragment
 * list, so titles needs at least as many entries. For example, 3 fragments with 2 titles throws
 * when page 2's title is requested.
 */
package com.s.xxsquare.tabMine.module.currency;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private String[] titles;

    public MyPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
