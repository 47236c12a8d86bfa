/*
 * Keeps one shared, static map of rooms and a current room, and grows the map lazily as the player
 * moves. Each move ends in addAllDirs, which fills in the new room's missing parent, four
 * neighbours and children. Parent names come from OMCS hasLocation properties and the Words file
 * data for the current place, children from the same sources, and neighbour names from the
 * children of the current room's parent. The constructor must run before any static method,
 * because it creates omcs, fileWords, locs and the starting room. Rooms link to each other by name
 * and are found again through getRoom, a linear scan of locs.
 */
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

public class World {
    /**
     * Every registered Location in creation order; getRoom searches it front to back.
     */
    static Vector locs;
    /**
     * Every add method and every neighbour and candidate query works on this room.
     */
    static Location currentRoom;
    static jOMCS omcs;
    static Words fileWords;
	public World()
	{
        // Prints one random line from goals.txt, or null when there is none.
        System.out.println(Goal.getRandom());
            fileWords = new IxvaRix.GUI.Words(); 
            System.out.println("File Database Loaded");
            omcs = new jOMCS();
            System.out.println("OMCS Loaded");
            locs = new Vector();
            currentRoom = new Location("town");
            locs.add(currentRoom);
            // Gives the starting room its parent, neighbours and children before any move is made.
            addAllDirs();
    }
    /**
     * Only acts while north is unset. addNeighbor has already linked both rooms; the new room then
     * gets the current room's parent, so neighbours are siblings under one parent. Returns false
     * if north was already set or no neighbour could be made.
     */
    public static boolean addNorth()
    {

        if(!currentRoom.hasNorth())
        {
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
    /**
     * If no registered room has the linked name, returns false and leaves currentRoom unchanged;
     * on success addAllDirs fills in whatever links the new room still lacks.
     */
    public static boolean moveNorth()
    {
        Location tempRoom = getRoom(currentRoom.getNorth());
        if(tempRoom== null)
            return false;
        else
            currentRoom = tempRoom;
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
    /**
     * The parent is reachable here only when its name is registered in locs, as addParent does for
     * the parents it creates.
     */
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
    /**
     * When the room already has fewer than 15 children it asks for 10 minus that count more; for
     * example, 4 existing children ask for 6. next is then the room's own live list, so new names
     * go straight into it. A new Location with this room as parent is registered for every name in
     * next. Returns false only when getRandomChildren returns null.
     */
    public static boolean addChildren()
    {
        Vector next;
        if(currentRoom.hasChildren())
        {
            next = currentRoom.getChildren();
            if(next.size()<15)
            {
                Vector child = getRandomChildren(10-next.size());
                for(Object tmp: child)
                {
                    if(!next.contains(tmp))
                        next.add(tmp);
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
    /**
     * The parent is added first because the neighbour methods draw names from the parent's
     * children and copy the current room's parent onto each new neighbour. Each add does nothing
     * once its link is set, so calling this on every move only fills gaps.
     */
    static public void addAllDirs()
    {
        addParent();
        addNorth();
        addWest();
        addEast();
        addSouth();
        addChildren();
    }
    /**
     * Registers a parent chosen by createParent, lists the current room as its first child and
     * links back to it. Returns false when a parent is already set or no candidate remains.
     */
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
            parent.addChild(currentRoom.getPlace());
            currentRoom.setParent(parent.getPlace());
            return true;
        }
        return false;
    }
    /**
     * Jumps straight to a room by name, creating and registering it if unknown; no link from the
     * previous room to it is made.
     */
    public static void move(String room)
    {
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
    /**
     * When child is one of the current room's children, it moves there and returns true. Otherwise
     * it creates and registers a new room, lists it as a child of the current room and moves into
     * it, returning false; so false means the room was new, not that the move failed.
     */
    public static boolean moveChild(String child)
    {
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
                        // This Location is not added to locs, so getRoom will not find it later.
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
    /**
     * Returns the first room in locs whose name equals locName, or null when none matches.
     */
    public static Location getRoom(String locName)
    {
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
    /**
     * Works on currentRoom. It refuses, returning null, when the parent offers no more distinct
     * names than the room already has compass links; for example, 3 links and a count of 3 give
     * null. Otherwise it registers a new room whose name differs from every existing neighbour and
     * links the two rooms both ways: dir 0 north, 1 south, 2 east, 3 west.
     */
    public static Location addNeighbor(int dir,Location room)
    {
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
        if(getChildrenCount()>adjoining.size())
        {
            System.out.println("Here");

        // The loop ends, since the count exceeds the number of links, so at least one candidate
        // name is not yet a neighbour; child is rebuilt so its name matches name.
        while(adjoining.contains(name))
        {
            name = randomPlace();
            child = new Location(name);
        }
        locs.add(child);
        switch(dir)
        {
            // The new room gets the opposite link pointing back, here south to the current room.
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
    /**
     * Returns a random entry from the filtered list, so a name that appears twice is twice as
     * likely; returns null when nothing is left.
     */
    public static String createParent()
    {
        Nodes nodes = omcs.getNodes(currentRoom.getPlace());
        Vector candidates = new Vector();
        // Parent candidates come from the hasLocation query with the true flag and from fileWords
        // parents of the current place.
        Vector parts = nodes.getProperties("hasLocation",true);
        if(parts != null)
        candidates.addAll(parts);
        parts = fileWords.getParents(currentRoom.getPlace());
        if(parts != null)
            candidates.addAll(parts);
        
        Vector excluded = new Vector();
        parts = fileWords.getAntiParents(currentRoom.getPlace());
        if(parts != null)
            excluded.addAll(parts);
        if(candidates == null)
            return null;
        Iterator itr = candidates.iterator();
        // Names starting with "some", such as "some chairs", are excluded along with the
        // anti-parents.
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidate.length()>=4)
            {
                if(candidate.substring(0,4).equals("some"))
                    excluded.add(candidate);
            }

        }
        // Vector.remove(Object) drops only the first occurrence, so a name listed twice among the
        // candidates keeps one copy after exclusion.
        itr = excluded.iterator();
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidates.contains(candidate))
                candidates.remove(candidate);

        }
        if(candidates.size() == 0)
        {
            return null;
        }
        Random genRandom = new Random();
        return (String)candidates.elementAt(genRandom.nextInt(candidates.size()));
    }
   
    /**
     * Picks a random hasLocation name for the current place without the exclusions the other
     * pickers apply.
     */
    public static String createChild()
    {
        Nodes nodes = omcs.getNodes(currentRoom.getPlace());
        Vector children = nodes.getProperties("hasLocation",false);
        return (String)children.elementAt((new Random()).nextInt(children.size()));
    }
    /**
     * Counts the distinct names randomPlace can return, from the same parent's candidates after
     * the same exclusions; addNeighbor uses it as a cap on neighbors.
     */
    public static int getChildrenCount()
    {
        Vector candidates = new Vector();
        Nodes nodes = omcs.getNodes(currentRoom.getParent());
        Vector parts = nodes.getProperties("hasLocation",false);
        Vector excluded = new Vector();
        if(parts != null)
            candidates.addAll(parts);
        parts = fileWords.getChildren(currentRoom.getParent());
        if(parts != null)
            candidates.addAll(parts);
        if(candidates == null)
        {
            return 0;
        }

        parts = fileWords.getAntiChildren(currentRoom.getParent());
        if(parts != null)
            excluded.addAll(parts);
        Iterator itr = candidates.iterator();
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidate.length()>=4)
            {
                if(candidate.substring(0,4).equals("some"))
                    excluded.add(candidate);
            }

        }
        itr = excluded.iterator();
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidates.contains(candidate))
                candidates.remove(candidate);

        }
        if(candidates == null)
        {
            return 0;
        }
        // Duplicates collapse and the current room's own name is removed; for example, in "town"
        // the list [hall, kitchen, hall, town] counts 2.
        Set names = new HashSet(candidates);
        names.remove(currentRoom.getPlace());
        return names.size();
    }
    /**
     * Candidates are children of the current place, not of its parent. If no more than number
     * remain, the whole filtered list is returned, duplicates included. Otherwise number distinct
     * positions are picked at random, retrying a position already used; for example, 12 candidates
     * and number 10 give 10 different entries. A number of zero or less gives an empty vector.
     */
    public static Vector getRandomChildren(int number)
    {
        Vector candidates = new Vector();
        Nodes nodes = omcs.getNodes(currentRoom.getPlace());
        Vector parts = nodes.getProperties("hasLocation",false);
        Vector excluded = new Vector();
        if(parts != null)
            candidates.addAll(parts);
        parts = fileWords.getChildren(currentRoom.getPlace());
        if(parts != null)
            candidates.addAll(parts);
        if(candidates == null)
            return null;

        parts = fileWords.getAntiChildren(currentRoom.getPlace());
        if(parts != null)
            excluded.addAll(parts);
        Iterator itr = candidates.iterator();
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidate.length()>=4)
            {
                if(candidate.substring(0,4).equals("some"))
                    excluded.add(candidate);
            }

        }
        itr = excluded.iterator();
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidates.contains(candidate))
                candidates.remove(candidate);

        }
        if(candidates.size()<=number)
            return candidates;
        Vector returned = new Vector();
        // Holds one flag per candidate; Java starts every element false, so any position can be
        // picked.
        boolean[] used = new boolean[candidates.size()];
        for(int i = 0;i<number;i++)
            used[i]=false;
        int linesPicked = 0;
        int pos = 0;
        Random generator = new Random();
        while(linesPicked < number)
        {
            pos = generator.nextInt(candidates.size());

            if(!used[pos])
            {
                used[pos]=true;
                returned.add(candidates.elementAt(pos));
                linesPicked++;
            }
        } 
        return returned;
    }
    /**
     * Picks a sibling name from the current room's parent's children, after the same exclusions as
     * getChildrenCount; returns null when none remain.
     */
    public static String randomPlace()
    {
        Nodes nodes = omcs.getNodes(currentRoom.getParent());
        Vector candidates = new Vector();
        Vector parts = nodes.getProperties("hasLocation",false);
        if(parts != null)
            candidates.addAll(parts);
        parts = fileWords.getChildren(currentRoom.getParent());
        if(parts != null)
            candidates.addAll(parts);
        if(candidates == null)
            return null;
        Vector excluded = new Vector();
        parts = fileWords.getAntiChildren(currentRoom.getParent());
        if(parts != null)
            excluded.addAll(parts);
        Iterator itr = candidates.iterator();
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidate.length()>=4)
            {
                if(candidate.substring(0,4).equals("some"))
                    excluded.add(candidate);
            }

        }
        itr = excluded.iterator();
        while(itr.hasNext())
        {
            String candidate = (String)itr.next();
            if(candidates.contains(candidate))
                candidates.remove(candidate);

        }
        // The current room's own name is dropped, so a new neighbor never takes it.
        candidates.removeAll(Collections.singleton(currentRoom.getPlace()));
        Random genRandom = new Random();
        String partsStr = null;
        if(candidates.size() == 0)
            return null;
        partsStr = (String)candidates.elementAt(genRandom.nextInt(candidates.size()));
        return partsStr;
    }
}
