/*
 * Finds a SupportFragment of a given class, starting from any fragment. It first climbs to the
 * highest SupportFragment ancestor, tries that root's findChildFragment and then findFragment, and
 * then walks each SupportFragment in the root's fragment manager depth-first through their child
 * fragment managers. The first match is returned; if nothing matches, it logs an error and returns
 * null.
 */
package app.mvp;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentSearch {


    public static <T extends SupportFragment> SupportFragment findFragment(Class<T> target_clazz, SupportFragment fragment) {

        SupportFragment loop_fragment = fragment;

        // The climb stops at the first parent that is not a SupportFragment, so the root is the
        // highest ancestor reachable through SupportFragments alone.
        while (loop_fragment.getParentFragment() != null) {
            if (loop_fragment.getParentFragment() instanceof SupportFragment) {
                loop_fragment = (SupportFragment) loop_fragment.getParentFragment();
            } else {
                break;
            }
        }

        SupportFragment founded_fragment = (SupportFragment)loop_fragment.findChildFragment(target_clazz);
        if (founded_fragment != null) {
            return founded_fragment;
        } else {
            founded_fragment = (SupportFragment)(loop_fragment).findFragment(target_clazz);
            if (founded_fragment != null) {
                return founded_fragment;
            } else {
                // This uses the root's own fragment manager, not its child manager, so the root's
                // siblings are searched too.
                List<Fragment> childFragments = loop_fragment.getFragmentManager().getFragments();
                for (int i = 0; i < childFragments.size(); i++) {
                    if (childFragments.get(i) instanceof SupportFragment) {
                        founded_fragment = findInChildFragments(target_clazz, (SupportFragment) childFragments.get(i));
                        if (founded_fragment != null) {
                            return founded_fragment;
                        }
                    }
                }
                LogUtils.e("fragment", "cannot findFragmentAnyway: " + target_clazz.toString());
                return null;
            }
        }
    }

    /**
     * Depth-first: checks start_fragment's findChildFragment, then recurses into each
     * SupportFragment child in list order, so the first match in that order wins; null when the
     * subtree holds none.
     */
    private static <T extends SupportFragment> T findInChildFragments(Class<T> target_clazz, SupportFragment start_fragment) {
        //use recursion to find fragment

        SupportFragment loop_fragment = start_fragment;
        SupportFragment founded_fragment = (SupportFragment)loop_fragment.findChildFragment(target_clazz);
        if (founded_fragment != null) {
            return (T)founded_fragment;
        }

        List<Fragment> childFragments = loop_fragment.getChildFragmentManager().getFragments();
        for (int i = 0; i < childFragments.size(); i++) {
            if (childFragments.get(i) instanceof SupportFragment) {
                founded_fragment = findInChildFragments(target_clazz, (SupportFragment) childFragments.get(i));
                if (founded_fragment != null) {
                    return (T)founded_fragment;
                }
            }
        }
        return null;
    }
}
