/*
 * Returns true when the last entry in the support FragmentManager's fragment list is non-null and
 * is not of the given class. An empty list gives index -1, and get then throws.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

public class FragmentUtils {

    @SuppressWarnings("rawtypes")
    public static boolean isLastFragmentNotAddedOnFragmentManager(FragmentActivity currentFragment, Class lastFragment) {

        List<Fragment> fragments = currentFragment.getSupportFragmentManager().getFragments();

        int lastIndexFragment = fragments.size() - 1;
        Fragment lastFragmentFinded = fragments.get(lastIndexFragment);

        return lastFragmentFinded != null && !lastFragmentFinded.getClass().equals(lastFragment);

    }

}
