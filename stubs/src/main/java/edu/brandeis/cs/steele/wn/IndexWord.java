// Stand-in for the WordNet library's edu.brandeis.cs.steele.wn package (not served by any
// registry): only the members IxvaRix.wordnet calls, handing the work on to extjwnl.
package edu.brandeis.cs.steele.wn;

import java.util.List;

/** A lemma's entry: its senses, most frequent first. */
public class IndexWord {
    private final net.sf.extjwnl.data.IndexWord word;

    IndexWord(net.sf.extjwnl.data.IndexWord word) {
        this.word = word;
    }

    public Synset[] getSenses() {
        List<net.sf.extjwnl.data.Synset> senses = word.getSenses();
        Synset[] result = new Synset[senses.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = new Synset(senses.get(i));
        return result;
    }
}
