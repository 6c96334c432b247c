package com.google.android.libraries.navigation.internal.ae;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Looks up fragments from the back stack of a {@link FragmentActivity}.
 */
public class FragmentNavigator {

    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Finds the fragment registered under the tag of the given kind, using
     * {@link FragmentManager#findFragmentByTag(String)}.
     */
    private Fragment findFragmentByKind(FragmentKind fragmentKind) {
        return fragmentManager.findFragmentByTag(fragmentKind.tag);
    }

    /**
     * Returns the back stack entry at the given position counted from the top, or null if there
     * is none.
     */
    private FragmentManager.BackStackEntry getBackStackEntry(int indexFromTop) {
        int entryCount = fragmentManager.getBackStackEntryCount();
        if (entryCount > indexFromTop) {
            return fragmentManager.getBackStackEntryAt(entryCount - 1 - indexFromTop);
        }
        return null;
    }

    /**
     * Returns the fragment at the top of the stack.
     */
    public final Fragment getTopFragment() {
        String name = getBackStackName(0);
        if (name.endsWith(FragmentKind.ACTIVITY_FRAGMENT.tag)) {
            return findFragmentByKind(FragmentKind.ACTIVITY_FRAGMENT);
        }
        if (name.endsWith(FragmentKind.DIALOG_FRAGMENT.tag)) {
            return findFragmentByKind(FragmentKind.DIALOG_FRAGMENT);
        }
        // The top entry is neither kind of fragment.
        return null;
    }

    public final String getBackStackName(int indexFromTop) {
        FragmentManager.BackStackEntry entry = getBackStackEntry(indexFromTop);
        if (entry != null && entry.getName() != null) {
            return ak.a(entry.getName());
        }
        return "";
    }
}
