/*
 * Collects words reached from the first noun sense of a word along one WordNet pointer type. The
 * constructor stores that sense in static state shared by all instances. Each get method sets the
 * depth limit n and calls getType, which resets parents, walks the graph from sense through
 * traverse, then prints and returns the results.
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
import java.util.Vector;

// a class that automatically finds all of the hyponyms (children words) of a word
	
public class hyponym {

    private static int 	iIndent = 0;
    private static boolean 	bExtended = true;
    private static Vector parents;
    private static int n=0;
    private static Synset sense=null;
    private static int sIndent = 0;
    private static void 	traverse (PointerTarget node, PointerType pointerType) {
	
        PointerTarget[] nodes = node.getTargets(pointerType);
        // Only leaves are collected, and only when n is negative or the depth iIndent is at most
        // n. The root sits at depth 0, so getHypo(1) gathers leaves at depths 0 and 1 while still
        // walking deeper nodes.
        if (((n<=-1)&&(nodes.length == 0)) || ((iIndent <=n )&& (nodes.length == 0))){
//if there are no more hyponyms or it's at the #, collect
			
            String s = node.getDescription();
            int space = s.indexOf(',');
            if (space==-1)
                space = s.length();
            // The description is cut at its first comma, which keeps only the first name.
            parents.add(s.substring(0, space));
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
		// Any n of -1 or below means no depth limit, so -2 acts the same as -1.
		n = -2;
		getType(sense, PointerType.PART_HOLONYM);
		return parents;
	}
	public static Vector getParts(int level){
		n = level;
		getType(sense, PointerType.PART_HOLONYM);
		return parents;
	}

	public hyponym(String word){
		parents = new Vector();
        DictionaryDatabase database = new FileBackedDictionary();
        IndexWord iw = database.lookupIndexWord(POS.NOUN, word);
        if (iw != null) {
            Synset[] senses = iw.getSenses();
	   	// An unknown word leaves sense as it was, which may be null if no word has been found yet.
	   	sense = senses[0];
        }
	}
	public static Vector getType(Synset sense, PointerType type){
		parents = new Vector();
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
