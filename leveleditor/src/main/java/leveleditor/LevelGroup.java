package leveleditor;

import java.util.Vector;

//======================================================================
/**
This class is responsible for getting level files, and also map files, etc.
 **/
//======================================================================

public class LevelGroup
{
    //==================================================
    /**
       A vector of all levels
    **/
    //==================================================

    private Vector levels = new Vector();

    //==================================================
    /**
       The index counter for the levels
    **/
    //==================================================

    private int levelCounter = -1;

    //==================================================
    /**
       The handler for loading game levels
    **/
    //==================================================

    private XMLTool xmltool;

    //==================================================
    /**
       Constructor
    **/
    //==================================================

    public LevelGroup()
    {
        // One XMLTool serves every load in this group, and each load sets up its reader again.
        xmltool = new XMLTool();
    }

    //==================================================
    /**
       Loads level based on index
    **/
    //==================================================

    public Level getLevel(int index)
    {
        // The index must be from 0 to size-1, or Vector.get throws. This does not move
        // levelCounter.
        return (Level)levels.get(index);
    }

    //==================================================
    /**
       Same as getNextLevel but in the first case
    **/
    //==================================================

    public Level reloadLevel()
    {
        // A counter of -1 means getNextLevel has not handed out a level yet, so a reload then
        // returns the first level. On an empty group the get below throws.
        if(levelCounter == -1)
        {
            levelCounter = 0;
        }
        Level lev =(Level)levels.get(levelCounter);
        return lev;
    }

    //==================================================
    /**
       Same as reloadLoevel, but with a filename instead of index
    **/
    //==================================================

    public Level reloadLevel(String filename)
    {
        Level level = new Level();
        level.filename = filename;
        xmltool.createXMLReader();

        if(Main.debug)System.out.println("starting loading...");
        
        xmltool.loadFile(filename);
       
        if(Main.debug)System.out.println("level loaded...");
                
        SAXHandler sh = (SAXHandler)xmltool.xmlreader.getContentHandler();
        
        
        // Each list is cloned so the Level owns its own Vector. Vector.clone is shallow, so the
        // elements are still shared with the handler.
        level.abstracts = (Vector)sh.abstracts.clone();
        level.decoratives = (Vector)sh.decoratives.clone();
        level.endImages = (Vector)sh.endImages.clone();
        level.startImages = (Vector)sh.startImages.clone();
        
        //only use first theme
        Theme thm = (Theme)sh.themes.get(0);
       
        // Themes after the first are ignored. A file with no theme makes sh.themes.get(0) throw.
        level.theme = thm;
        
        
        
        // Unlike loadLevel, the result is not added to the group and levelCounter is unchanged.
        return level;
        
    }
    //==================================================
    /**
       Returns the next loaded level in the group
    **/
    //==================================================

    public Level getNextLevel()
    {
        // The counter advances even past the end, so once null is returned every later call also
        // returns null.
        levelCounter++;
        if(levelCounter >= levels.size())
        {
            return null;
        }
        return (Level)levels.get(levelCounter);
    }

    //==================================================
    /**
       Loads a level file into the internal vector
    **/
    //==================================================


    public void loadLevel(String filename)
    {
        Level level = new Level();
        
        //set up the xml file loader
        xmltool.createXMLReader();

        if(Main.debug)System.out.println("starting loading...");
                
        //now load the mapdata
        xmltool.loadFile(filename);
       
        if(Main.debug)System.out.println("level loaded...");
                
        SAXHandler sh = (SAXHandler)xmltool.xmlreader.getContentHandler();
        
        
        level.abstracts = (Vector)sh.abstracts.clone();
        level.decoratives = (Vector)sh.decoratives.clone();
        level.endImages = (Vector)sh.endImages.clone();
        level.startImages = (Vector)sh.startImages.clone();
        
        //only use first theme
        Theme thm = (Theme)sh.themes.get(0);
       
        level.theme = thm;
        level.filename = filename;
        // Levels are appended, so the order of loadLevel calls sets the order getNextLevel returns
        // them in.
        levels.add(level);
    }
}
