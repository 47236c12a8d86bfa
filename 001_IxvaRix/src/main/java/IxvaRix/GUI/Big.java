/*
 * Builds the game window over a World: a scrolling log, a picture of the current place with four
 * arrow buttons and a zoom-out button, a text field with a Magic button, and a grid of fifteen
 * option buttons for the children of the current place. Every move follows the same steps: read
 * names while the old place is still current, ask World to move, then refresh the picture with
 * getPics, the option buttons with fillButtons and the direction labels with setDButtons, and test
 * the goal with checkEnd. The option buttons share one listener whose behaviour depends on the
 * flags useMagic, addObject and addPlace. Magic uses them for a two-step menu that builds a
 * sentence in nStr, appends it to OMData.txt and then adds an object or moves to a new place.
 * Pictures are fetched over the network by reading an image search results page.
 */
package IxvaRix.GUI;

import IxvaRix.Goal;
import IxvaRix.World;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ImageProducer;
import java.io.BufferedReader;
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * <p>Title: OM Adventure </p>
 * <p>Description: an adventure game using OMCS to drive </p>
 */

class Big extends JFrame {
  private Container conPane;
  private JPanel all, stuff, options,topOne, holder,worldCon, controller, locater,topText;
  /**
   * Fifteen option buttons in a 3 by 5 grid; what each index means depends on the flags: a child
   * of the current place, a Magic menu entry, or a hidden unused slot.
   */
  private JButton[] buttons;
  private JButton levelUp,curLevel,upArrow,rightArrow,downArrow,leftArrow,magic;
  JLabel room;
  private JLabel label;
  JTextArea track;
  private JTextField chooser;
  private JScrollPane bigScroll,smallScroll;
  /**
   * The goal is drawn once here and replaced only by checkEnd after a win; it is null, and never
   * reached, when goals.txt gives none.
   */
  private String goalStr = Goal.getRandom(),nStr = null,bStr = null;
  private String welcomeText = "Welcome To IxvaRix...\n\nThe Best Choose Your Own Adventure Game Available\n\nClick an object in the room or\nclick magic to add something new\n";
  /**
   * Stays null when opening OMData.txt fails, and the option listener checks it for null before
   * writing.
   */
  private FileWriter writer;
  private PrintWriter out;
  /**
   * useMagic is set by the magic button; addObject and addPlace are set by the second choice and
   * cleared by the magic button, and all three are cleared after the final one.
   */
  private boolean addObject =false,useMagic = false;
  boolean addPlace = false;
//Images for buttons
  private ImageIcon emptyIcon = new ImageIcon("Empty.jpg"),
          alwaysIcon = new ImageIcon("Always.jpg"),
          oftenIcon = new ImageIcon("Often.jpg"),
          sometimesIcon = new ImageIcon("Sometimes.jpg"),
          rarelyIcon = new ImageIcon("Rarely.jpg");
  /**
   * Relative file names, so ImageIcon looks these pictures up in the working directory.
   */
  ImageIcon neverIcon = new ImageIcon("Never.jpg"),
          closeToIcon = new ImageIcon("Close.jpg"),
          attachedToIcon = new ImageIcon("Attached.jpg"),
          insideOfIcon = new ImageIcon("Inside.jpg"),
          farFromIcon = new ImageIcon("Far.jpg");
  private ImageIcon upArrowIcon = new ImageIcon("Up Arrow.jpg"),
          rightArrowIcon = new ImageIcon("Right Arrow.jpg"),
          downArrowIcon = new ImageIcon("Down Arrow.jpg"),
          leftArrowIcon = new ImageIcon("Left Arrow.jpg"),
          magicIcon = new ImageIcon("Magic.jpg"),
          playMusicIcon = new ImageIcon("Play Music.jpg");
  ImageIcon doNothingIcon = new ImageIcon("Do Nothing.jpg");
  private ImageIcon addObjectIcon = new ImageIcon("Add Object.jpg"),
          addPlaceIcon = new ImageIcon("Add Place.jpg"),
          addItIcon = new ImageIcon("Add It.jpg");

  /**
   * Holds the current place; every move and every addition goes through it, and the labels and
   * pictures are always re-read from it afterwards.
   */
  World myWorld;

