// Stand-in for the WordNet library's edu.brandeis.cs.steele.wn package (not served by any
// registry): only the members IxvaRix.wordnet calls, handing the work on to extjwnl.
package edu.brandeis.cs.steele.wn;

import java.util.List;

import net.sf.extjwnl.data.Word;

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

    /** The number of senses of this lemma that the tagged corpora use at least once. */
    public int getTaggedSenseCount() {
        int tagged = 0;
        for (net.sf.extjwnl.data.Synset sense : word.getSenses())
            for (Word w : sense.getWords())
                if (w.getLemma().equalsIgnoreCase(word.getLemma()) && w.getUseCount() > 0)
                    tagged++;
        return tagged;
    }
}
