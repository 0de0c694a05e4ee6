/*
 * Turns a saved level's XML into editor objects as a SAX parser reports each element start.
 * startElement first copies every attribute it knows into local values. It then matches the
 * element's qualified name against the Globals element names and builds that object already marked
 * as positioned, so its update no longer follows the mouse. Placed scenery goes to decoratives;
 * potions, creatures, platforms and physics boxes go to abstracts; themes go to themes; and level
 * start textures go to startImages in document order. Every other callback is empty, so text,
 * element ends and nesting carry no meaning, and callers read the public vectors once parsing
 * ends.
 */
package leveleditor;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 *
 * this class is ContentHandler for when Levels are saved in xml format
 */

public class SAXHandler implements ContentHandler
{
  /**
   * Holds the objects flagged with setPositioned: potions, creatures, the hero, platforms,
   * springs, rocks, spike balls and static or dynamic boxes.
   */
  public Vector abstracts=new Vector();
  /**
   * Holds the scenery flagged with setIsPositioned: books, spawn points, spears, volcanoes, secret
   * tiles, level ends and starts, altars and fires.
   */
  public Vector decoratives=new Vector();
  /**
   * Theme objects, in the order their elements appear.
   */
  public Vector themes=new Vector();
  public Vector startImages=new Vector(); //LevelStartImages... first level is thing 0 in vector, second level is thing 1 etc..
  public Vector endImages=new Vector();
  /**
   * Used here only to load start image textures; the texture ids it returns are what startImages
   * holds.
   */
  private GraphicTool gtool=new GraphicTool();
  public SAXHandler() {}
  public void characters(char[] ch, int start, int length){}
  public void endDocument(){}
  public void endPrefixMapping(String prefix){}
  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException{}
  public void processingInstruction(String target, String data){}
  public void setDocumentLocator(Locator locator){}
  public void skippedEntity(String name){}
  public void startDocument(){}

