// Stand-in for the WordNet library's edu.brandeis.cs.steele.wn package (not served by any
// registry): only the members IxvaRix.wordnet calls, handing the work on to extjwnl.
package edu.brandeis.cs.steele.wn;

/** Parts of speech. */
public enum POS {
    NOUN(net.sf.extjwnl.data.POS.NOUN);

    final net.sf.extjwnl.data.POS pos;

    POS(net.sf.extjwnl.data.POS pos) {
        this.pos = pos;
    }
}
