// Stand-in for the WordNet library's edu.brandeis.cs.steele.wn package (not served by any
// registry): only the members IxvaRix.wordnet calls, handing the work on to extjwnl.
package edu.brandeis.cs.steele.wn;

/** The relations followed from one synset to others. */
public enum PointerType {
    HYPONYM(net.sf.extjwnl.data.PointerType.HYPONYM),
    HYPERNYM(net.sf.extjwnl.data.PointerType.HYPERNYM),
    PART_HOLONYM(net.sf.extjwnl.data.PointerType.PART_HOLONYM);

    final net.sf.extjwnl.data.PointerType type;

    PointerType(net.sf.extjwnl.data.PointerType type) {
        this.type = type;
    }
}
