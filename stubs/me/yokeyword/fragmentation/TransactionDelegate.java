// Stand-in for Fragmentation's TransactionDelegate (me.yokeyword.fragmentation is not on Maven Central): the fragment stack as androidx FragmentManager transactions.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Every fragment is added under its class name as tag. A start() is one back stack entry, named
 * with that tag, that adds the new fragment and hides the one shown in the container; popping the
 * entry brings that one back. Root fragments are added outside the back stack.
 */
final class TransactionDelegate {

    private TransactionDelegate() {
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment toFragment) {
        fm.beginTransaction()
                .add(containerId, (Fragment) toFragment, tag(toFragment))
                .commitAllowingStateLoss();
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, tag(to));
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHideFragment(FragmentManager fm, ISupportFragment showFragment) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != showFragment && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, int containerId, ISupportFragment toFragment, int launchMode) {
        Fragment top = topFragment(fm, containerId);
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == toFragment.getClass()) {
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK && fm.findFragmentByTag(tag(toFragment)) != null) {
            popTo(fm, toFragment.getClass(), false);
            return;
        }
        add(fm, containerId, top, toFragment);
    }

    /**
     * Pops the entry that added from, then starts toFragment over the fragment that from had
     * hidden. A root from is replaced by toFragment as the new root.
     */
    static void startWithPop(FragmentManager fm, Fragment from, ISupportFragment toFragment) {
        int count = fm.getBackStackEntryCount();
        if (count > 0 && tag(from).equals(fm.getBackStackEntryAt(count - 1).getName())) {
            Fragment below = fragmentBelow(fm, from);
            fm.popBackStack();
            add(fm, from.getId(), below, toFragment);
        } else {
            fm.beginTransaction()
                    .remove(from)
                    .add(from.getId(), (Fragment) toFragment, tag(toFragment))
                    .commitAllowingStateLoss();
        }
    }

    static void startWithPopTo(FragmentManager fm, int containerId, ISupportFragment toFragment,
                               Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Fragment target = fm.findFragmentByTag(targetFragmentClass.getName());
        Fragment newTop = includeTargetFragment && target != null ? fragmentBelow(fm, target) : target;
        popTo(fm, targetFragmentClass, includeTargetFragment);
        add(fm, containerId, newTop, toFragment);
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /**
     * Pops every entry above the target. A target that is a root fragment stays, with all
     * entries popped.
     */
    static void popTo(FragmentManager fm, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        String name = targetFragmentClass.getName();
        int count = fm.getBackStackEntryCount();
        for (int i = count - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            if (name.equals(entry.getName())) {
                fm.popBackStack(entry.getId(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        if (count > 0 && fm.findFragmentByTag(name) != null) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Offers the back press to the shown fragment deepest in the tree first, then to each of its
     * parents.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        Fragment active = activeFragment(fm);
        return active != null && dispatchBackPressed(active);
    }

    private static boolean dispatchBackPressed(Fragment fragment) {
        Fragment child = activeFragment(fragment.getChildFragmentManager());
        if (child != null && dispatchBackPressed(child)) {
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }

    private static Fragment activeFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static void add(FragmentManager fm, int containerId, Fragment hide, ISupportFragment toFragment) {
        FragmentTransaction ft = fm.beginTransaction()
                .add(containerId, (Fragment) toFragment, tag(toFragment));
        if (hide != null) {
            ft.hide(hide);
        }
        ft.addToBackStack(tag(toFragment)).commitAllowingStateLoss();
    }

    /** The last fragment shown in the container, or null. */
    private static Fragment topFragment(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getId() == containerId && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The fragment added to the same container just before fragment, or null. */
    private static Fragment fragmentBelow(FragmentManager fm, Fragment fragment) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.indexOf(fragment) - 1; i >= 0; i--) {
            if (fragments.get(i).getId() == fragment.getId()) {
                return fragments.get(i);
            }
        }
        return null;
    }
}
