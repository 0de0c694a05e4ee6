/*
 * Loads level files through an XMLTool SAX reader into Level objects. loadLevel appends each level
 * to an ordered list. reloadLevel(String) instead builds a single level and installs it as
 * Main.currentLevel. levelCounter walks the list: getNextLevel steps forward, and reloadLevel()
 * returns the entry at the counter. Each load takes shallow clones of the handler's vectors and
 * only its first theme.
 */
package lanlenia;

import java.util.Vector;

/**
 * Handles User generated levels.
 */
public class LevelGroup
{
    private XMLTool xmltool;
    private Vector levels = new Vector();
    /**
     * -1 means no level has been taken yet; getNextLevel increments before indexing, so its first
     * call returns index 0.
     */
    private int levelCounter = -1;

    public LevelGroup ()
    {
        xmltool = new XMLTool ();
    }

    public Level getLevel (int index)
    {
        return (Level) levels.get(index);
    }

    /**
     * Gets the current level number
     * @return int Number of the level counter
     */
    public int getLevelCounter ()
    {
        return levelCounter;
    }

    public void resetLevelCounter ()
    {
        levelCounter = -1;
    }

    /**
     * reloads the current active level
     * @return Level
     */
    public Level reloadLevel ()
    {
        // If no level has been taken yet, the first loaded level is reloaded; the list must then
        // be non-empty or get throws.
        if (levelCounter == -1)
        {
            levelCounter = 0;
        }
        Level lev = (Level) levels.get(levelCounter);
        return lev;
    }

    public Level reloadLevel (String filename)
    {
        Level level = new Level();
        level.filename = filename;
        xmltool.createXMLReader ();
        SAXHandler ss = (SAXHandler) xmltool.xmlreader.getContentHandler();
        if (Main.debug)
        {
            System.out.println ("starting loading...");
        }
        xmltool.loadFile (filename);
        if (Main.debug)
        {
            System.out.println ("level loaded...");
        }
        SAXHandler sh = (SAXHandler) xmltool.xmlreader.getContentHandler();
        level.abstracts = (Vector) sh.abstracts.clone();
        level.decoratives = (Vector) sh.decoratives.clone();
        level.endImages = (Vector) sh.endImages.clone();
        level.startImages = (Vector) sh.startImages.clone();
        // Only the first parsed theme is used; a file with no theme makes get(0) throw.
        Theme thm = (Theme) sh.themes.get(0);
        level.theme = thm;
        // Unlike loadLevel, this copies the hero start position from the handler.
        level.levelStartx = sh.startHeroX;
        level.levelStarty = sh.startHeroY;

        Main.currentLevel = level;
        return level;
    }

    /**
     * Gets the next user generated level
     * @return Level
     */
    public Level getNextLevel ()
    {
        levelCounter++;
        // Past the end the method returns null, and the counter keeps growing until
        // resetLevelCounter.
        if (levelCounter >= levels.size())
        {
            return null;
        }
        return (Level) levels.get(levelCounter);
    }

    /**
     * Loads a level to the LevelGroup
     * @param filename String - Filename of the level
     */
    public void loadLevel (String filename)
    {
        Level level = new Level();
        xmltool.createXMLReader();
        if (Main.debug)
        {
            System.out.println ("starting loading...");
        }
        xmltool.loadFile (filename);
        if (Main.debug)
        {
            System.out.println ("level loaded...");
        }
        SAXHandler sh = (SAXHandler) xmltool.xmlreader.getContentHandler();
        level.abstracts = (Vector) sh.abstracts.clone();
        level.decoratives = (Vector) sh.decoratives.clone();
        level.endImages = (Vector) sh.endImages.clone();
        level.startImages = (Vector) sh.startImages.clone();
        Theme thm = (Theme) sh.themes.get(0);
        level.theme = thm;
        level.filename = filename;

        // Levels are indexed in the order loadLevel was called.
        levels.add(level);
    }
}
