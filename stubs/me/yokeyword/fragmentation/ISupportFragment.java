// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation is not on Maven Central): a fragment of the stack.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** start(): always add the new fragment. */
    int STANDARD = 0;
    /** start(): do nothing when the top fragment is already of this class. */
    int SINGLETOP = 1;
    /** start(): pop back to an existing fragment of this class instead of adding one. */
    int SINGLETASK = 2;

    /**
     * Returns true when the back press was handled here.
     */
    boolean onBackPressedSupport();
}
