package IxvaRix;

import IxvaRix.GUI.Words;
import IxvaRix.omcs.Nodes;
import IxvaRix.omcs.jOMCS;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

/**
 * Holds the generated map as static state: every created Location in locs and the player's
 * currentRoom. Rooms refer to each other by name, not by reference.
 */
public class World {
    static Vector locs;
    static Location currentRoom;
    static jOMCS omcs;
    static Words fileWords;
	public World()
	{
        System.out.println(Goal.getRandom());
            fileWords = new IxvaRix.GUI.Words(); 
            System.out.println("File Database Loaded");
            omcs = new jOMCS();
            System.out.println("OMCS Loaded");
            locs = new Vector();
            // The word sources must exist before addAllDirs, which queries them; the start room
            // goes into locs so getRoom can find it.
            currentRoom = new Location("town");
            locs.add(currentRoom);
            addAllDirs();
    }
    public static boolean addNorth()
    {

        if(!currentRoom.hasNorth())
        {
            // Direction codes are 0 north, 1 south, 2 east, 3 west. addNeighbor already links both
            // rooms; the new room also takes the current room's parent, making them siblings.
            Location next = addNeighbor(0,currentRoom);
            if(next == null)
            {
                System.out.println("NOTHING2");
                return false;
            }
            currentRoom.setNorth(next.getPlace());
            next.setParent(currentRoom.getParent());
            return true;
        }
        else
            return false;
    }
    public static boolean moveNorth()
    {
        // A room with no north link gives a null name here, which getRoom does not match, so the
        // move returns false.
        Location tempRoom = getRoom(currentRoom.getNorth());
        if(tempRoom== null)
            return false;
        else
            currentRoom = tempRoom;
        // Each arrival fills in any links the new room still lacks.
        addAllDirs();
        return true;
    }
    public static boolean moveSouth()
    {
        Location tempRoom = getRoom(currentRoom.getSouth());
        if(tempRoom == null)
            return false;
        else
            currentRoom = tempRoom;
        addAllDirs();
        return true;
    }
    public static boolean moveEast()
    {
        Location tempRoom = getRoom(currentRoom.getEast());
        if(tempRoom == null)
            return false;
        else
            currentRoom = tempRoom;
        addAllDirs();
        return true;
    }
    public static boolean moveWest()
    {
        Location tempRoom = getRoom(currentRoom.getWest());
        if(tempRoom == null)
            return false;
        else
            currentRoom = tempRoom;
        addAllDirs();
        return true;
    }
    public static boolean moveParent()
    {
        Location tempRoom = getRoom(currentRoom.getParent());
        if(tempRoom== null)
            return false;
        else
            currentRoom = tempRoom;
        addAllDirs();
        return true;
    }
    /*
     * south=1,east=2,west=3
     */
    public static boolean addSouth()
    {
        if(!currentRoom.hasSouth())
        {
            Location next = addNeighbor(1,currentRoom);
            if(next == null)
                return false;
            currentRoom.setSouth(next.getPlace());
            
            next.setParent(currentRoom.getParent());
            return true;
        }
        return false;
    }
    public static boolean addEast()
    {
        Location next;
        if(!currentRoom.hasEast())
        {
            next = addNeighbor(2,currentRoom);
            if(next == null)
                return false;
            currentRoom.setEast(next.getPlace());
            next.setParent(currentRoom.getParent());
            return true;
        }
        return false;
    }
    public static boolean addWest()
    {
        Location next;
        if(!currentRoom.hasWest())
        {
            next = addNeighbor(3,currentRoom);
            if(next == null)
                return false;
            currentRoom.setWest(next.getPlace());
            next.setParent(currentRoom.getParent());
            return true;
        }
        return false;
    }
    public static boolean addChildren()
    {
        Vector next;
        if(currentRoom.hasChildren())
        {
            // This is the room's own list, so names added below go straight into it.
            next = currentRoom.getChildren();
            if(next.size()<15)
            {
                // Tops the list up toward 10; e.g. 4 children asks for 6 more. With 10 to 14
                // children the request is zero or negative and an empty list comes back.
                Vector child = getRandomChildren(10-next.size());
                for(Object tmp: child)
                {
                    if(!next.contains(tmp))
                        next.add((String)tmp);
                }
            }
            
        }
        else
        {
            next = getRandomChildren(10);
        }
        if(next != null)
        {
            Iterator temp = next.iterator();
            while(temp.hasNext())
            {
                // A new Location is added for every name in next, including names already listed,
                // each with this room as parent.
                Location loc = new Location((String)(temp.next()));
                locs.add(loc);
                loc.setParent(currentRoom.getPlace());
            }
            currentRoom.addChildren(next);
            return true;
        }
        else
            return false;
        
    }
    static public void addAllDirs()
    {
        // The parent is filled in first because addNeighbor and randomPlace draw their candidates
        // and counts from the current room's parent.
        addParent();
        addNorth();
        addWest();
        addEast();
        addSouth();
        addChildren();
    }
    public static boolean addParent()
    {
        if(!currentRoom.hasParent())
        {
            String parentString = createParent();
            Location parent = new Location(parentString);
            if(parentString == null)
            {
                System.out.println("SHOOT");
                return false;
            }
            locs.add(parent);
            // The new parent lists this room first among its children.
            parent.addChild(currentRoom.getPlace());
            currentRoom.setParent(parent.getPlace());
            return true;
        }
        return false;
    }
    public static void move(String room)
    {
        // An unknown name gets a new, unlinked location; addAllDirs then generates its
        // surroundings.
        Location tempRoom = getRoom(room);
        if(tempRoom == null)
        {
            tempRoom = new Location(room);
            locs.add(tempRoom);
        }
        currentRoom = tempRoom;
        addAllDirs();
    }
    public static boolean addChild(String child)
    {
        currentRoom.addChild(child);
        return true;
    }
    public static boolean moveChild(String child)
    {
        // Returns true when child was already listed under this room, false when it was not;
        // either way the player ends up in that child.
        Vector kiddies = currentRoom.getChildren();
        if(kiddies != null)
        {
            Iterator it = kiddies.iterator();
            while(it.hasNext())
            {
                String temp = (String)it.next();
                if(temp.equals(child))
                {
                    if(getRoom(child) == null)
                    {
                        currentRoom = new Location(child); 
                    }
                    else
                    {
                        currentRoom = getRoom(child);
                    }
                    addAllDirs();
                    return true;
                }
            }
        }
        // An unlisted name becomes a new child of the current room, linked both ways, before the
        // move.
        Location tempRoom = new Location(child);
        locs.add(tempRoom);
        
        currentRoom.addChild(tempRoom.getPlace());
        tempRoom.setParent(currentRoom.getPlace());
        currentRoom = tempRoom;
        addAllDirs();
        return false;
    }
    public static Location getPlace()
    {
        return currentRoom; 
    }
    public static Location getRoom(String locName)
    {
        // Returns the first location, in insertion order, whose name equals locName, or null when
        // none does.
        Iterator itr = locs.iterator();
        Location temp;
        while(itr.hasNext())
        {
            temp = (Location)itr.next();
            if(temp.getPlace().equals(locName))
            {
                return temp;
            }
               
        }
        return null;
    }
    public static Location addNeighbor(int dir,Location room)
    {
        // Candidates are places listed under the current room's parent.
        String randomPlace = randomPlace();
        if(randomPlace == null)
            return null;
        Location child = new Location(randomPlace);
        String name = child.getPlace();
        Vector adjoining = new Vector();
        if(currentRoom.hasEast())
        {
            adjoining.add(currentRoom.getEast());
        }
        if(currentRoom.hasWest())
        {
            adjoining.add(currentRoom.getWest());
        }
        if(currentRoom.hasNorth())
        {
            adjoining.add(currentRoom.getNorth());
        }
        if(currentRoom.hasSouth())
        {
            adjoining.add(currentRoom.getSouth());
        }
        System.out.println("CC "+getChildrenCount());
        // A new neighbor is made only while the candidate count exceeds the links already set;
        // e.g. 3 candidates with 2 links set proceeds, 2 with 2 returns null.
        if(getChildrenCount()>adjoining.size())
        {
            System.out.println("Here");

        // Redraws until the name differs from every existing neighbor of the current room.
        while(adjoining.contains(name))
        {
            name = randomPlace();
            child = new Location(name);
        }
        locs.add(child);
        // Links are made against currentRoom in both directions, so the new room's opposite side
        // points back to it.
        switch(dir)
        {
            case(0):
                //south=1,east=2,west=3
                child.setSouth(currentRoom.getPlace());
                currentRoom.setNorth(name);
                break;
            case(1):
                child.setNorth(currentRoom.getPlace());
                currentRoom.setSouth(name);
                break;
            case(2):
                child.setWest(currentRoom.getPlace());
                currentRoom.setEast(name);
                break;
            case(3):
                child.setEast(currentRoom.getPlace());
                currentRoom.setWest(name);
                break;
        }
        return child;
        }
        else
        {
            System.out.println("HERE I AM");
            return null;
        }
    }
    public static String createParent()
    {
        Nodes theW = omcs.getNodes(currentRoom.getPlace());
        Vector removeThis = new Vector();
        // Parent candidates come from the hasLocation query with the true flag and from fileWords
        // parents of the current place.
        Vector parts = theW.getProperties("hasLocation",true);
        if(parts != null)
        removeThis.addAll(parts);
        parts = fileWords.getParents(currentRoom.getPlace());
        if(parts != null)
            removeThis.addAll(parts);
        
        Vector jrParts = new Vector();
        parts = fileWords.getAntiParents(currentRoom.getPlace());
        if(parts != null)
            jrParts.addAll(parts);
        if(removeThis == null)
            return null;
        Iterator itr = removeThis.iterator();
        // Names starting with "some", such as "some chairs", are excluded along with the
        // anti-parents.
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(mayda.length()>=4)
            {
                if(mayda.substring(0,4).equals("some"))
                    jrParts.add(mayda);
            }

        }
        itr = jrParts.iterator();
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(removeThis.contains(mayda))
                removeThis.remove(mayda);

        }
        // Returns null when every candidate was excluded.
        if(removeThis.size() == 0)
        {
            return null;
        }
        String partsStr;
        Random genRandom = new Random();
        partsStr = (String)removeThis.elementAt(genRandom.nextInt(removeThis.size()));

        return partsStr;
    }
   
    public static String createChild()
    {
        Nodes theW = omcs.getNodes(currentRoom.getPlace());
        Vector theV = theW.getProperties("hasLocation",false);
        return (String)theV.elementAt((new Random()).nextInt(theV.size()));
    }
    /**
     * Counts the distinct names randomPlace can return, from the same parent's candidates after
     * the same exclusions; addNeighbor uses it as a cap on neighbors.
     */
    public static int getChildrenCount()
    {
        Vector removeThis = new Vector();
        Nodes theW = omcs.getNodes(currentRoom.getParent());
        Vector parts = theW.getProperties("hasLocation",false);
        Vector jrParts = new Vector();
        if(parts != null)
            removeThis.addAll(parts);
        parts = fileWords.getChildren(currentRoom.getParent());
        if(parts != null)
            removeThis.addAll(parts);
        if(removeThis == null)
        {
            return 0;
        }

        parts = fileWords.getAntiChildren(currentRoom.getParent());
        if(parts != null)
            jrParts.addAll(parts);
        Iterator itr = removeThis.iterator();
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(mayda.length()>=4)
            {
                if(mayda.substring(0,4).equals("some"))
                    jrParts.add(mayda);
            }

        }
        itr = jrParts.iterator();
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(removeThis.contains(mayda))
                removeThis.remove(mayda);

        }
        if(removeThis == null)
        {
            return 0;
        }
        Set names = new HashSet(removeThis);
        names.remove(currentRoom.getPlace());
        return names.size();
    }
    public static Vector getRandomChildren(int number)
    {
        Vector removeThis = new Vector();
        Nodes theW = omcs.getNodes(currentRoom.getPlace());
        Vector parts = theW.getProperties("hasLocation",false);
        Vector jrParts = new Vector();
        if(parts != null)
            removeThis.addAll(parts);
        parts = fileWords.getChildren(currentRoom.getPlace());
        if(parts != null)
            removeThis.addAll(parts);
        if(removeThis == null)
            return null;

        parts = fileWords.getAntiChildren(currentRoom.getPlace());
        if(parts != null)
            jrParts.addAll(parts);
        Iterator itr = removeThis.iterator();
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(mayda.length()>=4)
            {
                if(mayda.substring(0,4).equals("some"))
                    jrParts.add(mayda);
            }

        }
        itr = jrParts.iterator();
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(removeThis.contains(mayda))
                removeThis.remove(mayda);

        }
        // When there are no more candidates than requested, the whole filtered list is returned,
        // possibly empty.
        if(removeThis.size()<=number)
            return removeThis;
        Vector returned = new Vector();
        boolean[] used = new boolean[removeThis.size()];
        for(int i = 0;i<number;i++)
            used[i]=false;
        int linesPicked = 0;
        int pos = 0;
        Random generator = new Random();
        // Picks number distinct indices by redrawing on repeats; e.g. 25 candidates and number 10
        // gives 10 distinct names. It ends because number is below the list size here.
        while(linesPicked < number)
        {
            pos = generator.nextInt(removeThis.size());

            if(!used[pos])
            {
                used[pos]=true;
                returned.add((String)removeThis.elementAt(pos));
                linesPicked++;
            }
        } 
        return returned;
    }
    public static String randomPlace()
    {
        Nodes theW = omcs.getNodes(currentRoom.getParent());
        String theNode = currentRoom.getParent();
        Vector removeThis = new Vector();
        Vector parts = theW.getProperties("hasLocation",false);
        if(parts != null)
            removeThis.addAll(parts);
        parts = fileWords.getChildren(currentRoom.getParent());
        if(parts != null)
            removeThis.addAll(parts);
        if(removeThis == null)
            return null;
        Vector jrParts = new Vector();
        parts = fileWords.getAntiChildren(currentRoom.getParent());
        if(parts != null)
            jrParts.addAll(parts);
        Iterator itr = removeThis.iterator();
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(mayda.length()>=4)
            {
                if(mayda.substring(0,4).equals("some"))
                    jrParts.add(mayda);
            }

        }
        itr = jrParts.iterator();
        while(itr.hasNext())
        {
            String mayda = (String)itr.next();
            if(removeThis.contains(mayda))
                removeThis.remove(mayda);

        }
        // The current room's own name is dropped, so a new neighbor never takes it.
        removeThis.removeAll(Collections.singleton(currentRoom.getPlace()));
        Random genRandom = new Random();
        String partsStr = null;
        if(removeThis.size() == 0)
            return null;
        partsStr = (String)removeThis.elementAt(genRandom.nextInt(removeThis.size()));
        while(partsStr.equals(currentRoom.getPlace()))
        {
            partsStr = (String)removeThis.elementAt(genRandom.nextInt(removeThis.size()));
        }
        return partsStr;
    }
}
