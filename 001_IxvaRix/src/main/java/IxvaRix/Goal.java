package IxvaRix;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Random;
import java.util.Vector;

public class Goal {
    /**
     * Reads goals.txt from the working directory, one goal per line; any read failure prints a
     * message and returns null, and an empty file also gives null.
     */
    static public String getRandom()
    {
        Vector goals = new Vector();
        try
        {
            BufferedReader br = new BufferedReader(new FileReader("goals.txt"));
        String line = null;
        while((line = br.readLine())!= null)
            goals.add(line); 
        br.close();
        }
        catch(Exception e)
        {
            System.out.println("File not found");
            return null;
        }
        if(goals.size() == 0)
            return null;
        return (String)goals.elementAt((new Random()).nextInt(goals.size()));
    }
}
