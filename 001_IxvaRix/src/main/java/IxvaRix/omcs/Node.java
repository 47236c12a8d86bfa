package IxvaRix.omcs;

// Class that represents a Node
// name (a name and an instance ~ ie dinner~1) and a property ~"coffee, breakfast")

class Node{
	
	String property;
	String phrase;
	boolean direction;

	public Node (String name, String property){
		// The name argument is stored as property and the property argument as phrase; toString
		// prints "property(phrase)".
		this.property = name;
		this.phrase = property;
	}
	
	public String getProperty(){return property;}
	public String getPhrase(){return phrase;}

	public String toString(){return property + "(" + phrase + ")";	}
}