  public Big() {
    super("IxvaRix v1.0");
    JOptionPane.showMessageDialog(null, "The goal is to get to " + goalStr, "Goal",
                                  JOptionPane.ERROR_MESSAGE);
    conPane = this.getContentPane();
    conPane.setLayout(new GridLayout(1, 1));
    myWorld = new World();

    // The log starts with the welcome text and the starting place, and each later step only
    // appends to it.
    track = new JTextArea(welcomeText +"You are in the "+myWorld.getPlace().getPlace()+"\n");
    track.setFont(new Font("SanSerif",Font.BOLD,16));
    track.setLineWrap(true);
    track.setEditable(false);
    track.setBackground(Color.yellow);
    smallScroll = new JScrollPane(track);

    String place = myWorld.getPlace().getPlace();
    levelUp = new JButton("Up One Level");
    levelUp.setFont(new Font("SanSerif",Font.BOLD | Font.ITALIC,14));
    levelUp.setHorizontalTextPosition(SwingConstants.CENTER);
    levelUp.setBorderPainted(false);
    levelUp.setBackground(Color.blue);
    curLevel = new JButton("Exploring the "+place);
    curLevel.setHorizontalTextPosition(SwingConstants.CENTER);
    curLevel.setFont(new Font("SanSerif",Font.BOLD | Font.ITALIC,24));
    curLevel.setBorderPainted(false);
    curLevel.setBackground(Color.blue);
    topText = new JPanel(new GridLayout(2,1));
    topText.setBackground(Color.blue);
    topText.add(curLevel);
    topText.add(levelUp);

    // The starting picture is fetched from the network before the window is shown and scaled to
    // 250 by 250.
    room = new JLabel(FinalDay.scaleImg(getPics(place),250,250));
    upArrow = new JButton(FinalDay.scaleImg(upArrowIcon.getImage(),50,50));
    upArrow.setBorderPainted(false);
    upArrow.setBackground(Color.blue);
    rightArrow = new JButton(FinalDay.scaleImg(rightArrowIcon.getImage(),50,50));
    rightArrow.setBorderPainted(false);
    rightArrow.setBackground(Color.blue);
    downArrow = new JButton(FinalDay.scaleImg(downArrowIcon.getImage(),50,50));
    downArrow.setBorderPainted(false);
    downArrow.setBackground(Color.blue);
    leftArrow = new JButton(FinalDay.scaleImg(leftArrowIcon.getImage(),50,50));
    leftArrow.setBorderPainted(false);
    leftArrow.setBackground(Color.blue);
    // Called only after the arrows, curLevel and levelUp exist, because it sets their text.
    setDButtons();

    locater = new JPanel(new BorderLayout());
    locater.setBackground(Color.blue);
    locater.add(room,BorderLayout.CENTER);
    locater.add(upArrow,BorderLayout.NORTH);
    locater.add(rightArrow,BorderLayout.EAST);
    locater.add(downArrow,BorderLayout.SOUTH);
    locater.add(leftArrow,BorderLayout.WEST);
    worldCon = new JPanel(new BorderLayout());
    worldCon.setBackground(Color.blue);
    worldCon.add(topText,BorderLayout.NORTH);
    worldCon.add(locater,BorderLayout.CENTER);

    topOne = new JPanel(new GridLayout(1,2));
    topOne.add(smallScroll);
    topOne.add(worldCon);

    label = new JLabel("Enter Stuff Here");
    label.setHorizontalAlignment( SwingConstants.CENTER);
    label.setBackground(Color.cyan);
    chooser = new JTextField(null,20);
    magic = new JButton(FinalDay.scaleImg(magicIcon.getImage(),75,75));
    magic.setText("Magic");
    allign(magic);
    magic.setBorderPainted(false);
    magic.setBackground(Color.cyan);
    holder =new JPanel(new FlowLayout());
    holder.setBackground(Color.cyan);
    holder.add(label);
    holder.add(chooser);
    holder.add(magic);

    stuff = new JPanel(new BorderLayout());
    stuff.add(topOne,BorderLayout.CENTER);
    stuff.add(holder,BorderLayout.SOUTH);

    // All fifteen buttons start hidden with placeholder text; fillButtons shows only those whose
    // child has a picture.
    options = new JPanel(new GridLayout(3,5));
    options.setBackground(Color.green);
    buttons =new JButton [15];
    for (int i=0;i<buttons.length;i++){
      buttons[i] = new JButton("Option "+(i+1),emptyIcon);
      allign(buttons[i]);
      buttons[i].setBorderPainted(false);
      buttons[i].setBackground(Color.green);
      buttons[i].setVisible(false);
      options.add(buttons[i]);
    }

    // setButtonAction is called again by Magic, and each call replaces the listeners, so a click
    // never runs two handlers.
    fillButtons(myWorld.getPlace().getChildren());
    setButtonAction();

    all= new JPanel(new BorderLayout());
    all.add(stuff,BorderLayout.CENTER);
    all.add(options,BorderLayout.SOUTH);
    bigScroll = new JScrollPane(all,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    conPane.add(bigScroll);

    this.setSize(850,850);
    this.setVisible(true);
    this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    /*opens OMData.txt for appending new data*/
    try{
       // Append mode, so sentences from earlier runs stay in the file.
       writer = new FileWriter("OMData.txt",true);
       out = new PrintWriter(writer);
    }catch (IOException ioe){
        // The game goes on without a writer, and Magic sentences are not written.
        System.out.println("Cannot create output file");
    }

    levelUp.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent actionEvent) {
        // Both names are read before the move, while getPlace() still gives the place being left.
        String message  = "You are exploring "+myWorld.getPlace().getParent()+" from the "+
                            myWorld.getPlace().getPlace()+"\n";
        // A false result leaves the log, picture and option buttons as they were.
        if (myWorld.moveParent()){
          track.append(message);
          String place = myWorld.getPlace().getPlace();
          room.setIcon(FinalDay.scaleImg(getPics(place),250,250));		
          fillButtons(myWorld.getPlace().getChildren());
      	}
        // Labels are refreshed even when the move fails; checkEnd then tests the place the player
        // is in now, so arriving at the goal is announced at once.
        setDButtons();
        checkEnd();
      }
    });
    // The four arrow listeners repeat the zoom-out steps, each with its own neighbour name and
    // World move.
    upArrow.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent actionEvent) {
        String message  = "You are exploring "+myWorld.getPlace().getNorth()+" from the "+
                            myWorld.getPlace().getPlace()+"\n";
        if (myWorld.moveNorth()){
          track.append(message);
          String place = myWorld.getPlace().getPlace();
          room.setIcon(FinalDay.scaleImg(getPics(place),250,250));		
          fillButtons(myWorld.getPlace().getChildren());
      	}
        setDButtons();
        checkEnd();
      }
    });
    rightArrow.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent actionEvent) {
        String message  = "You are exploring "+myWorld.getPlace().getEast()+" from the "+
                            myWorld.getPlace().getPlace()+"\n";
        if (myWorld.moveEast()){
          track.append(message);
          String place = myWorld.getPlace().getPlace();
          room.setIcon(FinalDay.scaleImg(getPics(place),250,250));		
          fillButtons(myWorld.getPlace().getChildren());
      	}
        setDButtons();
        checkEnd();
      }
    });
    downArrow.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent actionEvent) {
        String message  = "You are exploring "+myWorld.getPlace().getSouth()+" from the "+
                            myWorld.getPlace().getPlace()+"\n";
        if (myWorld.moveSouth()){
          track.append(message);
          String place = myWorld.getPlace().getPlace();
          room.setIcon(FinalDay.scaleImg(getPics(place),250,250));		
          fillButtons(myWorld.getPlace().getChildren());
      	}
        setDButtons();
        checkEnd();
      }
    });
    leftArrow.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent actionEvent) {
        String message  = "You are exploring "+myWorld.getPlace().getWest()+" from the "+
                            myWorld.getPlace().getPlace()+"\n";
        if (myWorld.moveWest()){
          track.append(message);
          String place = myWorld.getPlace().getPlace();
          room.setIcon(FinalDay.scaleImg(getPics(place),250,250));		
          fillButtons(myWorld.getPlace().getChildren());
      	}
        setDButtons();
        checkEnd();
      }
    });

    magic.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent actionEvent) {
        // At least three characters are needed: "ox" gets the warning, "cat" opens the menu.
        if (chooser.getText().length()>2){
          // Text equal to the goal is refused, so the goal name can't be typed in as a new object
          // or place.
          if (!chooser.getText().equals(goalStr)){
				/*switch the option buttons to choosing the kind of knowledge to add*/
            track.append("Are you adding a new object or a new location?\n");
            buttons[0].setIcon(addObjectIcon);
            buttons[0].setText("Add Object");
            buttons[0].setVisible(true);
            allign(buttons[0]);
            buttons[1].setIcon(addPlaceIcon);
            buttons[1].setText("Transport");
            buttons[1].setVisible(true);
            allign(buttons[1]);
				for (int i =2;i<buttons.length;i++)
					buttons[i].setVisible(false);

            // The option listener reads this flag, so the next click on button 0 or 1 is taken as
            // the first menu choice, not as a move.
            useMagic = true;
            // A choice made after an earlier Magic press is dropped, so this menu starts afresh.
            addObject = false;
            addPlace = false;
            setButtonAction();
          }
          else
            {JOptionPane.showMessageDialog(null, "Cheater, enter a string that's not the goal", "Cheater",
                                           JOptionPane.ERROR_MESSAGE);}
        }
        else
          {JOptionPane.showMessageDialog(null, "Please enter some text!", "warning",
                                         JOptionPane.ERROR_MESSAGE);}
      }
    });

  }
  /**
   * Gives every option button exactly one listener, removing the old ones first. The listener
   * tests the flags in a fixed order: addObject, then addPlace, then useMagic, then plain
   * navigation. So the second Magic step is reached only after the first one has set its flag, and
   * a plain move happens only when no flag is set.
   */
  private void setButtonAction(){
    for (int i =0;i<buttons.length;i++){
      //first remove all listeners
   	  ActionListener[] listeners = buttons[i].getActionListeners();
      for (int f =0;f<listeners.length;f++)
        buttons[i].removeActionListener(listeners[f]);
      //add a new listener to the button
      buttons[i].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          if (addObject){
            // Button 5 is "Do Not Add": it skips the sentence and the file, but the typed name is
            // still added as a child below.
            if (!e.getSource().equals(buttons[5])){
              if(e.getSource().equals(buttons[0]))
            nStr = nStr + " is always ";
            else if (e.getSource().equals(buttons[1]))
              nStr = nStr +" is often ";
              else if (e.getSource().equals(buttons[2]))
                nStr= nStr +" is sometimes ";
                else if (e.getSource().equals(buttons[3]))
                  nStr=  nStr+" is rarely ";
                  else if (e.getSource().equals(buttons[4]))
                    nStr = nStr+" is never ";

            // With "cat" typed, the kitchen as current place and Often chosen, nStr becomes "A cat
            // is often found in a kitchen".
            nStr = nStr+"found in a "+ myWorld.getPlace().getPlace();
            // The new PrintWriter wraps the same FileWriter, and the flush after each line puts
            // the sentence in the file at once; without a writer nothing is written or logged.
            if (writer != null){
              track.append(nStr+" was added to OMCS\n");
              out = new PrintWriter(writer);
              out.println(nStr);
              out.flush();
            }
          }
          // The typed text becomes a child of the current place whether or not a sentence was
          // written; clearing the flags sends the next click to navigation.
          myWorld.addChild(chooser.getText());
          fillButtons(myWorld.getPlace().getChildren());
          useMagic = false;
          addObject = false;
          setDButtons();
        }
        else if (addPlace){
          // Button 4 is "Do Not Add" on this menu, so no sentence is built or written, but the
          // move below still happens.
          if (!e.getSource().equals(buttons[4])){
            if(e.getSource().equals(buttons[0]))
              nStr= nStr +" is far from ";
            else if (e.getSource().equals(buttons[1]))
              nStr= nStr + " is close to ";
              else if (e.getSource().equals(buttons[2]))
                nStr = nStr + " is attached to ";
                else if (e.getSource().equals(buttons[3]))
                  nStr = nStr + " is inside of ";
            // With "garden" typed, the kitchen current and Close To chosen, nStr becomes "garden
            // is close to a kitchen".
            nStr = nStr+"a "+ myWorld.getPlace().getPlace();
            if (writer != null){
              track.append(nStr+" was added to OMCS\n");
              out = new PrintWriter(writer);
              out.println(nStr);
              out.flush();
            }
          }
          String message = chooser.getText();
          // The move is to the typed name, and the picture is fetched for that name; checkEnd is
          // not called on this path.
          myWorld.move(message);
          room.setIcon(FinalDay.scaleImg(getPics(message),250,250));		
          fillButtons(myWorld.getPlace().getChildren());
          useMagic = false;
          addPlace = false;
          setDButtons();
        }
        else if(useMagic){
          // First menu step: nStr starts as "A " plus the typed text, and buttons 0 to 5 become
          // the five frequencies plus "Do Not Add".
          if (e.getSource().equals(buttons[0])){
            addObject = true;
            nStr= "A "+chooser.getText();
            track.append(nStr+" is always, often, sometimes, rarely "+" or never in "+myWorld.getPlace().getPlace()+"\n");
            buttons[0].setIcon(alwaysIcon);
            buttons[0].setText("Always");
            buttons[0].setVisible(true);
            allign(buttons[0]);
            buttons[1].setIcon(oftenIcon);
            buttons[1].setText("Often");
            buttons[1].setVisible(true);
            allign(buttons[1]);
            buttons[2].setIcon(sometimesIcon);
            buttons[2].setText("Sometimes");
            buttons[2].setVisible(true);
            allign(buttons[2]);
            buttons[3].setIcon(rarelyIcon);
            buttons[3].setText("Rarely");
            buttons[3].setVisible(true);
            allign(buttons[3]);
            buttons[4].setIcon(neverIcon);
            buttons[4].setText("Never");
            buttons[4].setVisible(true);
            allign(buttons[4]);
            buttons[5].setIcon(doNothingIcon);
            buttons[5].setText("Do Not Add");
            buttons[5].setVisible(true);
            allign(buttons[5]);
            for (int i =6;i<buttons.length;i++)
            buttons[i].setVisible(false);
          }
          // Transport: nStr is the bare typed text with no article, and buttons 0 to 4 become the
          // four relations plus "Do Not Add".
          if (e.getSource().equals(buttons[1])){
            addPlace = true;
            nStr = chooser.getText();
            track.append(nStr +" is far from, close to, attached to\nor inside of a "+myWorld.getPlace().getPlace()+"\n");
            buttons[0].setIcon(farFromIcon);
            buttons[0].setText("Far From");
            buttons[0].setVisible(true);
          	allign(buttons[0]);
            buttons[1].setIcon(closeToIcon);
            buttons[1].setText("Close To");
            buttons[1].setVisible(true);
          	allign(buttons[1]);
            buttons[2].setIcon(attachedToIcon);
            buttons[2].setText("Attached To");
            buttons[2].setVisible(true);
          	allign(buttons[2]);
            buttons[3].setIcon(insideOfIcon);
            buttons[3].setText("Inside Of");
            buttons[3].setVisible(true);
          	allign(buttons[3]);
            buttons[4].setIcon(doNothingIcon);
            buttons[4].setText("Do Not Add");
            buttons[4].setVisible(true);
          	allign(buttons[4]);
            for (int i =5;i<buttons.length;i++)
              buttons[i].setVisible(false);
          }
        }
        else{
          // A visible option button's text is a child name, because fillButtons shows only buttons
          // it has labelled with a name. The log line is written before moveChild, so it appears
          // even if the move fails.
          String message = ((JButton)e.getSource()).getText();
          String s  = "You are exploring "+message+" in the "+
                            myWorld.getPlace().getPlace()+"\n";
          track.append(s);
          if (myWorld.moveChild(message)){
            String place = myWorld.getPlace().getPlace();
            room.setIcon(FinalDay.scaleImg(getPics(place),250,250));		
            fillButtons(myWorld.getPlace().getChildren());
        	}
          setDButtons();
          checkEnd();
        }
      }
    });
  }
  }
  /**
   * Compares the current place with the goal; on a match it announces the win and draws a new
   * goal, which later calls to checkEnd compare against.
   */
  final void checkEnd(){
    if (myWorld.getPlace().getPlace().equals(goalStr))
			{JOptionPane.showMessageDialog(null, "Congratulations, You Won!!", "Winner",
                                   JOptionPane.ERROR_MESSAGE);
	  goalStr = Goal.getRandom();
            JOptionPane.showMessageDialog(null, "Your new goal is " + goalStr, "New Goal",
                                JOptionPane.ERROR_MESSAGE);}

  }
  /**
   * Puts the button text under its icon, centred.
   */
  private void allign(JButton b){
    b.setHorizontalTextPosition(SwingConstants.CENTER);
    b.setVerticalTextPosition(SwingConstants.BOTTOM);
  }
