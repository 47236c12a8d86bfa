/*
 * Walks from the static first noun sense of a word along one WordNet pointer type, like hyponym,
 * but collects every node it reaches at depth n or deeper rather than only leaves. getType resets
 * parents and descrips, runs traverse from sense, then prints and returns parents. Each collected
 * name has its gloss at the same index in descrips. The constructor sets the shared sense, so a
 * new instance changes what every get method walks.
 */
package IxvaRix.wordnet;

import edu.brandeis.cs.steele.wn.DictionaryDatabase;
import edu.brandeis.cs.steele.wn.FileBackedDictionary;
import edu.brandeis.cs.steele.wn.IndexWord;
import edu.brandeis.cs.steele.wn.POS;
import edu.brandeis.cs.steele.wn.PointerTarget;
import edu.brandeis.cs.steele.wn.PointerType;
import edu.brandeis.cs.steele.wn.Synset;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

	// -- a class that automatically finds certain types (hypernyms, hyponyms
	// or part-whole relationships) of a word
	// interfaces directly with the wordnet datastructures

public class omwordnet {

    private static int 	iIndent = 0;
    private static boolean 	bExtended = true;
    private static Vector parents;
    private static Vector descrips;
    private static int n=0;
    private static Synset sense=null;
    private static int sIndent = 0;
    private static void 	traverse (PointerTarget node, PointerType pointerType) {
	
        PointerTarget[] nodes = node.getTargets(pointerType);
        String s = node.getLongDescription();
        // An n of -1 collects every node. Otherwise nodes are kept only from depth n down,
        // counting the root as depth 0, so getHyper(2) skips the first two levels.
        if ((n==-1) || ((iIndent >=n))){
//if all levels are wanted or it's at or below the #, collect
            String descrip;
            int space = s.indexOf("--");
            if (space==-1){
                // One past the end, so the cut at space-1 below keeps the whole text.
                space = s.length()+1;
                descrip = null;
            }
            else
                descrip = s.substring(space+4, s.length()-1);
            // The text before the "--", minus the space ahead of it, is split on commas, and only
            // the first name is kept.
            StringTokenizer st = new StringTokenizer(s.substring(0,space-1),",");
            s = st.nextToken();
            parents.add(s);
            descrips.add(descrip);
        }
	
        sIndent++;
        for (int i = 0; i < nodes.length; i++) {
            iIndent++;
	   	
	   	traverse(nodes[i], pointerType);
	        iIndent--;
        }
    }
	public static Vector getAllHypo(){
		n = -1;
		getType(sense, PointerType.HYPONYM);
		return parents;
	}
	public static Vector getHypo(int level){
		n = level;
		getType(sense, PointerType.HYPONYM);
		return parents;
	}
	public static Vector getAllHyper(){
		n = -1;
		getType(sense, PointerType.HYPERNYM);
		return parents;
	}
	public static Vector getHyper(int level){
		n = level;
		getType(sense, PointerType.HYPERNYM);
		return parents;
	}
	public static Vector getAllParts(){
		n = -1;
		getType(sense, PointerType.PART_HOLONYM);
		return parents;
	}
	public static Vector getParts(int level){
		n = level;
		getType(sense, PointerType.PART_HOLONYM);
		return parents;
	}
	public omwordnet(String word){
		parents = new Vector();
        DictionaryDatabase database = new FileBackedDictionary();
        IndexWord iw = database.lookupIndexWord(POS.NOUN, word);
        if (iw != null) {
            Synset[] senses = iw.getSenses();
	   	// Only the first sense is used; an unknown word leaves sense unchanged.
	   	sense = senses[0];
        }
	}
	public static Vector getType(Synset sense, PointerType type){
		parents = new Vector();
		descrips = new Vector();
		traverse (sense, type);
		Iterator i = parents.iterator();
        System.out.println("Parents:\n");
        while(i.hasNext())
        {
        	String s = (String)i.next();
        	System.out.println(s);
        }
        return parents;
	}
}
