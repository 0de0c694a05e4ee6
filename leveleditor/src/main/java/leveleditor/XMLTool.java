/*
 * Saves a level as XML text and loads levels and the level group file with a SAX parser. saveLevel
 * opens a BufferedWriter into the shared out field. It then writes a LEVEL root holding the theme,
 * each decorative object and then each abstract object, each as one self-closing element built by
 * a generate helper and passed through writeToFile. Loading goes through createXMLReader, which
 * makes fresh handlers and a reader with external entities turned off; loadFile parses into a
 * SAXHandler and loadLevelGroup into a LevelGroupLoader. I/O and parser errors are printed to
 * standard output rather than thrown.
 */
package leveleditor;

import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class XMLTool {
	
	// this class works as a xml reader which loads 
	// and saves levels and level groups into different objects
	
	public XMLReader xmlreader;
	/**
	 * Receives parse events in loadFile; createXMLReader replaces it with a new instance on each
	 * call.
	 */
	private ContentHandler saxhandler;
	/**
	 * Null until createXMLReader first runs, so loadLevelGroup must call that before handing this
	 * to a reader.
	 */
	private ContentHandler levelGroupLoader;
	private InputSource in;
	/**
	 * Holds the last path given to saveLevel or loadFile.
	 */
	public String filename;
	/**
	 * Open only inside saveLevel, from creating the writer until it is closed; writeToFile appends
	 * to it.
	 */
	private BufferedWriter out = null; //bufferedwriter
	

	public XMLTool()
	{
	}
	
	/**
	 * Builds new SAXHandler and LevelGroupLoader objects on every call, so no handler object is
	 * reused between loads, then makes a reader pointed at the SAXHandler. If the factory throws,
	 * only a message is printed and xmlreader keeps its earlier value, which is null before any
	 * successful call.
	 */
	public void createXMLReader()
	{
		saxhandler = new SAXHandler();
		levelGroupLoader = new LevelGroupLoader();

		 try {
		xmlreader = XMLReaderFactory.createXMLReader();
		xmlreader.setContentHandler(saxhandler);
		disableExternalEntities();

		 } catch (SAXException se) {
			 System.out.println("virhe tapahtui jasentimen valinnassa");
		 	}
	}
	
	/**
	 * Turns off external general and parameter entities, so a parsed file cannot pull in other
	 * files or URLs through entity references. If a parser rejects the first feature, the second
	 * is not tried, the exception is dropped and parsing goes on with that parser's defaults.
	 */
	private void disableExternalEntities()
	{
		try
		{
		xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch(SAXException e)
		{
			// parser does not support these features
		}
	}
	
	/**
	 * Any failure is caught and printed, so the save goes on and can leave a file with elements
	 * missing.
	 */
	private void writeToFile( String s)
	{
		try
		{
		out.append(s);
		}
		catch(Exception e)
		{
			System.out.println("failed to write to file");
		}
	}
	
	
	/**
	 * Values are single-quoted and floats print in Java's default text form: name RAT, x 12, y 40
	 * gives <RAT xa='12.0' ya='40.0'/> and a newline, where xa and ya stand for the Globals
	 * attribute names.
	 */
	private String generateNormalElementString(String name, float x, float y)
	{
		String s = "<"+name+" "+
		Globals.XML_ATTRIBUTE_X_POSITION+"='"+x+"' "+Globals.XML_ATTRIBUTE_Y_POSITION+"='"+y+"'/>\n";
		return s;
	}
	/**
	 * Same form as generateNormalElementString with a health attribute after y; health 3 adds
	 * ha='3' plus a space before the closing />.
	 */
	private String generateNormalElementStringH(String name, float x, float y, int health)
	{
		String s = "<"+name+" "+
		Globals.XML_ATTRIBUTE_X_POSITION+"='"+x+"' "+Globals.XML_ATTRIBUTE_Y_POSITION+"='"+y+"' "+
		Globals.XML_ATTRIBUTE_HEALTH+"='"+health+"' "+
		"/>\n";
		return s;
	}
	
	
	/**
	 * Adds width and then height after the position, for objects saved with their size.
	 */
	private String generateElementStringWH(String name, float x, float y, float width, float height)
	{
		String s = "<"+name+" "+
		Globals.XML_ATTRIBUTE_X_POSITION+"='"+x+"' "+Globals.XML_ATTRIBUTE_Y_POSITION+"='"+y+"' "+
		Globals.XML_ATTRIBUTE_WIDTH+"='"+width+"' "+
		Globals.XML_ATTRIBUTE_HEIGHT+"='"+height+"' "+
		"/>\n";
		return s;
	} /// generateElementStringWH
	
	/**
	 * The width and height form with a rotation attribute added last.
	 */
	private String generateElementStringWHR(String name, float x, float y, float width, float height, float rotation)
	{
		String s = "<"+name+" "+
		Globals.XML_ATTRIBUTE_X_POSITION+"='"+x+"' "+Globals.XML_ATTRIBUTE_Y_POSITION+"='"+y+"' "+
		Globals.XML_ATTRIBUTE_WIDTH+"='"+width+"' "+
		Globals.XML_ATTRIBUTE_HEIGHT+"='"+height+"' "+
		Globals.XML_ATTRIBUTE_ROTATION+"='"+rotation+"' "+
		"/>\n";
		return s;
	} //generateElementStringWHR
	
	/**
	 * The image name is the only value escaped in these helpers. The & replacement must run first:
	 * for a&b's it gives a&amp;b&apos;s, while the other order would turn the new &apos; into
	 * &amp;apos;.
	 */
	private String generateElementStringWHRI(String name, float x, float y, float width, float height, float rotation, String imName)
	{
		String s = "<"+name+" "+
		Globals.XML_ATTRIBUTE_X_POSITION+"='"+x+"' "+Globals.XML_ATTRIBUTE_Y_POSITION+"='"+y+"' "+
		Globals.XML_ATTRIBUTE_WIDTH+"='"+width+"' "+
		Globals.XML_ATTRIBUTE_HEIGHT+"='"+height+"' "+
		Globals.XML_ATTRIBUTE_ROTATION+"='"+rotation+"' "+
		Globals.XML_ATTRIBUTE_IMAGENAME+"='"+imName.replace("&", "&amp;").replace("'", "&apos;")+"' "+
		"/>\n";
		return s;
	} //generateElementStringWHRI
	
	/**
	 * Writes one size value after the position; saveLevel uses it for the hanging spike ball and
	 * the rock.
	 */
	private String generateElementStringSize(String name, float x, float y, float size)
	{
		String s = "<"+name+" "+
		Globals.XML_ATTRIBUTE_X_POSITION+"='"+x+"' "+Globals.XML_ATTRIBUTE_Y_POSITION+"='"+y+"' "+
		Globals.XML_ATTRIBUTE_SIZE+"='"+size+"' " +
		"/>\n";
		return s;
	} //generateElementStringSize
	
	
	
	
	/**
	 * Writes the theme's name and then its static, background and dynamic image names as
	 * attributes of one theme element.
	 */
	private String generateLevelThemeString(Theme t)
	{
		String s  = "<"+Globals.XML_ELEMENT_THEME+" "+
				Globals.XML_ATTRIBUTE_THEME_NAME+"='"+t.name+"' "+
				Globals.XML_ATTRIBUTE_THEME_STATIC_IMAGE+"='"+t.staticImageName+"' "+
				Globals.XML_ATTRIBUTE_THEME_BG_IMAGE+"='"+t.bgImageName+"' "+
				Globals.XML_ATTRIBUTE_THEME_DYNAMIC_IMAGE+"='"+t.dynamicImageName+"' "+
				"/>\n";
		return s;
	} //generateLevelThemeString
	
	/**
	 * Writes decoratives before abstracts, so the file keeps that order. FileWriter replaces any
	 * file already at fn. If the writer cannot be made, a message is printed and nothing is
	 * written.
	 */
	public void saveLevel(String fn, Vector abstracts, Vector decoratives, Theme theme)
	{
		
		filename = fn;
		// A writer left from an earlier save is closed, so it must not stand in for this one.
		out = null;
		try {
			
			out = new BufferedWriter (new FileWriter(filename));
	        } catch (Exception e) {
	        	//error hanlding
	        	System.out.println("error creating writer");
	        }
		
	    if (out != null)
	    {
	    	writeToFile("<LEVEL>\n");
	    	writeToFile( generateLevelThemeString( theme ) );

	    	// tallennetaan ensin decorative elementit
	    	for(int i = 0; i<decoratives.size();i++)
	    	{
	    		// Each element must be a DecorativeObject; anything else makes this cast throw a
	    		// ClassCastException, which is not caught here.
	    		DecorativeObject deco = (DecorativeObject) decoratives.get(i);
	    		// The checks are separate ifs, not else-if, so an object matching several types is
	    		// written once for each, and one matching none is skipped. Book is the only
	    		// decorative saved without width and height.
	    		if(deco instanceof SpawnPoint)
	    		{
	    			//<SPAWNPOINT x=":::" y=":::" />
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_SPAWNPOINT,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    			
	    		}
	    		if(deco instanceof AltharOfLove)
	    		{
	    			//<ALTHAR_OF_LOVE...
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_ALTHAR_OF_LOVE,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    		}
	    		if(deco instanceof SecretTile)
	    		{
	    			//<SECRETTILE...
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_SECRETTILE,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    		}
	    		if(deco instanceof Volcano)
	    		{
	    			//<Volcano...
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_VOLCANO,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    		}
	    		if(deco instanceof Spears)
	    		{
	    			//<Spears...
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_SPEARS,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    		}
	    		if(deco instanceof Book)
	    		{
	    			//<Book...
	    			String s= generateNormalElementString(Globals.XML_ELEMENT_BOOK,
	    					deco.getX(), deco.getY());
	    			
	    			writeToFile(s);
	    		}
	    		if(deco instanceof LevelEnd)
	    		{
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_LEVELEND,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    		}
	    		if(deco instanceof LevelStart)
	    		{
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_LEVELSTART,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    		}
	    		
	    		if(deco instanceof Fire)
	    		{
	    			String s= generateElementStringWH(Globals.XML_ELEMENT_FIRE,
	    					deco.getX(), deco.getY(),deco.getWidth(), deco.getHeight());
	    			
	    			writeToFile(s);
	    		}
	    	} //for

	    	for(int i = 0; i<abstracts.size();i++)
	    	{
	    		
	    		// Elements that are not an AbstractObject are skipped without a message.
	    		Object o = abstracts.get(i);
	    		if(o instanceof AbstractObject)
	    		{
	    			if(o instanceof StaticObject)
	    			{ // <STATIC 
	    				StaticObject so = (StaticObject) o;
	    				String s = generateElementStringWHR(Globals.XML_ELEMENT_STATIC,
    							so.getX(), so.getY(), so.getWidth(), so.getHeight(), so.getRotation());
	    				writeToFile(s);
	    			}
	    			
	    			if(o instanceof Frog)
	    			{
	    				// <FROG x=""..../>
	    				Frog f = (Frog) o;
	    				String s = generateNormalElementStringH(Globals.XML_ELEMENT_FROG,
	    						f.getX(), f.getY(),f.getHealth());
	    				writeToFile(s);
	    				
	    			}
	    			if(o instanceof Rat)
	    			{
	    				// <RAT x=""..../>
	    				Rat r = (Rat) o;
	    				String s = generateNormalElementString(Globals.XML_ELEMENT_RAT,
	    						r.getX(), r.getY());
	    				writeToFile(s);
	    				
	    			}
	    			if(o instanceof Cannon)
	    			{
	    				// <CANNON x=""..../>
	    				Cannon c = (Cannon) o;
	    				String s = generateNormalElementString(Globals.XML_ELEMENT_CANNON,
	    						c.getX(), c.getY());
	    				writeToFile(s);
	    			}
	    			if(o instanceof Squirrel)
	    			{
	    				// <SQUIRREL x=""..../>
	    				Squirrel sq = (Squirrel) o;
	    				String s = generateNormalElementString(Globals.XML_ELEMENT_SQUIRREL,
	    						sq.getX(), sq.getY());
	    				writeToFile(s);
	    			}
	    			if(o instanceof DrunkenMaster)
	    			{
	    				// <DRUNKENMASTER x=""..../>
	    				DrunkenMaster c = (DrunkenMaster) o;
	    				String s = generateNormalElementString(Globals.XML_ELEMENT_DRUNKENMASTER,
	    						c.getX(), c.getY());
	    				writeToFile(s);
	    			}
	    			if(o instanceof Bird)
	    			{
	    				// <BIRD x=""..../>
	    				Bird b = (Bird) o;
	    				String s = generateNormalElementString(Globals.XML_ELEMENT_BIRD,
	    						b.getX(), b.getY());
	    				writeToFile(s);
	    			}
	    			if(o instanceof Potion) {
	    				
	    				Potion p = (Potion) o;
	    				String s = "";
	    				if(o instanceof HealingPotion)s = generateNormalElementString(Globals.XML_ELEMENT_HEALING_POTION,
	    						p.getX(), p.getY());
	    				if(o instanceof FlyingPotion)s = generateNormalElementString(Globals.XML_ELEMENT_FLYING_POTION,
	    						p.getX(), p.getY());
	    				if(o instanceof JumpingPotion)s = generateNormalElementString(Globals.XML_ELEMENT_JUMPING_POTION,
	    						p.getX(), p.getY());
	    				if(o instanceof HeartPotion)s = generateNormalElementString(Globals.XML_ELEMENT_HEART_POTION,
	    						p.getX(), p.getY());
	    				if(o instanceof BeerPotion)s = generateNormalElementString(Globals.XML_ELEMENT_BEER_POTION,
	    						p.getX(), p.getY());
	    				// s is still the empty literal only when no potion subtype matched, since
	    				// each helper returns a newly built string, so this reference check tells
	    				// that case apart and such potions are not written.
	    				if(s != "")writeToFile(s);
	    			}
	    			if(o instanceof Hero)
	    			{
	    				Hero h = (Hero) o;
	    				String s = generateNormalElementString(Globals.XML_ELEMENT_HERO,
	    						h.getX(), h.getY());
	    				writeToFile(s);
	    			}
	    			if(o instanceof Spring)
	    			{
	    				Spring sp = (Spring) o;
	    				String s = generateNormalElementString(Globals.XML_ELEMENT_SPRING,
	    						sp.getX(), sp.getY());
	    				writeToFile(s);
	    			}
	    			if(o instanceof HangingSpikeBall)
	    			{
	    				HangingSpikeBall sp = (HangingSpikeBall) o;
	    				String s = generateElementStringSize(Globals.XML_ELEMENT_HANGING_SPIKEBALL,
	    						sp.getX(), sp.getY(), sp.getSize());
	    				writeToFile(s);
	    			}
	    			if(o instanceof Rock)
	    			{
	    				Rock r = (Rock) o;
	    				String s = generateElementStringSize(Globals.XML_ELEMENT_ROCK,
	    						r.getX(), r.getY(), r.getSize());
	    				writeToFile(s);
	    			}
	    			
	    			// The else-if chain writes trap and falling platforms under their own elements
	    			// only; any other DynamicObject becomes a plain dynamic element. All three
	    			// carry the escaped image name.
	    			if(o instanceof DynamicObject)
	    			{
	    				if(o instanceof TrapPlatform)
	    				{
	    					// <TRAP_PLATFORM x="" y=""..../>
	    					TrapPlatform tp = (TrapPlatform) o;
	    					String s = generateElementStringWHRI(Globals.XML_ELEMENT_TRAP_PLATFORM,
	    							tp.getX(), tp.getY(), tp.getWidth(), tp.getHeight(), tp.getRotation(), tp.getImageName());
	        				writeToFile(s);
	    				}
	    				else if(o instanceof FallingPlatform)
	    				{
	    					// <FALLING_PLATFORM x="" y="" .../>
	    					FallingPlatform tp = (FallingPlatform) o;
	    					String s = generateElementStringWHRI(Globals.XML_ELEMENT_FALLING_PLATFORM,
	    							tp.getX(), tp.getY(), tp.getWidth(), tp.getHeight(), tp.getRotation(), tp.getImageName());
	        				writeToFile(s);
	    				}
	    				else
	    				{
	    					// <DYNAMIC x="..." y="..." rotatio="...">
	    					DynamicObject dy = (DynamicObject) o;
	    					String s = generateElementStringWHRI(Globals.XML_ELEMENT_DYNAMIC,
	    							dy.getX(), dy.getY(), dy.getWidth(), dy.getHeight(), dy.getRotation(), dy.getImageName());
	        				writeToFile(s);
	    				}
	    			}
	    			
	    		} 
	    		
	    	} //for
	    	
	    	// Closing flushes the buffered text, so without it the end of the file may never reach
	    	// disk. No newline follows the closing tag.
	    	writeToFile("</LEVEL>");
	    	try {
	 	        out.close();
	 	        } catch (Exception e) {
	 	        	System.out.println("cannot close... error");
	 	        }
	    }
		
	}//saveLevel
	
	public void loadLevelGroup()
	{
		// Needed to build levelGroupLoader; the reader it makes is replaced just below.
		createXMLReader();
		 try {
			// A second reader is made so the level group events go to levelGroupLoader instead of
			// the SAXHandler.
			xmlreader = XMLReaderFactory.createXMLReader();
			xmlreader.setContentHandler(levelGroupLoader);
			disableExternalEntities();
	
			 } catch (SAXException se) {
				 System.out.println("virhe tapahtui jasentimen valinnassa");
			 	}
		 // Any failure, such as a missing file or malformed XML, is only printed. The reader is
		 // closed either way.
		 try (
				FileReader r = new FileReader(Globals.LEVEL_GROUP_FILE)) {
				InputSource in = new InputSource (r);
				xmlreader.parse(in);
		  
				 
				 } catch(Exception e) {
					 System.out.println("ERROR...");
				 	}
	}
	
	/**
	 * Parsed content goes to the SAXHandler made by createXMLReader. IO and SAX errors are only
	 * printed; the file is closed either way.
	 */
	public void loadFile(String fn)
	{
		// Gives a new SAXHandler instance for each file loaded.
		createXMLReader();
		filename = fn;
		 try (FileReader r = new FileReader(filename)) {
			 InputSource in = new InputSource (r);
			 xmlreader.parse(in);
			 
			 } catch (IOException e) {
				 System.out.println("IOEXCEPTION");
				 
			 } catch (SAXException sax) {
				 System.out.println("saxexception");
				  	}
	} // loadFile
	

}
