package app.course.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager of fragments with tab titles, for the pager adapters of this app that name their three
 * parts q (the fragment at a position), c (how many pages) and e (the tab title).
 */
public abstract class TitledPagerAdapter extends FragmentPagerAdapter {

    public TitledPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public abstract Fragment q(int position);

    public abstract int c();

    public abstract CharSequence e(int position);

    @Override
    public Fragment getItem(int position) {
        return q(position);
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return e(position);
    }
}
