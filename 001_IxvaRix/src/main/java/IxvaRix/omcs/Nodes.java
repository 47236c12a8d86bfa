/*
 * Indexes Node records by direction and by name. A top map keyed by Boolean holds one map per
 * direction, and each of those maps a name, with one trailing digit dropped, to a Vector of
 * distinct Node(property, phrase) records. addNode fills the maps, and hasType, getProperties and
 * getPhrases strip the name the same way before the lookup, so "dinner1" and "dinner" reach the
 * same entry.
 */
package IxvaRix.omcs;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Nodes {
	HashMap nodes;
	
	public Nodes(){
		nodes = new HashMap();
		// Both direction maps exist from construction, so the later gets on a Boolean key never
		// return null.
		nodes.put(new Boolean (true), new HashMap());
		nodes.put(new Boolean (false), new HashMap());
	}
						
	// adds a new node to the list
	public void addNode(String name, boolean dir, String property, String phrase){
		String name1;
		// Only one last digit is removed, so "dinner12" becomes "dinner1". An empty name makes
		// charAt(-1) throw.
		if(name.charAt(name.length()-1)>='0' && name.charAt(name.length()-1)<='9')
			name1 = name.substring(0, name.length()-1);
		else
			name1 = name;
		HashMap dirmap = (HashMap)nodes.get(new Boolean (dir));
		if (!dirmap.containsKey(name1))
			dirmap.put(name1, new Vector());
		Vector curvec = (Vector)dirmap.get(name1);
		Node curnode = new Node (property, phrase);
		// Node.equals compares property and phrase, so a repeated pair is stored once.
		if (!curvec.contains(curnode))
			curvec.add(curnode);		
	}
		
	public boolean hasType(String name, boolean dir){
		String name1;
		if(name.charAt(name.length()-1)>='0' && name.charAt(name.length()-1)<='9')
			name1 = name.substring(0, name.length()-1);
		else
			name1 = name;
		HashMap dirmap = (HashMap)nodes.get(new Boolean (dir));
		if (!dirmap.containsKey(name1))
			return false;
		return true;
	}

	public Collection getTypes(boolean dir){
		HashMap dirmap = (HashMap)nodes.get(new Boolean (dir));
		// This is the map's own key set view, not a copy.
		return dirmap.keySet();
	}
	public Vector getProperties(String name, boolean dir){
		String name1;
		if(name.charAt(name.length()-1)>='0' && name.charAt(name.length()-1)<='9')
			name1 = name.substring(0, name.length()-1);
		else
			name1 = name;
		HashMap dirmap = (HashMap)nodes.get(new Boolean (dir));
		Vector retvec = new Vector();
		// An unknown name gives null rather than an empty Vector.
		if (!dirmap.containsKey(name1))
			return null;
		Vector curvec = (Vector)dirmap.get(name1);
		for (Iterator it = curvec.iterator(); it.hasNext();){
			Node curnode = (Node)it.next();
			retvec.add(curnode.getProperty());
		}
		// Values follow the stored Vector's order, so index i here matches index i of getPhrases
		// for the same name.
		return retvec;
	}
	public Vector getPhrases(String name, boolean dir){
		String name1;
		if(name.charAt(name.length()-1)>='0' && name.charAt(name.length()-1)<='9')
			name1 = name.substring(0, name.length()-1);
		else
			name1 = name;
		HashMap dirmap = (HashMap)nodes.get(new Boolean (dir));
		
		Vector retvec = new Vector();
		if (!dirmap.containsKey(name1))
			return null;
		Vector curvec = (Vector)dirmap.get(name1);
		for (Iterator it = curvec.iterator(); it.hasNext();){
			Node curnode = (Node)it.next();
			retvec.add(curnode.getPhrase());
		}
		return retvec;
	}		
	public String toString(){
		StringBuffer retstr = new StringBuffer();
		Collection typecoll=null;
		HashMap dirmap;
		// Pass 0 prints the true map as Forward and pass 1 prints the false map as Backward; names
		// come out in HashMap order.
		for (int i = 0; i<2; i++){
			if (i==0){
				retstr.append("\n\nForward Nodes:\n");
				typecoll = ((HashMap)nodes.get(new Boolean (true))).keySet();
				dirmap = ((HashMap)nodes.get(new Boolean (true)));
			}
			else{
				retstr.append("\n\nBackward Nodes:\n");
				typecoll = ((HashMap)nodes.get(new Boolean (false))).keySet();
				dirmap = ((HashMap)nodes.get(new Boolean (false)));
			}
			for (Iterator typeit = typecoll.iterator(); typeit.hasNext();){
				String typename = (String)typeit.next();
				retstr.append("\t" + typename + "\n");
				Vector curvec = (Vector)dirmap.get(typename);
				for (Iterator it = curvec.iterator(); it.hasNext();){
					Node curnode = (Node)it.next();
					retstr.append("\t\t" + curnode.toString() + "\n");
				}
			}
		}
		return retstr.toString();
	}
}
