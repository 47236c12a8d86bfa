/*
 * Holds one named place with optional links, stored as names, to four compass neighbours and a
 * parent, plus an ordered list of child names. Each link has a flag recording whether it was set,
 * and the has methods read only these flags. A setter marks its link as set even when given null.
 * World builds the map by setting these links and looks rooms up again by name, so a Location
 * never holds a reference to another Location.
 */
package IxvaRix;

import java.util.Iterator;
import java.util.Vector;

public class Location {
    String place;
    /**
     * childrenSet turns true only once some name is actually added; constructing a Location leaves
     * every flag false.
     */
    boolean northSet,southSet,eastSet,westSet,parentSet,childrenSet;
    String north,east,south,west,parent;
    Vector children;
    public Location(String place)
    {
        this.place = place;
        parentSet = northSet = southSet = eastSet = westSet = false;
        parent = north = south = east = west = null;
        children = new Vector();
    }
    public String getPlace()
    {
        return place; 
    }
    public boolean hasSouth()
    {
        return southSet;
    }
    public boolean hasNorth()
    {
        return northSet;
    }
    public boolean hasChildren()
    {
        return childrenSet;
    }
    public boolean hasEast()
    {
       return eastSet; 
    }
    public boolean hasWest()
    {
        return westSet;
    }
    public boolean hasParent()
    {
        return parentSet;
    }
    /**
     * Returns the live vector rather than a copy, so World.addChildren appends to the room's child
     * list directly through it.
     */
    public Vector getChildren()
    {
        return children;
    }
    public String getParent()
    {
        return parent;
    }
    public String getSouth()
    {
        return south; 
    }
    public String getNorth()
    {
        return north;
    }
    public String getEast()
    {
        return east;
    }
    public String getWest()
    {
        return west;
    }
    /**
     * Appends, in iteration order, each name not already present; when the input is empty or all
     * duplicates, the list and childrenSet stay unchanged.
     */
    public void addChildren(Vector newChildren)
    {
        Iterator itr = newChildren.iterator();
        while(itr.hasNext())
        {
            String temp = (String)itr.next();
        if(!children.contains(temp))
        {
            children.add(temp);
            childrenSet = true;
        }
        }
    }
    /**
     * Unlike addChildren, puts a new name at index 0, so the most recently added child is listed
     * first; a name already present is ignored.
     */
    public void addChild(String newChild)
    {
        if(!children.contains(newChild))
        {
            childrenSet = true;
            children.add(0,newChild);
        }
    }
    /**
     * Once a link is marked set, World's add methods skip that direction for this room, whatever
     * value was stored.
     */
    public void setParent(String parent)
    {
        this.parentSet = true;
        this.parent = parent;
    }
    public void setSouth(String south)
    {
        southSet = true;
        this.south = south;
    }
    public void setNorth(String north)
    {
        northSet = true;
        this.north = north;
    }
    public void setEast(String east)
    {
        eastSet = true;
        this.east = east;
    }
    public void setWest(String west)
    {
        westSet = true;
        this.west = west;
    }
}
