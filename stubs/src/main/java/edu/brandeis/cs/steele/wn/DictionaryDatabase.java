// Stand-in for the WordNet library's edu.brandeis.cs.steele.wn package (not served by any
// registry): only the members IxvaRix.wordnet calls, handing the work on to extjwnl.
package edu.brandeis.cs.steele.wn;

/** A WordNet dictionary that looks words up by part of speech. */
public interface DictionaryDatabase {
    /** The index entry of the lemma, or null when WordNet does not know it. */
    IndexWord lookupIndexWord(POS pos, String lemma);
}
