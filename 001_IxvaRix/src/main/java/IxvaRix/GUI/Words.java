package IxvaRix.GUI;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Vector;

// a class that controls all of the words and their relationships serves as a easier interface for the database of words
	
public class Words {

    /**
     * Maps each word string to its Word; both ends of every connection get an entry.
     */
    HashMap nodes;
    	
    public Words(){
        nodes = new HashMap();
        addFromFile();	
    }

    //add a connection    		
    public void addWords(String word1, String word2){
        // word1 gets word2 as a forward link and word2 gets word1 as a backward link, so the graph
        // can be walked either way.
        if (!nodes.containsKey(word1))
            nodes.put(word1, new Word(word1));
        Word w = (Word)nodes.get(word1);
        w.addForward(word2);
        if (!nodes.containsKey(word2))
            nodes.put(word2, new Word(word2));
        w = (Word)nodes.get(word2);
        w.addBackward(word1);
    }

    // adds negative connection	    		
    public void addAntiWords(String word1, String word2){
        if (!nodes.containsKey(word1))
            nodes.put(word1, new Word(word1));
        Word w = (Word)nodes.get(word1);
        w.addNForward(word2);
        if (!nodes.containsKey(word2))
            nodes.put(word2, new Word(word2));
        w = (Word)nodes.get(word2);
        w.addNBackward(word1);	    	
    }	    	
		
    // returns all words that the noun is part of	 
    public Vector getParents(String noun){
        // An unknown word gives null, not an empty vector.
        if (nodes.containsKey(noun))
            return ((Word)nodes.get(noun)).getForwards();
        return null;
    }
			
    // returns all words that are part of this word
    public Vector getChildren(String noun){
        if (nodes.containsKey(noun))
            return ((Word)nodes.get(noun)).getBackwards();
        return null;
    }	    	
        // returns all words that the noun is NOT part of	 
    public Vector getAntiParents(String noun){
        if (nodes.containsKey(noun))
            return ((Word)nodes.get(noun)).getNForwards();
        return null;
    }

    // returns all words that are NOT part of this word
    public Vector getAntiChildren(String noun){
        if (nodes.containsKey(noun))
            return ((Word)nodes.get(noun)).getNBackwards();
        return null;
    }	    	
    	    	    	    	    	    	    	
    // reads the word connections from file
    private void addFromFile(){		  	  	 
        try{
            // OMData.txt is read from the working directory, one connection per line, and the
            // first two characters of each line are skipped.
            BufferedReader b = new BufferedReader(new FileReader("OMData.txt"));
            String s = b.readLine();
            while (s!=null){
                // A line cut short, such as one ending in "found in a", is reported and skipped.
                try{
                int[] locations = new int[4];
                String[] words = new String[4];
                words[0] = "is sometimes found in a";
                // Example: for "  cup is often found in a kitchen" the phrase starts at 6, so
                // word1 is substring(2,5) = "cup" and word2 starts at 6+19+1 = 26, giving
                // "kitchen".
                locations[0] = s.indexOf(words[0]);
                words[1] = "is often found in a";
                locations[1] = s.indexOf(words[1]);
                words[2] = "is rarely found in a";
                locations[2] = s.indexOf(words[2]);
                words[3] = "is always found in a";
                locations[3] = s.indexOf(words[3]);

                // A line matching several phrases adds one connection per match; a line matching
                // none adds nothing.
                for (int i = 0; i<locations.length; i++){
                    if (locations[i] != -1)
                        addWords(s.substring(2,locations[i]-1), s.substring(locations[i] + words[i].length()+1, s.length()));
                }
                    int index;
                    // 20 is the length of "is never found in a" (19) plus the space after it.
                    index = s.indexOf("is never found in a");
                    if (index != -1)
                        addAntiWords(s.substring(2,index-1), s.substring(index+20, s.length()));
                }
                catch (IndexOutOfBoundsException ex){
                    System.out.println("Skipping bad line in OMData.txt: " + s);
                }
                    s = b.readLine();
                }
            b.close();
        }
        catch (Exception ex){
            System.out.println("Cannot read OMData.txt");
        }
    }
}
