/*
 * Runs a console explorer for World. It first prints the Words parents of "book" and the children
 * and anti-children of "library". It then builds the World and loops: it shows the current room's
 * links, parent and children, reads a command from standard input and applies it.
 */
package IxvaRix;

import IxvaRix.GUI.Words;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Vector;

class test
{
    public static void main(String args[])
    {
    // One reader is shared by every pass of the loop below.
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Words words = new Words();
    Vector list = words.getParents("book");
    System.out.println("book parent");
    Iterator itr = list.iterator(); 
    while(itr.hasNext())
    {
        System.out.println(itr.next());
    }
    list = words.getChildren("library");
    System.out.println("library children");
    itr = list.iterator(); 
    while(itr.hasNext())
    {
        System.out.println(itr.next());
    }
    list = words.getAntiChildren("library");
    System.out.println("library antichildren: ");
    itr = list.iterator(); 
        while(itr.hasNext())
    {
        System.out.println(itr.next());
    }
    
    new World();
    // Each pass prints the room's state, then applies exactly one command.
    while(true)
    {
        System.out.println("Exploring "+World.getPlace().getPlace()+"\n");
        System.out.println("North: "+World.getPlace().getNorth());
        System.out.println("South: "+World.getPlace().getSouth());
        System.out.println("East: "+World.getPlace().getEast());
        System.out.println("West: "+World.getPlace().getWest());
        System.out.println("Parent: "+World.getPlace().getParent());
        itr = World.getPlace().getChildren().iterator();
        System.out.println("Children: ");
        while(itr.hasNext())
        {
            System.out.println(itr.next());
        }
        
        System.out.println("Choose: ");
        String choice = null;
        try
        {
        choice = in.readLine();
        }
        catch(IOException e)
        {
            System.out.println("Exception error");
        }
        // The end of the input, or a failed read, ends the exploration.
        if(choice == null)
            break;
        // Commands must match exactly in lowercase; only north prints the result of the move.
        if(choice.equals("north"))
        {
            System.out.println(World.moveNorth());
        }
        else if(choice.equals("south"))
        {
              World.moveSouth();
        }
        else if(choice.equals("east"))
        {
            World.moveEast();
        }
        else if(choice.equals("west"))
        {
            World.moveWest();
        }
        else if(choice.equals("parent"))
        {
            World.moveParent();
        }
        else
        {
            // Any other input is taken as a child name; moveChild prints false when it had to
            // create that room.
            System.out.println(World.moveChild(choice));
        }
    }
    }
}
