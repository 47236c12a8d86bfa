/*
 * Fetches a concept's record string from BrabeRelJava and parses it into a fresh Nodes. getNodes
 * uses the static sm, which only the constructor sets, so a jOMCS must be built first, as main
 * does.
 */
package IxvaRix.omcs;

import java.util.StringTokenizer;

import braberel.BrabeRelJava;

// makes a call to BrabeRel to get the info 
		
public class jOMCS {
	private static Nodes N;
	private static BrabeRelJava sm;
	public static void main(String s[]){
		new jOMCS();
		getNodes("hamburger");
	}
	
	public jOMCS(){
		sm = new BrabeRelJava();
		N = new Nodes();
	}

	// gets nodes relating to the concept
	public static Nodes getNodes(String concept){
		N = new Nodes();
		String s = sm.GetNode(concept);
		StringTokenizer st;
		// Tokens come in groups of five, split on % or |: name, property, phrase, direction ("fw"
		// means true) and instance.
		st = new StringTokenizer(s, "%|", false);
		String instance="";
		String name="";
		String property="";	
		String phrase="";
		while(st.hasMoreTokens())
		{
			name=st.nextToken();
			
			property=st.nextToken();
			phrase=st.nextToken();
			boolean direction;
			String temp=st.nextToken();
			if ( temp.equals("fw"))
				direction= true;
			else
				direction =false;
			instance=st.nextToken();
			N.addNode(name, direction, property, phrase);
			N.toString();
		}
		return N;
	}

}