  /**
   * Called once per element start. The attribute values are locals, so nothing carries over from
   * one element to the next. An element that lacks an attribute gets the default set below; for
   * example, a Book written without a width keeps w at 0.
   */
  public void startElement (String namespaceURI, String localName, String qualifiedName, Attributes atts){
      //set defaults
    float x=0;
    float y=0;
    float size=0;
    float w=0;
    float h=0;
    float rot=0;
    // Frogs written without a health attribute start with 30.
    int health=30;
    String imageName="";
    String bgImage="";
    String theme="";
    String dynamicImage="";
    String staticImage="";
      // Attributes are read in any order and whatever the element type. If a name repeats, the
      // last value wins, because each match overwrites the local.
      for (int i=0; i < atts.getLength(); i++) {
           String qname = atts.getQName(i);
           String value = atts.getValue(i);
           if (qname.equals(Globals.XML_ATTRIBUTE_X_POSITION))
              x=new Float(value).floatValue();
           if (qname.equals(Globals.XML_ATTRIBUTE_Y_POSITION))
              y=new Float(value).floatValue();
           if (qname.equals(Globals.XML_ATTRIBUTE_WIDTH))
             w=new Float(value).floatValue();
           if (qname.equals(Globals.XML_ATTRIBUTE_HEIGHT))
             h=new Float(value).floatValue();
           if (qname.equals(Globals.XML_ATTRIBUTE_SIZE))
             size=new Float(value).floatValue();
           if (qname.equals(Globals.XML_ATTRIBUTE_ROTATION))
             rot=new Float(value).floatValue();
           if (qname.equals(Globals.XML_ATTRIBUTE_THEME_NAME))
              theme=value;
           if (qname.equals(Globals.XML_ATTRIBUTE_THEME_BG_IMAGE))
              bgImage=value;
           if (qname.equals(Globals.XML_ATTRIBUTE_THEME_STATIC_IMAGE))
              staticImage=value;
           if (qname.equals(Globals.XML_ATTRIBUTE_THEME_DYNAMIC_IMAGE))
              dynamicImage=value;
           if (qname.equals(Globals.XML_ATTRIBUTE_IMAGENAME))
              imageName=value;
           if (qname.equals(Globals.XML_ATTRIBUTE_HEALTH))
             health=new Integer(value).intValue();
      }
        // Loads the texture at once from ARTPath plus the imageName attribute; an element without
        // imageName loads ARTPath alone.
        if (qualifiedName.equals(Globals.XML_ELEMENT_LEVEL_START_IMAGE))
        {
            int t=gtool.loadTexture(Globals.ARTPath+imageName);
            startImages.add(new Integer(t));
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_THEME))
        {
            Theme t=new Theme(theme,bgImage,staticImage,dynamicImage);
            themes.add(t);
        }
        // Coordinates are cast to int, which truncates toward zero: an x of 12.7 places the book
        // at 12, and an x of -3.5 places it at -3.
        if (qualifiedName.equals(Globals.XML_ELEMENT_BOOK))
        {
            Book b  = new Book((int)x, (int)y);
            b.setIsPositioned(true);
            decoratives.add(b);
        }
        // Spawn points, spears, volcanoes and level ends receive width and height as floats here,
        // and their constructors do the casting.
        if (qualifiedName.equals(Globals.XML_ELEMENT_SPAWNPOINT))
        {
        	SpawnPoint spw=new SpawnPoint( (int)x, (int) y, w, h);
        	spw.setIsPositioned(true);
            decoratives.add(spw);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_SPEARS))
        {
        	Spears spw=new Spears( (int)x, (int) y, w, h);
        	spw.setIsPositioned(true);
            decoratives.add(spw);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_VOLCANO))
        {
        	Volcano spw=new Volcano( (int)x, (int) y, w, h);
        	spw.setIsPositioned(true);
            decoratives.add(spw);
        }
        // Secret tiles get width and height truncated to int before construction.
        if (qualifiedName.equals(Globals.XML_ELEMENT_SECRETTILE))
        {
        	SecretTile sec=new SecretTile( (int)x, (int) y, (int) w, (int) h);
        	sec.setIsPositioned(true);
        	 decoratives.add(sec);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_LEVELEND))
        {
        	LevelEnd end=new LevelEnd((int) x, (int) y, w, h);
            end.setIsPositioned(true);
        	 decoratives.add(end);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_LEVELSTART))
        {
        	LevelStart start=new LevelStart((int) x, (int) y, w, h);
            start.setIsPositioned(true);
        	 decoratives.add(start);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_ALTHAR_OF_LOVE))
        {
        	AltharOfLove al=new AltharOfLove((int) x, (int) y);
        	al.setIsPositioned(true);
            decoratives.add(al);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_FIRE))
        {
            Fire f=new Fire((int) x, (int) y,w,h);
        	f.setIsPositioned(true);
            decoratives.add(f);
        }
        // From here on, objects are flagged with setPositioned rather than setIsPositioned and go
        // to abstracts.
        if (qualifiedName.equals(Globals.XML_ELEMENT_HEALING_POTION))
        {
            HealingPotion hp=new HealingPotion((int) x, (int) y);
            hp.setPositioned(true);
            abstracts.add(hp);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_JUMPING_POTION))
        {
            JumpingPotion hp=new JumpingPotion((int) x, (int) y);
            hp.setPositioned(true);
            abstracts.add(hp);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_HEART_POTION))
        {
            HeartPotion hp=new HeartPotion((int) x, (int) y);
            hp.setPositioned(true);
            abstracts.add(hp);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_FLYING_POTION))
        {
            FlyingPotion hp=new FlyingPotion((int) x, (int) y);
            hp.setPositioned(true);
            abstracts.add(hp);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_BEER_POTION))
        {
            BeerPotion hp=new BeerPotion((int) x, (int) y);
            hp.setPositioned(true);
            abstracts.add(hp);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_BIRD))
        {
            Bird b=new Bird((int) x, (int) y);
            b.setPositioned(true);
            abstracts.add(b);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_RAT))
        {
            Rat r=new Rat((int) x, (int) y);
            r.setPositioned(true);
            abstracts.add(r);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_SQUIRREL))
        {
            Squirrel q=new Squirrel((int) x, (int) y);
            q.setPositioned(true);
            abstracts.add(q);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_CANNON))
        {
            Cannon b=new Cannon((int) x, (int) y);
            b.setPositioned(true);
            abstracts.add(b);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_DRUNKENMASTER))
        {
        	DrunkenMaster b=new DrunkenMaster((int) x, (int) y);
            b.setPositioned(true);
            abstracts.add(b);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_HERO))
        {
            Hero hero=new Hero((int) x, (int) y);
            hero.setPositioned(true);
            abstracts.add(hero);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_TRAP_PLATFORM))
        {
            // Platforms are named after their element constant and take width and height before
            // the int position.
            TrapPlatform tp=new TrapPlatform(Globals.XML_ELEMENT_TRAP_PLATFORM,w,h,(int)x,(int)y);
            tp.setPositioned(true);
            abstracts.add(tp);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_FALLING_PLATFORM))
        {
        	FallingPlatform fp=new FallingPlatform(Globals.XML_ELEMENT_FALLING_PLATFORM, w, h,(int)x,(int)y );
            fp.setPositioned(true);
            abstracts.add(fp);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_SPRING))
        {
            Spring s=new Spring((int)x,(int)y);
            s.setPositioned(true);
            abstracts.add(s);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_ROCK))
        {
       	 Rock r=new Rock((int)x,(int)y,size);
         r.setPositioned(true);
           abstracts.add(r);
        }
        if (qualifiedName.equals(Globals.XML_ELEMENT_HANGING_SPIKEBALL))
        {
           	 // Hanging spike balls are the one object built from the unrounded float coordinates.
           	 HangingSpikeBall hsp=new HangingSpikeBall(x,y,size);
             hsp.setPositioned(true);
               abstracts.add(hsp);
            }
	  if (qualifiedName.equals(Globals.XML_ELEMENT_DYNAMIC))
	  {
		  // The rotation attribute is applied to the body after construction. Only dynamic and
		  // static boxes use it, and among the objects only dynamic boxes take imageName as their
		  // texture.
		  DynamicObject dy=new DynamicObject(Globals.XML_ELEMENT_DYNAMIC, w, h, (int) x, (int) y,imageName);
		  dy.setPositioned(true);
          dy.body.setRotation(rot);
		  abstracts.add(dy);
	  }
	  if (qualifiedName.equals(Globals.XML_ELEMENT_STATIC))
	  {
          StaticObject sto=new StaticObject(Globals.XML_ELEMENT_DYNAMIC, w, h, (int) x, (int) y);
          sto.setPositioned(true);
          sto.body.setRotation(rot);
          abstracts.add(sto);
	  }
	  if (qualifiedName.equals(Globals.XML_ELEMENT_FROG))
	  {
		  // Frogs are the only objects that take the health attribute, and it is applied before
		  // positioning.
		  Frog f=new Frog((int)x,(int)y);
		  f.setHealth(health);
          f.setPositioned(true);
         abstracts.add(f);
	  }
  }
  /**
   * Element ends are ignored, so an object is complete as soon as its start tag is read.
   */
  public void endElement(String namespaceURI, String localName, String qualifiedName) {}
  public void startPrefixMapping(String prefix, String uri) {}
}
