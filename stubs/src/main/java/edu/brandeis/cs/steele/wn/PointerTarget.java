// Stand-in for the WordNet library's edu.brandeis.cs.steele.wn package (not served by any
// registry): only the members IxvaRix.wordnet calls, handing the work on to extjwnl.
package edu.brandeis.cs.steele.wn;

/** Something a WordNet pointer can lead to. */
public interface PointerTarget {
    /** The targets reached from here by pointers of the given type; empty when there are none. */
    PointerTarget[] getTargets(PointerType type);

    /** The words, joined with ", ". */
    String getDescription();

    /** The words, then " -- (" the gloss ")". */
    String getLongDescription();
}