/**
 * Shows up to 15 of the children on the option buttons with their pictures;
 * children without a picture and unused buttons are hidden.
 * @param children
 */
  final void fillButtons (Vector children){
		// Each element is cast to String, so a child that is not a String throws
		// ClassCastException.
		int amount = children.size();
		// With 15 or more children only the first 15 are shown and the rest get no button.
		if (amount >= 15)
		{
			int max =15;
			for (int i =0;i<max;i++)
			{
				String name = (String)children.get(i);
				Image picture = getPics(name);
				if(picture != null)
				{
					// Unlike the room picture, the child picture is used at its fetched size, not
					// scaled.
					buttons[i].setIcon(new ImageIcon(picture));
					buttons[i].setText(name);
					buttons[i].setVisible(true);
                }
				else
				{
					buttons[i].setIcon(emptyIcon);
                    buttons[i].setText("Option "+(1+i));
					buttons[i].setVisible(false);
				}
			}
		}
		else
		{
		// With 4 children, buttons 0 to 3 are filled and buttons 4 to 14 are reset to "Option 5"
		// to "Option 15" and hidden.
		int remainder = 15-amount;
		for (int i =0;i<amount;i++)
			{
				String name = (String)children.get(i);
				Image picture = getPics(name);
				if(picture != null)
				{
					buttons[i].setIcon(new ImageIcon(picture));
					buttons[i].setText(name);
					buttons[i].setVisible(true);
                }
				else
				{
					buttons[i].setIcon(emptyIcon);
                    buttons[i].setText("Option "+(1+i));
					buttons[i].setVisible(false);
				}
			}
			// Resetting the unused buttons clears names left over from the previous place or the
			// Magic menu.
			for (int i =0;i<remainder;i++)
			{
				buttons[amount+i].setIcon(emptyIcon);
                buttons[amount+i].setText("Option "+(amount+i+1));
				buttons[amount+i].setVisible(false);
			}
        }
    }
  /**
   * Relabels the level and direction buttons from the current place, showing "Nothing There"
   * wherever World returns null for a name.
   */
  public void setDButtons()
   {
      if (myWorld.getPlace().getPlace() != null)
                curLevel.setText("Exploring the " + myWorld.getPlace().getPlace());
        else
            curLevel.setText("Nothing There");
      curLevel.setHorizontalTextPosition(SwingConstants.CENTER);

        if (myWorld.getPlace().getParent() != null)
            levelUp.setText("Zoom Out To "+myWorld.getPlace().getParent());
        else
            levelUp.setText("Nothing There");
      levelUp.setHorizontalTextPosition(SwingConstants.CENTER);

        if (myWorld.getPlace().getNorth()!= null)
            upArrow.setText("To "+myWorld.getPlace().getNorth());
      else
            upArrow.setText("Nothing There");
      allign(upArrow);

        bStr = myWorld.getPlace().getEast();
        if (bStr != null)
            rightArrow.setText("To "+bStr);
      else
            rightArrow.setText("Nothing There");
      allign(rightArrow);

        bStr = myWorld.getPlace().getSouth();
        if (bStr != null)
            downArrow.setText("To "+bStr);
      else
            downArrow.setText("Nothing There");
      allign(downArrow);

        bStr = myWorld.getPlace().getWest();
        if (bStr != null)
            leftArrow.setText("To "+bStr);
      else
            leftArrow.setText("Nothing There");
      allign(leftArrow);
    }

  /**
   * Looks up a picture for a name: it reads a search results page for that name, takes the address
   * of the first image found after a fixed marker, and loads that image. The method works on the
   * calling thread and returns null on a malformed address, a read failure or a page it can't
   * parse.
   */
  public Image getPics (String place)
  {
   URL url = null;
   Object content = null;
   // Create a URL for the desired page
    // URL-encoded, so spaces become '+' and characters such as & or # stay in the query.
    String query = URLEncoder.encode(place, StandardCharsets.UTF_8);
  // The encoded name goes into the q parameter of the results page address.
  String strURL = "http://www.altavista.com/image/results?q="+query+"&avkw=qtrp";
   try
   {
        url = new URL(strURL);
   }
   catch(MalformedURLException ee)
   {
     ee.printStackTrace();
     return null;
   }
   //Read query page
  BufferedReader in;
   try
   {
      // The content of a page is taken as an InputStream and read line by line into one string.
      content = url.getContent();
      in = new BufferedReader(new InputStreamReader((InputStream) content));
      StringBuffer queryResult= new StringBuffer();
      String string;
      while ((string = in.readLine()) != null){
        queryResult.append(string+"\n");
      }
      in.close();
      String page = queryResult.toString();
      // The marker is 11 characters long, and 13 also skips the two characters after it, so start
      // lands on the first character of the image address.
      int start = page.indexOf(";\"><img src") + 13;
      // The address ends at the next double quote after start.
      int end = page.indexOf(("\""), start+1);
      String imageAddress = page.substring(start,end);
      URL imageUrl = new URL(imageAddress);
      // The image content is taken as an ImageProducer and turned into an Image by this frame's
      // createImage.
      return createImage((ImageProducer)imageUrl.getContent());
    }
   // A page without the image marker or its closing quote gives an index out of bounds.
   catch(IOException | IndexOutOfBoundsException e)
    {e.printStackTrace();}

  // Reached only after a caught read or parse failure.
  return null;
 }

}
