import IxvaRix.GUI.FinalNew;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ImageProducer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.media.GainControl;
import javax.media.Player;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FinalApplet extends JApplet{
    
    //Creates all the necessary GUI variables
    private JFrame frame;
    JButton[] buttons;
    private JTextArea track;
    JTextField chooser;
    private JLabel label, curVol;
    private JButton magic, doIt;
    private JPanel stuff, holder, options, all, topOne, locater, controller;
    private Container conPane;
    
    private String welcomeText = "Welcome To IxvaRix...\n\nThe Best Choose Your Own Adventure Game Available" +
    "\n\n";
    private ImageIcon magicIcon, emptyIcon;
    private FlowLayout layout;
    private JScrollPane bigScroll;
    
    //Creates the arrows and an empty room
    private JLabel room;
    private JButton upArrow, downArrow, leftArrow, rightArrow;
    
    //Creates the music utilities for the applet
    private JButton playMusic;
    private JComboBox musicOpts;
    private JSlider volume;
    private String[] songs = {"2Pac-How Do U Want It", "311-You Wouldn't Believe",
    "Boyz II Men-Thank You", "Eminem-Lose Yourself", "James-Laid", "Jennifer Lopez-Jenny From The Block"
    , "Linkin Park-Papercut", "Lynyrd Skynyrd-Sweet Home Alabama", "Ozzy Osbourne-Crazy Train", "Police-" +
    "Message In A Bottle", "Queen-Killer Queen", "Santana feat Rob Thomas-Smooth", "Savatage-Christmas " +
    "Eve", "Scorpions-No One Like You", "Tiffany-I Think We're Alone Now", "Tonic-If You Could Only See"
    , "Weezer-Buddy Holly", "Stop Player"};
    
    //Utilities for writing to text file, OMCS
    private FileWriter writer;
    private PrintWriter out;
    
    //Boolean values for the three magic situations
    private boolean useMagic = false;
    /**
     * Each add flag is set by a submenu click and cleared when its sentence has been written or
     * Magic is pressed again.
     */
    private boolean addObject = false;
    boolean addPlace = false;
    private boolean addCauseEffect = false;
    
    //Holder string for everything that will be added to OMCS
    private String nStr = null;
    
    //Music players
    private static Player pb = null;
    private static GainControl gc = null;
    
    //Method declares all GUI variables for layout and prettiness
    public void init()
    {
        frame = new JFrame ("Final Project");
        
        conPane = frame.getContentPane();
        // A 1-by-1 grid lets the scroll pane fill the whole window.
        conPane.setLayout(new GridLayout(1,1));
        
        layout = new FlowLayout();
        
        stuff = new JPanel();
        stuff.setLayout(new BorderLayout());
        
        //Sets the size and characteristics of the text area
        topOne = new JPanel(new GridLayout(1,2));
        track = new JTextArea(welcomeText);
        track.setLineWrap(true);
        track.setEditable(false);
        track.setBackground(Color.yellow);
        topOne.add(new JScrollPane(track));
        
        locater = new JPanel();
        locater.setLayout(new BorderLayout());
        
        //Sets the characteristics of the location/arrow panel
        room = new JLabel(scaleImg(getPics("empty"), 250, 250));
        room.setBackground(Color.blue);
        locater.add(room, BorderLayout.CENTER);
        
        upArrow = new JButton(scaleImg(getPics("Up Arrow"), 50, 50));
        upArrow.setBorderPainted(false);
        upArrow.setBackground(Color.blue);
        locater.add(upArrow, BorderLayout.NORTH);
        
        downArrow = new JButton(scaleImg(getPics("Down Arrow"), 50, 50));
        downArrow.setBorderPainted(false);
        downArrow.setBackground(Color.blue);
        locater.add(downArrow, BorderLayout.SOUTH);
        
        leftArrow = new JButton(scaleImg(getPics("Left Arrow"), 50, 50));
        leftArrow.setBorderPainted(false);
        leftArrow.setBackground(Color.blue);
        locater.add(leftArrow, BorderLayout.WEST);
        
        rightArrow = new JButton(scaleImg(getPics("Right Arrow"), 50, 50));
        rightArrow.setBorderPainted(false);
        rightArrow.setBackground(Color.blue);
        locater.add(rightArrow, BorderLayout.EAST);
        
        topOne.add(locater);
        stuff.add(topOne, BorderLayout.CENTER);
        
        //Sets up the magic and music buttons, text field, and drop down box
        label = new JLabel("Enter stuff here");
        label.setHorizontalAlignment(SwingConstants.LEFT);
        chooser = new JTextField("", 20);
        
        magicIcon = scaleImg(getPics("Harry Potter"), 75, 75);
        // This icon is left unscaled, unlike the 250-by-250 room image built from the same search.
        emptyIcon = toIcon(getPics("empty"));
        
        magic = new JButton(magicIcon);
        magic.setText("Magic");
        allign(magic);
        magic.setBackground(Color.cyan);
        magic.setBorderPainted(false);
        
        doIt = new JButton("DO IT!");
        doIt.setHorizontalTextPosition(SwingConstants.CENTER);
        doIt.setBackground(Color.cyan);
        doIt.setBorderPainted(false);
        
        musicOpts = new JComboBox(songs);
        musicOpts.setBackground(Color.cyan);
        musicOpts.setBorder(new CompoundBorder());
        
        playMusic = new JButton(scaleImg(getPics("play music button"), 75, 75));
        playMusic.setText("Play Music");
        playMusic.setBackground(Color.cyan);
        playMusic.setBorderPainted(false);
        allign(playMusic);
        
        volume = new JSlider();
        volume.setBackground(Color.cyan);
        
        // The default JSlider runs from 0 to 100 starting at 50, which this label matches.
        curVol = new JLabel("Volume: 50%");
        curVol.setHorizontalAlignment(SwingConstants.CENTER);
        
        controller = new JPanel(new GridLayout(3,1));
        controller.setBackground(Color.cyan);
        controller.add(musicOpts);
        controller.add(volume);
        controller.add(curVol);
        
        holder = new JPanel(layout);
        holder.add(label);
        holder.add(chooser);
        holder.add(magic);
        holder.add(doIt);
        holder.add(controller);
        holder.add(playMusic);
        
        // The alignment is set after the components were added, and the layout is run again so it
        // takes effect.
        layout.setAlignment(FlowLayout.CENTER);
        layout.layoutContainer(holder);
        holder.setBackground(Color.cyan);
        stuff.add(holder, BorderLayout.SOUTH);
        
        //Sets up the picture buttons
        options = new JPanel();
        options.setLayout(new GridLayout(3,5));
        
        buttons = new JButton[15];
        
        for(int i = 0; i < buttons.length; i++)
        {
            // Labels are 1-based and all buttons start hidden until a search or menu fills them.
            buttons[i] = new JButton("Option " + (i + 1), emptyIcon);
            allign(buttons[i]);
            buttons[i].setBackground(Color.green);
            buttons[i].setBorderPainted(false);
            buttons[i].setVisible(false);
            options.add(buttons[i]);
        }
        options.setBackground(Color.green);
        
        // adds all the JPanels to the applet
        all = new JPanel();
        all.setLayout(new BorderLayout());
        all.add(stuff, BorderLayout.CENTER);
        all.add(options, BorderLayout.SOUTH);
        // The vertical bar is always shown, and the horizontal bar only when the content is wider
        // than the window.
        bigScroll = new JScrollPane(all, 
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        conPane.add(bigScroll);
        
        // The applet builds its own window, and closing that window exits the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(975, 975);
        frame.setVisible (true);
        
        //Initiates the FileWriter and PrintWriter utilities to open the text file
        //This is where all OMCS information is stored
        try{
            // The second argument opens the file in append mode, so entries from earlier runs are
            // kept.
            writer = new FileWriter("OMData.txt", true);
            out = new PrintWriter(writer);
        }catch (IOException e){
            // If the file cannot be opened, the program continues without a writer, and Magic
            // sentences are not written.
            System.out.println("Cannot create output file"); 
        }
        
        //Adds utility to the doIt button to show the picture found in the search engine
        doIt.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                String s = chooser.getText();
                // A non-null image means the search found something; each call to getPics sends a
                // fresh search request.
                if(getPics(s) != null)
                {    
                    buttons[0].setIcon(toIcon(getPics(s)));
                    buttons[0].setText(s);
                    buttons[0].setVisible(true);
                    // Only the first button shows a search result; the rest are hidden.
                    for(int i = 1; i < 15; i++)
                    {
                        buttons[i].setVisible(false);
                    }
                }
                else
                {
                    // With no result the first button returns to its starting icon and label, and
                    // all buttons are hidden.
                    buttons[0].setIcon(emptyIcon);
                    buttons[0].setText("Option 1");
                    for(int i = 0; i < 15; i++)
                    {
                        buttons[i].setVisible(false);
                    }
                }
            }
        });//end doIt Action listener
        
        //Adds utility to the magic button to get the magic process started
        magic.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                track.append("Are you adding a new object, room, or cause/effect?" + "\n");
                
                buttons[0].setIcon(toIcon(getPics("Object")));
                buttons[0].setText("Add Object");
                buttons[0].setVisible(true);
                allign(buttons[0]);
                
                buttons[1].setIcon(toIcon(getPics("Place")));
                buttons[1].setText("Add Place");
                buttons[1].setVisible(true);
                allign(buttons[1]);
                
                buttons[2].setIcon(toIcon(getPics("Cause and Effect")));
                buttons[2].setText("Cause/Effect");
                buttons[2].setVisible(true);
                allign(buttons[2]);
                
                for(int i = 3; i < 15; i++)
                {
                    buttons[i].setVisible(false);
                }
                
                // The top menu sets useMagic and drops a kind chosen before; the kind of sentence
                // is picked by the next option click.
                useMagic = true;
                addObject = false;
                addPlace = false;
                addCauseEffect = false;
                // The three buttons just shown need fresh listeners for the menu steps.
                setButtonAction();
            }
        });//end magic Action Listener
        
        //Plays the song chosen in the list through FinalNew's player, or stops it for "Stop Player"
        playMusic.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                String song = (String)musicOpts.getSelectedItem();
                if(song.equals("Stop Player"))
                    FinalNew.stopMP3();
                else
                    FinalNew.playMP3(new File(song + ".mp3"));
            }
        });//end playMusic Action Listener
        
        //Sets the player's volume and its label from the slider
        volume.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e)
            {
                curVol.setText("Volume: " + volume.getValue() + "%");
                FinalNew.changeVol(volume.getValue() / 100f);
            }
        });//end volume Change Listener
    }//end init
    
    //Method will create action utilities for new buttons created
    private void setButtonAction()
    {
        // Every listener is removed before one is added again, so repeated calls leave each button
        // with at most one listener instead of firing the same step several times per click.
        for(int i = 0; i < buttons.length; i++) {
            ActionListener[] al = buttons[i].getActionListeners();
            for(int j = 0; j < al.length; j++)
                buttons[i].removeActionListener(al[j]);
            // Only buttons visible at this moment get a listener; a button shown later has none
            // until this method runs again.
            if(buttons[i].isVisible())
            {
                buttons[i].addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        
                        // will add data to OMCS if adding Object sentences
                        if(addObject)
                        {
                            if(e.getSource().equals(buttons[0]))
                            {
                                // For "cat" and Always the line written is "A cat is always found
                                // in ".
                                nStr = nStr + " is always ";
                            }
                            else if(e.getSource().equals(buttons[1]))
                            {
                                nStr = nStr + " is sometimes ";
                            }
                            else if(e.getSource().equals(buttons[2]))
                            {
                                nStr = nStr + " is rarely ";
                            }
                            else if(e.getSource().equals(buttons[3]))
                            {
                                nStr = nStr + " is never ";
                            }
                            // This is appended after whichever frequency was chosen, so every
                            // object line ends with "found in ".
                            nStr = nStr + "found in ";
                            // Each entry wraps the same appending writer and flushes at once, so
                            // the line reaches OMData.txt even though the file is never closed
                            // here. Without a writer nothing is written or logged as added.
                            if(writer != null)
                            {
                                track.append(nStr + " was added to OMCS" + "\n");
                                out = new PrintWriter(writer);
                                out.println(nStr);
                                out.flush();
                            }
                            // Clearing both flags returns to the idle state, where clicks on the
                            // option buttons do nothing until Magic is pressed again.
                            useMagic = false;
                            addObject = false;
                        }
                        // will add data to OMCS if adding Place Data
                        else if(addPlace)
                        {
                            if(e.getSource().equals(buttons[0]))
                            {
                                // For "park" and Far From the line written is "park is far from ".
                                nStr = nStr + " is far from ";
                            }
                            else if(e.getSource().equals(buttons[1]))
                            {
                                nStr = nStr + " is close to ";
                            }
                            if(writer != null)
                            {
                                track.append(nStr + " was added to OMCS" + "\n");
                                out = new PrintWriter(writer);
                                out.println(nStr);
                                out.flush();
                            }
                            useMagic = false;
                            addPlace = false;
                        }
                        // will add data to OMCS if adding Cause/Effect data
                        else if(addCauseEffect)
                        {
                            if(e.getSource().equals(buttons[0]))
                            {
                                // The second half is read from the text field at the time of this
                                // click, so the effect must be typed before pressing Causes;
                                // "rain" then "floods" gives "rain causes floods".
                                nStr = nStr + (" causes " + chooser.getText());
                            }
                            if(e.getSource().equals(buttons[1]))
                            {
                                nStr = nStr + (" effects " + chooser.getText());
                            }
                            if(writer != null)
                            {
                                track.append(nStr + " was added to OMCS" + "\n");
                                out = new PrintWriter(writer);
                                out.println(nStr);
                                out.flush();
                            }
                            useMagic = false;
                            addCauseEffect = false;
                        }
                        else if(useMagic)
                        {
                            // opens second in-depth menu of magic functionality
                            if(e.getSource().equals(buttons[0]))
                            {
                                // Object sentences get the "A " prefix; place and cause/effect
                                // sentences use the typed text as is.
                                nStr = "A " + chooser.getText();
                                track.append(nStr + " is always, sometimes, rarely or never in " + "\n");
                                
                                buttons[0].setIcon(toIcon(getPics("Always")));
                                buttons[0].setText("Always");
                                buttons[0].setVisible(true);
                                allign(buttons[0]);
                                
                                buttons[1].setIcon(toIcon(getPics("Sometimes")));
                                buttons[1].setText("Sometimes");
                                buttons[1].setVisible(true);
                                allign(buttons[1]);
                                
                                buttons[2].setIcon(toIcon(getPics("Rarely")));
                                buttons[2].setText("Rarely");
                                buttons[2].setVisible(true);
                                allign(buttons[2]);
                                
                                buttons[3].setIcon(toIcon(getPics("Never")));
                                buttons[3].setText("Never");
                                buttons[3].setVisible(true);
                                allign(buttons[3]);
                                
                                for(int i = 4; i < 15; i++)
                                {
                                    buttons[i].setVisible(false);
                                }
                                
                                // Setting addObject makes the next click on any of the four
                                // buttons complete the object sentence.
                                addObject = true;
                                // the newly shown "Never" button needs a listener too
                                setButtonAction();
                            }
                            
                            // This test still runs after the object branch above, but it cannot
                            // match because the source was buttons[0].
                            if(e.getSource().equals(buttons[1]))
                            {
                                nStr = chooser.getText();
                                track.append(nStr + " is far from or close to " + "\n");
                                
                                buttons[0].setIcon(toIcon(getPics("Far")));
                                buttons[0].setText("Far From");
                                buttons[0].setVisible(true);
                                allign(buttons[0]);
                                
                                buttons[1].setIcon(toIcon(getPics("Close")));
                                buttons[1].setText("Close To");
                                buttons[1].setVisible(true);
                                allign(buttons[1]);
                                
                                for(int i = 2; i < 15; i++)
                                {
                                    buttons[i].setVisible(false);
                                }
                                
                                addPlace = true;
                                // No rebinding is needed here because buttons 0 and 1 were already
                                // visible and already have listeners.
                                return;
                            }
                            
                            if(e.getSource().equals(buttons[2]))
                            {
                                nStr = chooser.getText();
                                track.append(nStr + " has a cause or effect" + "\n");
                                
                                buttons[0].setIcon(toIcon(getPics("Cause")));
                                buttons[0].setText("Causes");
                                buttons[0].setVisible(true);
                                allign(buttons[0]);
                                
                                buttons[1].setIcon(toIcon(getPics("Effect")));
                                buttons[1].setText("Effects");
                                buttons[1].setVisible(true);
                                allign(buttons[1]);
                                
                                for(int i = 2; i < 15; i++)
                                {
                                    buttons[i].setVisible(false);
                                }
                                
                                addCauseEffect = true;
                                return;
                            }
                        }
                    }
                });
            }
        }
    }//end setButtonAction
    
    private void allign(JButton button)
    {
        // The text is centered under the icon so that icon buttons share one look.
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
    }//end allign
    
    //Fills all of the image buttons with item in Vector passed in
    private void fillButtons(Vector items)
    {
        // At most 15 items are shown, because there are 15 buttons; items past the fifteenth are
        // ignored.
        int total = items.size();
        if(total >= 15)
        {
            total = 15;
            for(int i = 0; i < total; i++)
            {
                // Items must be Strings, since each is used as a search word and button label.
                String s = (String)items.get(i);
                Image img = getPics(s);
                if(img != null)
                {
                    buttons[i].setIcon(new ImageIcon(img));
                    buttons[i].setText(s);
                    buttons[i].setVisible(true);
                }
                else
                {
                    // A slot whose search fails is reset to the empty icon and its 1-based default
                    // label, then hidden.
                    buttons[i].setIcon(emptyIcon);
                    buttons[i].setText("Option " + (i + 1));
                    buttons[i].setVisible(false);
                }
            }
            
        }//end if
        else
        {
            // With 4 items, rest is 11 and buttons 4 to 14 are reset to "Option 5" through "Option
            // 15".
            int rest = 15 - total;
            for (int i = 0; i < total; i++)
            {
                String s = (String)items.get(i);
                Image img = getPics(s);
                if(img != null)
                {
                    buttons[i].setIcon(new ImageIcon(img));
                    buttons[i].setText(s);
                    buttons[i].setVisible(true);
                }
                else
                {
                    buttons[i].setIcon(emptyIcon);
                    buttons[i].setText("Option " + (i + 1));
                    buttons[i].setVisible(false);
                }
            }
            
            for (int j = 0; j < rest; j++)
            {
                buttons[total + j].setIcon(emptyIcon);
                buttons[total + j].setText("Option " + (total + j + 1));
                buttons[total + j].setVisible(false);
            }
        }
    }
    
    //The killer computational method. It sends a search word to the AltaVista image search engine,
    //obtains the source code from the site and iterates through it to extract the URL for the image
    //to return back to the caller.
    public Image getPics(String query)
    {
        URL url = null;
        // The query is URL-encoded: spaces become '+', so "Up Arrow" is requested as q=Up+Arrow.
        query = URLEncoder.encode(query, StandardCharsets.UTF_8);
        String strURL = "http://www.altavista.com/image/results?q=" + query + "&avkw=qtrp";
        try{
            url = new URL(strURL);
        }catch (MalformedURLException e){
            e.printStackTrace();
            return null;}
        try
        {
            Object content = url.getContent();
            // The search page is HTML, so its content is read as an InputStream and joined line by
            // line before the image marker is searched.
            BufferedReader reader = new BufferedReader(new InputStreamReader((InputStream)content));
            StringBuffer stbuf = new StringBuffer();
            String s;
            while((s = reader.readLine()) != null){
                stbuf.append(s + "\n");}
            reader.close();
            String page = stbuf.toString();
            // The offset 13 is the 11 characters of the marker ;"><img src plus the two characters
            // =" that follow it, so start lands on the first character of the image address.
            int start = page.indexOf(";\"><img src") + 13;
            // The closing quote is searched from start + 1, so the extracted address always spans
            // from start up to the next double quote after it.
            int finish = page.indexOf("\"", start + 1);
            String imageAddress = page.substring(start, finish);
            URL imageUrl = new URL(imageAddress);
            // The cast assumes the content handler returns an ImageProducer for an image address;
            // any other content type ends in a ClassCastException, which this catch does not
            // handle.
            return createImage((ImageProducer)imageUrl.getContent());
        }//end try
        // A page without the image marker or its closing quote gives an index out of bounds.
        catch (IOException | IndexOutOfBoundsException e){
            e.printStackTrace();
            return null;
        }//end catch
    }//end getPics
    
    //Just scales any image passed in at the width and height passed in; no image gives no icon
    public static ImageIcon scaleImg(Image img, int w, int h)
    {
        if(img == null)
            return null;
        return new ImageIcon(img.getScaledInstance(w, h, Image.SCALE_SMOOTH));
    }//end scaleImg
    
    //Wraps an image in an icon unscaled; no image, as when the search fails, gives no icon
    private static ImageIcon toIcon(Image img)
    {
        return img == null ? null : new ImageIcon(img);
    }//end toIcon
    
}
