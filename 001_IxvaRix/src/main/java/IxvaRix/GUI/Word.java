/*
 * Stores one word and four lists of related word strings: forward and backward links, plus
 * negative forward and backward links. Words fills these lists by calling addForward on the first
 * word of a pair and addBackward on the second, or the N versions for negative pairs.
 */
package IxvaRix.GUI;

import java.util.Vector;

//a class that represents a word ... each word knows all other words that it is a child or parent of

class Word{
    String word1;
    /**
     * Each add method appends only strings its list lacks, so every list keeps first-seen order
     * without duplicates; the getters return these same lists.
     */
    Vector forwardLoc;
    Vector backwardLoc;
    Vector NforwardLoc;
    Vector NbackwardLoc;
    
    public Word(String word){
        word1 = word;
        forwardLoc = new Vector();
        backwardLoc = new Vector();
        NforwardLoc = new Vector();
        NbackwardLoc = new Vector();
    }
    
    public void addForward(String fw){
        if (!forwardLoc.contains(fw))
            forwardLoc.add(fw);
    }
    
    public void addBackward(String bw){
        if (!backwardLoc.contains(bw))
            backwardLoc.add(bw);
    }
    
    public Vector getForwards(){
        return forwardLoc;
    }
    
    public Vector getBackwards(){
        return backwardLoc;
    }
    
    public void addNForward(String fw){
        if (!NforwardLoc.contains(fw))
            NforwardLoc.add(fw);
    }
    
    public void addNBackward(String bw){
        if (!NbackwardLoc.contains(bw))
            NbackwardLoc.add(bw);
    }
    
    public Vector getNForwards(){
        return NforwardLoc;
    }
    
    public Vector getNBackwards(){
        return NbackwardLoc;
    }
}
