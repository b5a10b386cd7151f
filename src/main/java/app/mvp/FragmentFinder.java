/*
 * Contract for locating a SupportFragment of a given class from an implementing object.
 */
package app.mvp;

import me.yokeyword.fragmentation.SupportFragment;

public interface FragmentFinder {

    <T extends SupportFragment> SupportFragment findFragmentAnyway(Class<T> clazz);
}
