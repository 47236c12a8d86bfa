package IxvaRix.omcs;

import java.util.Objects;

// Class that represents a Node
// name (a name and an instance ~ ie dinner~1) and a property ~"coffee, breakfast")

class Node{
	
	String property;
	String phrase;
	boolean direction;

	public Node (String property, String phrase){
		this.property = property;
		this.phrase = phrase;
	}
	
	public String getProperty(){return property;}
	public String getPhrase(){return phrase;}

	public String toString(){return property + "(" + phrase + ")";	}

	// Nodes with the same property and phrase are equal, so Nodes stores each record once.
	public boolean equals(Object o){
		return o instanceof Node && Objects.equals(property, ((Node)o).property)
			&& Objects.equals(phrase, ((Node)o).phrase);
	}
	public int hashCode(){return Objects.hash(property, phrase);}
}
