// Stand-in for the WordNet library's edu.brandeis.cs.steele.wn package (not served by any
// registry): only the members IxvaRix.wordnet calls, handing the work on to extjwnl.
package edu.brandeis.cs.steele.wn;

import java.util.List;
import java.util.StringJoiner;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.Word;

/** A set of synonyms: one sense. */
public class Synset implements PointerTarget {
    private final net.sf.extjwnl.data.Synset synset;

    Synset(net.sf.extjwnl.data.Synset synset) {
        this.synset = synset;
    }

    public PointerTarget[] getTargets(PointerType type) {
        List<Pointer> pointers = synset.getPointers(type.type);
        PointerTarget[] targets = new PointerTarget[pointers.size()];
        try {
            for (int i = 0; i < targets.length; i++)
                targets[i] = new Synset(pointers.get(i).getTargetSynset());
        } catch (JWNLException e) {
            throw new IllegalStateException("WordNet pointer cannot be followed", e);
        }
        return targets;
    }

    public String getDescription() {
        StringJoiner words = new StringJoiner(", ");
        for (Word word : synset.getWords())
            words.add(word.getLemma());
        return words.toString();
    }

    public String getLongDescription() {
        return getDescription() + " -- (" + synset.getGloss() + ")";
    }
}
