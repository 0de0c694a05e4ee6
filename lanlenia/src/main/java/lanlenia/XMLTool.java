/*
 * Reads and writes level data as XML. Saving walks the decorative list, then the abstract list,
 * and turns each recognised object type into one self-closing element with its position plus,
 * depending on the type, size, rotation, health or image name. These elements follow a theme
 * element inside a LEVEL element. Loading builds a SAX reader through createXMLReader, which also
 * makes new handler objects, and parses either a named level file or the level group file. What
 * the parse produces is left to those handlers.
 */
package lanlenia;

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
	/**
	 * Replaced on every load. loadLevelGroup overwrites the reader that createXMLReader has just
	 * built.
	 */
	public XMLReader xmlreader;
	private ContentHandler saxhandler;
	private ContentHandler levelGroupLoader;
	private InputSource in;
	public String filename;
	/**
	 * Set and closed only by saveLevel. writeToFile relies on it being open.
	 */
	private BufferedWriter out = null;
	/**
	 * Taken from the LevelStart position while saving. If a level has several LevelStart objects,
	 * the last one wins. If it has none, the previous values stay.
	 */
	public int heroStartX = 0;
	public int heroStartY = 0;

	/**
	 * Makes fresh handlers on each call, so handler state from an earlier parse is not reused. If
	 * reader creation fails, only a message is printed and xmlreader keeps its previous value,
	 * which is null before the first success.
	 */
	public void createXMLReader(){
		saxhandler = new SAXHandler();
		levelGroupLoader = new LevelGroupLoader();

		//create XML reader
		try{
			xmlreader = XMLReaderFactory.createXMLReader();
			xmlreader.setContentHandler(saxhandler);
			disableExternalEntities(xmlreader);
		}
		catch (SAXException se){
			System.out.println("virhe tapahtui jasentimen valinnassa");
		}
	}
	//keep the parser from resolving external entities; unsupported features are ignored
	private void disableExternalEntities(XMLReader reader){
		try{
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (SAXException se){
		}
	}
	/**
	 * Write errors are printed and the save carries on, so the file can end up missing elements.
	 */
	private void writeToFile(String s){
		try{
			out.append(s);
		}
		catch(Exception e){
			System.out.println("failed to write to file");
		}
	}
	/**
	 * Floats are written in Java's default form, so an x of 12 appears as '12.0'. Attribute values
	 * use single quotes.
	 */
	private String generateNormalElementString(String name, float x, float y){
		String s = "<" + name+ " " +
		Globals.XML_ATTRIBUTE_X_POSITION + "='" + x + "' " +
		Globals.XML_ATTRIBUTE_Y_POSITION + "='" + y + "'" +
		"/>\n";

		return s;
	}
	/**
	 * Same as the plain element, with an integer health attribute added. A space is left before
	 * the closing slash.
	 */
	private String generateNormalElementStringH(String name, float x, float y, int health){
		String s = "<" + name+ " " +
		Globals.XML_ATTRIBUTE_X_POSITION + "='" + x + "' " +
		Globals.XML_ATTRIBUTE_Y_POSITION + "='" + y + "' " +
		Globals.XML_ATTRIBUTE_HEALTH + "='" + health + "' " +
		"/>\n";

		return s;
	}
	private String generateElementStringWH(String name, float x, float y, float width, float height){
		String s = "<" + name+ " " +
		Globals.XML_ATTRIBUTE_X_POSITION + "='" + x + "' " +
		Globals.XML_ATTRIBUTE_Y_POSITION + "='" + y + "' " +
		
		Globals.XML_ATTRIBUTE_WIDTH + "='" + width + "' " +
		Globals.XML_ATTRIBUTE_HEIGHT + "='" + height + "' " +
		"/>\n";

	
	return s;
}
	
	/**
	 * Used for static objects, which also keep their rotation.
	 */
	private String generateElementStringWHR(String name, float x, float y, float width, float height, float rotation){
	String s = "<" + name+ " " +
	Globals.XML_ATTRIBUTE_X_POSITION + "='" + x + "' " +
	Globals.XML_ATTRIBUTE_Y_POSITION + "='" + y 
	+ "' " +
	Globals.XML_ATTRIBUTE_WIDTH + "='" + width + "' " +
	Globals.XML_ATTRIBUTE_HEIGHT + "='" + height 
	+ "' " +
	Globals.XML_ATTRIBUTE_ROTATION + "='" + rotation 
	+ "' " +
	"/>\n";

return s;
}
	
	/**
	 * Used for dynamic platforms. The image name is written as given.
	 */
	private String generateElementStringWHRI(String name, float x, float y, float width, float height, float rotation, String imName){
		String s = "<" + name+ " " +
		Globals.XML_ATTRIBUTE_X_POSITION + "='" + x + "' " +
		Globals.XML_ATTRIBUTE_Y_POSITION + "='" + y 
		+ "' " +
		Globals.XML_ATTRIBUTE_WIDTH + "='" + width + "' " +
		Globals.XML_ATTRIBUTE_HEIGHT + "='" + height 
		+ "' " +
		Globals.XML_ATTRIBUTE_ROTATION + "='" + rotation 
		+ "' " +
		Globals.XML_ATTRIBUTE_IMAGENAME + "='" + imName
		+ "' " +
		"/>\n";

		return s;
	}
	/**
	 * Used for objects described by a single size instead of width and height.
	 */
	private String generateElementStringSize(String name, float x, float y, float size){
		String s = "<" + name+ " " +
				Globals.XML_ATTRIBUTE_X_POSITION + "='" + x + "' " +
				Globals.XML_ATTRIBUTE_Y_POSITION + "='" + y + "' " +
				Globals.XML_ATTRIBUTE_SIZE + "='" + size + "' " +
				"/>\n";
		return s;
	}
	/**
	 * The theme element carries the theme name and its static, background and dynamic image names.
	 */
	private String generateLevelThemeString(Theme t){
		String s = "<" + Globals.XML_ELEMENT_THEME + " " + 
		Globals.XML_ATTRIBUTE_THEME_NAME + "='" + t.name + "' " +
		Globals.XML_ATTRIBUTE_THEME_STATIC_IMAGE + "='" + t.staticImageName + "' " +
		Globals.XML_ATTRIBUTE_THEME_BG_IMAGE + "='" + t.bgImageName + "' " +
		Globals.XML_ATTRIBUTE_THEME_DYNAMIC_IMAGE + "='" + t.dynamicImageName + "' " +
		"/>\n";
		return s;
	}
	/**
	 * Overwrites the file at fn. If the writer cannot be opened, a message is printed and nothing
	 * is written.
	 */
	public void saveLevel(String fn, Vector abstracts, Vector decoratives, Theme theme){
		filename = fn;
		// A writer left from an earlier save is closed, so it must not stand in for this one.
		out = null;
		try{
			out = new BufferedWriter(new FileWriter(filename));
		}
		catch(Exception e){
			System.out.println("error creating writer");
		}

		if(out != null){
			writeToFile("<LEVEL>\n");
			writeToFile(generateLevelThemeString(theme));
			// Every entry is cast to DecorativeObject, so any other object in this list throws
			// ClassCastException.
			for(int i = 0; i < decoratives.size(); i++){
				DecorativeObject deco = (DecorativeObject)decoratives.get(i);
				// The checks are independent ifs rather than else-ifs. An object that is an
				// instance of several of these types produces one element per match.
				if(deco instanceof SpawnPoint){
					String s = generateElementStringWH(Globals.XML_ELEMENT_SPAWNPOINT, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
					writeToFile(s);
				}
				if(deco instanceof AltharOfLove){
					String s = generateElementStringWH(Globals.XML_ELEMENT_ALTHAR_OF_LOVE, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
					writeToFile(s);
				}
				if(deco instanceof SecretTile){
					String s = generateElementStringWH(Globals.XML_ELEMENT_SECRETTILE, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
					writeToFile(s);
				}
				if(deco instanceof Volcano){
					String s = generateElementStringWH(Globals.XML_ELEMENT_VOLCANO, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
					writeToFile(s);
				}
				if(deco instanceof Spears){
					String s = generateElementStringWH(Globals.XML_ELEMENT_SPEARS, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
					writeToFile(s);
				}
				if(deco instanceof Book){
					// A book stores only its position, so its size is not saved.
					String s = generateNormalElementString(Globals.XML_ELEMENT_BOOK, deco.getX(), deco.getY());
					writeToFile(s);
				}
				if(deco instanceof LevelEnd){
					String s = generateElementStringWH(Globals.XML_ELEMENT_LEVELEND, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
					writeToFile(s);
				}
				if(deco instanceof LevelStart){
					String s = generateElementStringWH(Globals.XML_ELEMENT_LEVELSTART, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
					heroStartX = (int)deco.getX();
					heroStartY = (int)deco.getY();
					writeToFile(s);
				}
                if (deco instanceof Fire) {
                    String s = generateElementStringWH(Globals.XML_ELEMENT_FIRE, deco.getX(), deco.getY(), deco.getWidth(), deco.getHeight());
                    writeToFile(s);
                }
			}
			for(int i = 0; i < abstracts.size(); i++){
				Object o = abstracts.get(i);

				// Entries that are not AbstractObject are skipped without output.
				if(o instanceof AbstractObject){

					if(o instanceof StaticObject){
						StaticObject so = (StaticObject)o;
						String s = generateElementStringWHR(Globals.XML_ELEMENT_STATIC, so.getX(), so.getY(), so.getWidth(), so.getHeight(), so.getRotation());
						writeToFile(s);
					}
					if(o instanceof Frog){
						Frog f = (Frog)o;
						String s = generateNormalElementStringH(Globals.XML_ELEMENT_FROG, f.getX(), f.getY(), f.getHealth());
						writeToFile(s);
					}
					if(o instanceof Rat){
						Rat r = (Rat)o;
						String s = generateNormalElementString(Globals.XML_ELEMENT_RAT, r.getX(), r.getY());
						writeToFile(s);
					}
					if(o instanceof Cannon){
						Cannon c = (Cannon)o;
						String s = generateNormalElementString(Globals.XML_ELEMENT_CANNON, c.getX(), c.getY());
						writeToFile(s);
					}
					if(o instanceof Squirrel){
						Squirrel sq = (Squirrel)o;
						String s = generateNormalElementString(Globals.XML_ELEMENT_SQUIRREL, sq.getX(), sq.getY());
						writeToFile(s);
					}
					if(o instanceof DrunkenMaster){
						DrunkenMaster c = (DrunkenMaster)o;
						String s = generateNormalElementString(Globals.XML_ELEMENT_DRUNKENMASTER, c.getX(), c.getY());
						writeToFile(s);
					}
					if(o instanceof Bird){
						Bird b = (Bird)o;
						String s = generateNormalElementString(Globals.XML_ELEMENT_BIRD, b.getX(), b.getY());
						writeToFile(s);
					}
					if(o instanceof Potion){
						Potion p = (Potion)o;
						// s stays the same empty literal when no potion subtype matches. The
						// reference comparison below then skips the write.
						String s = "";
						if(o instanceof HealingPotion){
							s = generateNormalElementString(Globals.XML_ELEMENT_HEALING_POTION, p.getX(), p.getY());
						}
						if(o instanceof FlyingPotion){
							s = generateNormalElementString(Globals.XML_ELEMENT_FLYING_POTION, p.getX(), p.getY());
						}
						if(o instanceof JumpingPotion){
							s = generateNormalElementString(Globals.XML_ELEMENT_JUMPING_POTION, p.getX(), p.getY());
						}
						if(o instanceof HeartPotion){
							s = generateNormalElementString(Globals.XML_ELEMENT_HEART_POTION, p.getX(), p.getY());
						}
						if(o instanceof BeerPotion){
							s = generateNormalElementString(Globals.XML_ELEMENT_BEER_POTION, p.getX(), p.getY());
						}
						if(s!="")writeToFile(s);
					}
					if(o instanceof Hero){
						Hero h = (Hero)o;
						String s = generateNormalElementString(Globals.XML_ELEMENT_HERO, h.getX(), h.getY());
						writeToFile(s);
					}
					if(o instanceof Spring){
						Spring sp = (Spring)o;
						String s = generateNormalElementString(Globals.XML_ELEMENT_SPRING, sp.getX(), sp.getY());
						writeToFile(s);
					}
					if(o instanceof HangingSpikeBall){
						HangingSpikeBall sp = (HangingSpikeBall)o;
						String s = generateElementStringSize(Globals.XML_ELEMENT_HANGING_SPIKEBALL, sp.getX(), sp.getY(), sp.getSize());
						writeToFile(s);
					}
					if(o instanceof Rock){
						Rock r = (Rock)o;
						String s = generateElementStringSize(Globals.XML_ELEMENT_ROCK, r.getX(), r.getY(), r.getSize());
						writeToFile(s);
					}
					// The else-if chain writes exactly one element per dynamic object. Trap and
					// falling platforms get their own element names, and any other dynamic object
					// uses the generic one.
					if(o instanceof DynamicObject){
						if(o instanceof TrapPlatform){
							TrapPlatform tp = (TrapPlatform)o;
							String s = generateElementStringWHRI(Globals.XML_ELEMENT_TRAP_PLATFORM, tp.getX(), tp.getY(), tp.getWidth(), tp.getHeight(), tp.getRotation(), tp.getImageName());
							writeToFile(s);
						}else if(o instanceof FallingPlatform){
							FallingPlatform tp = (FallingPlatform)o;
							String s = generateElementStringWHRI(Globals.XML_ELEMENT_FALLING_PLATFORM, tp.getX(), tp.getY(), tp.getWidth(), tp.getHeight(), tp.getRotation(), tp.getImageName());
							writeToFile(s);
						}
						else{
							DynamicObject dy = (DynamicObject)o;
							String s = generateElementStringWHRI(Globals.XML_ELEMENT_DYNAMIC, dy.getX(), dy.getY(), dy.getWidth(), dy.getHeight(), dy.getRotation(), dy.getImageName());
							writeToFile(s);
						}
					}

				}
			}
			// The closing tag is written without a trailing newline.
			writeToFile("</LEVEL>");
			//end of file
			try{
				// Closing flushes the buffer. Until then, the appended text may exist only in
				// memory.
				out.close();
			}
			catch(Exception e){
				System.out.println("cannot close... error");
			}
		}
	}


	/**
	 * Calls createXMLReader to get new handlers, then builds a second reader that uses the level
	 * group handler.
	 */
	public void loadLevelGroup(){

		createXMLReader();

		try{
			xmlreader = XMLReaderFactory.createXMLReader();
			xmlreader.setContentHandler(levelGroupLoader);
			disableExternalEntities(xmlreader);
		}
		catch (SAXException se){
			System.out.println("virhe tapahtui jasentimen valinnassa");
		}
		// Any failure, including a missing file, is only printed and the method returns
		// normally. The reader is closed either way.
		try (FileReader r = new FileReader(Globals.LEVEL_GROUP_FILE)) {
			InputSource in = new InputSource(r);
			xmlreader.parse(in);
		}
		catch (Exception e){
			System.out.println("ERROR...");
		}
	}
	/**
	 * Stores fn as the current filename before parsing. Only IO and SAX errors are caught and
	 * printed; any other exception reaches the caller.
	 */
	public void loadFile(String fn){
		createXMLReader();
		this.filename = fn;
		try(FileReader r = new FileReader(filename)){

			InputSource in = new InputSource( r );
			xmlreader.parse(in);
		}
		catch( IOException e ){
			System.out.println("IOEXCEPTION");
		}
		catch(SAXException sax){
			System.out.println("saxexception");
		}
	}

}
