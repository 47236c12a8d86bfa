/*
 * Prints the jOMCS nodes for the place named by the first argument, then queries omwordnet for
 * "kitchen" hyponyms, hypernyms and parts. It needs at least one argument, and the jOMCS instance
 * is built before getNodes runs.
 */
package IxvaRix;

import IxvaRix.omcs.Nodes;
import IxvaRix.omcs.jOMCS;
import IxvaRix.wordnet.omwordnet;

import java.util.Vector;

class testProgram
{
    
    public static void main(String args[])
    {
        new jOMCS();
        Nodes nodes = jOMCS.getNodes(args[0]);
       System.out.println(nodes.toString());
        omwordnet test = new omwordnet("kitchen");
        System.out.println("\nHypos: \n\t");
        printVector(test.getHypo(1));
        System.out.println("\nHypers: \n\t");
        printVector(test.getAllHyper());
        System.out.println("\nParts: \n\t");
        printVector(test.getParts(1));
        
    }
    private static void printVector(Vector v)
    {
        v.iterator();
    }
}
