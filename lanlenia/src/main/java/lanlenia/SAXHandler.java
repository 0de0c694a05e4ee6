/*
 * Turns the elements of a level file into game objects and resources as a SAX parser reports them,
 * collecting results in public vectors that are read after parsing. startElement first copies
 * every recognised attribute into local values with defaults. It then matches the element's
 * qualified name against each element constant and builds the matching object. Decorative items go
 * to decoratives; physics objects, creatures, potions and the hero go to abstracts; themes and
 * start and end image textures get their own vectors. A level start element can write the respawn
 * point into Main. The hero element reads that point, so a level start placed after the hero does
 * not move it.
 */
package lanlenia;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class SAXHandler implements ContentHandler {

	/**
	 * Objects flagged with setPositioned(true), kept in document order.
	 */
	public java.util.Vector abstracts = new java.util.Vector();
	/**
	 * Objects flagged with setIsPositioned(true), such as spawn points, level start and end, fire
	 * and secret tiles.
	 */
	public java.util.Vector decoratives = new java.util.Vector();
	public java.util.Vector themes = new java.util.Vector();
	/**
	 * Texture ids returned by GraphicTool.loadTexture, boxed as Integer, in the order the elements
	 * appear.
	 */
	public java.util.Vector startImages = new java.util.Vector();
	public java.util.Vector endImages = new java.util.Vector();
	/**
	 * -1 on both means no level start element has been seen yet. Only the first one sets these.
	 */
	public int startHeroX = -1;
	public int startHeroY = -1;

	private GraphicTool gtool = new GraphicTool();

	/**
	 * Text content is ignored, so every value must come from attributes.
	 */
	public void characters(char[] ch, int start, int length) {
	}

	public void startDocument() {

	}

	public void endDocument() {

	}

	public void startElement(String namespaceURI, String localName,
			String qualifiedName, Attributes atts) {

		// An attribute the element lacks keeps its default here. A book with no x attribute lands
		// at x 0. Health defaults to 30 and is only read by the frog.
		float x = 0.0f;
		float y = 0.0f;
		float size = 0.0f;
		float width = 0.0f;
		float height = 0.0f;
		float rotation = 0.0f;
		int health = 30;
		
		String bgImage = "";
		String staticImage = "";
		String themeName = "";
		String dynamicImage = "";
		String imageName = "";

		// Each attribute is tested against every known name, so unknown attributes are skipped. A
		// non-numeric value for a numeric attribute makes new Float or new Integer throw
		// NumberFormatException out of this method.
		for (int i = 0; i < atts.getLength(); i++) {
			String qname = atts.getQName(i);
			String value = atts.getValue(i);

			// GameObjecteille ning AbstractObjecteille ning
			// DecorativeObjecteille

			if (qname.equals(Globals.XML_ATTRIBUTE_X_POSITION))
				x = new Float(value).floatValue();

			if (qname.equals(Globals.XML_ATTRIBUTE_Y_POSITION))
				y = new Float(value).floatValue();

			if (qname.equals(Globals.XML_ATTRIBUTE_WIDTH))
				width = new Float(value).floatValue();

			if (qname.equals(Globals.XML_ATTRIBUTE_HEIGHT))
				height = new Float(value).floatValue();

			if (qname.equals(Globals.XML_ATTRIBUTE_SIZE))
				size = new Float(value).floatValue();

			if (qname.equals(Globals.XML_ATTRIBUTE_ROTATION))
				rotation = new Float(value).floatValue();

			// themes

			if (qname.equals(Globals.XML_ATTRIBUTE_THEME_NAME))
				themeName = value;

			if (qname.equals(Globals.XML_ATTRIBUTE_THEME_BG_IMAGE))
				bgImage = value;

			if (qname.equals(Globals.XML_ATTRIBUTE_THEME_STATIC_IMAGE))
				staticImage = value;

			if (qname.equals(Globals.XML_ATTRIBUTE_THEME_DYNAMIC_IMAGE))
				dynamicImage = value;

			// end&start images
			if (qname.equals(Globals.XML_ATTRIBUTE_IMAGENAME))
				imageName = value;

			// frog
			if (qname.equals(Globals.XML_ATTRIBUTE_HEALTH))
				health = new Integer(value).intValue();

		}

		// ---------------

		if (qualifiedName.equals(Globals.XML_ELEMENT_LEVEL_START_IMAGE)) {
			// The texture path is ARTPath joined directly to the imagename attribute, with no
			// separator added here.
			int t = gtool.loadTexture(Globals.ARTPath + imageName);
			startImages.add(Integer.valueOf(t));

		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_LEVEL_END_IMAGE)) {
			int t = gtool.loadTexture(Globals.ARTPath + imageName);
			endImages.add(Integer.valueOf(t));

		}

		// The Theme constructor loads all three textures immediately.
		if (qualifiedName.equals(Globals.XML_ELEMENT_THEME)) {
			Theme t = new Theme(themeName, bgImage, staticImage, dynamicImage);
			themes.add(t);
		}

		// ----------

		if (qualifiedName.equals(Globals.XML_ELEMENT_BOOK)) {
			// The int cast truncates the coordinates toward zero, so x="12.7" gives 12.
			Book b = new Book((int) x, (int) y);
			b.setIsPositioned(true);
			decoratives.add(b);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_SPAWNPOINT)) {
			SpawnPoint spw = new SpawnPoint((int) x, (int) y, width, height);
			spw.setIsPositioned(true);
			decoratives.add(spw);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_SPEARS)) {
			Spears spw = new Spears((int) x, (int) y, width, height);
			spw.setIsPositioned(true);
			decoratives.add(spw);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_VOLCANO)) {
			Volcano spw = new Volcano((int) x, (int) y, width, height);
			spw.setIsPositioned(true);
			decoratives.add(spw);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_SECRETTILE)) {
			// SecretTile takes int sizes, so width and height are truncated here as well. The
			// other decoratives receive them as floats.
			SecretTile sec = new SecretTile((int) x, (int) y, (int) width,
					(int) height);
			sec.setIsPositioned(true);
			decoratives.add(sec);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_LEVELEND)) {
			LevelEnd end = new LevelEnd((int) x, (int) y, width, height);
			end.setIsPositioned(true);
			decoratives.add(end);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_LEVELSTART)) {
			// The respawn point is only overwritten on a fresh level load. Otherwise the point
			// already in Main is kept, such as one written by a SpawnPoint the hero touched.
			if (Main.firstTimeLoadNewLevel) {
				// set new respawn point only level change
				Main.respawnX = x;
				Main.respawnY = y;
			}
			LevelStart start = new LevelStart((int) x, (int) y, width, height);

			// If a level has several start elements, the hero start comes from the first one.
			if (startHeroX == -1 && startHeroY == -1) {
				startHeroX = (int) x;
				startHeroY = (int) y;
			}

			start.setIsPositioned(true);
			decoratives.add(start);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_ALTHAR_OF_LOVE)) {
			AltharOfLove al = new AltharOfLove((int) x, (int) y);
			al.setIsPositioned(true);
			decoratives.add(al);

		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_FIRE)) {
			Fire f = new Fire((int) x, (int) y, width, height);
			f.setIsPositioned(true);
			decoratives.add(f);
		}

		// Objects for abstracts use setPositioned, while decoratives above use setIsPositioned.
		if (qualifiedName.equals(Globals.XML_ELEMENT_HEALING_POTION)) {
			HealingPotion hp = new HealingPotion((int) x, (int) y);
			hp.setPositioned(true);
			abstracts.add(hp);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_JUMPING_POTION)) {
			JumpingPotion hp = new JumpingPotion((int) x, (int) y);
			hp.setPositioned(true);
			abstracts.add(hp);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_HEART_POTION)) {
			HeartPotion hp = new HeartPotion((int) x, (int) y);
			hp.setPositioned(true);
			abstracts.add(hp);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_FLYING_POTION)) {
			FlyingPotion hp = new FlyingPotion((int) x, (int) y);
			hp.setPositioned(true);
			abstracts.add(hp);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_BEER_POTION)) {
			BeerPotion hp = new BeerPotion((int) x, (int) y);
			hp.setPositioned(true);
			abstracts.add(hp);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_BIRD)) {
			Bird b = new Bird((int) x, (int) y);
			b.setPositioned(true);
			abstracts.add(b);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_RAT)) {
			Rat r = new Rat((int) x, (int) y);
			r.setPositioned(true);
			abstracts.add(r);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_SQUIRREL)) {
			Squirrel q = new Squirrel((int) x, (int) y);
			q.setPositioned(true);
			abstracts.add(q);
		}
		if (qualifiedName.equals(Globals.XML_ELEMENT_CANNON)) {
			Cannon b = new Cannon((int) x, (int) y);
			b.setPositioned(true);
			abstracts.add(b);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_DRUNKENMASTER)) {
			DrunkenMaster b = new DrunkenMaster((int) x, (int) y);
			b.setPositioned(true);
			abstracts.add(b);
		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_HERO)) {
			// The hero's own x and y attributes are ignored. It is placed at Main.respawnX and
			// Main.respawnY as they stand when this element is reached.
			Hero h = new Hero((int) Main.respawnX, (int) Main.respawnY);
			h.setPositioned(true);
			abstracts.add(h);

		}

		// - ---------------

		// platforms read width, height and position from the element

		if (qualifiedName.equals(Globals.XML_ELEMENT_TRAP_PLATFORM)) {

			// The element constant doubles as the platform's name. Size and position come from the
			// width, height, x and y attributes.
			TrapPlatform tp = new TrapPlatform(
					Globals.XML_ELEMENT_TRAP_PLATFORM, width, height, (int) x,
					(int) y);
			tp.setPositioned(true);
			abstracts.add(tp);
		}
		// -------- Dynamicit-----

		if (qualifiedName.equals(Globals.XML_ELEMENT_FALLING_PLATFORM)) {
			FallingPlatform fp = new FallingPlatform(
					Globals.XML_ELEMENT_FALLING_PLATFORM, width, height, (int) x,
					(int) y);
			fp.setPositioned(true);
			abstracts.add(fp);

		}
		
		if (qualifiedName.equals(Globals.XML_ELEMENT_SPRING)) {
			Spring s = new Spring((int) x, (int) y);
			s.setPositioned(true);
			abstracts.add(s);
		}

		// ---rockit
		if (qualifiedName.equals(Globals.XML_ELEMENT_ROCK)) {
			Rock r = new Rock((int) x, (int) y, size);
			r.setPositioned(true);
			abstracts.add(r);
		}

		// KIEKKOspikeball
		if (qualifiedName.equals(Globals.XML_ELEMENT_HANGING_SPIKEBALL)) {
			HangingSpikeBall hsp = new HangingSpikeBall(x, y, size);
			hsp.setPositioned(true);
			abstracts.add(hsp);
		}

		// dynamic obj
		if (qualifiedName.equals(Globals.XML_ELEMENT_DYNAMIC)) {
			// Rotation is applied to the body after construction. The imagename attribute chooses
			// the object's image.
			DynamicObject dy = new DynamicObject(Globals.XML_ELEMENT_DYNAMIC,
					width, height, (int) x, (int) y, imageName);
			dy.setPositioned(true);
			dy.body.setRotation(rotation);
			abstracts.add(dy);

		}

		if (qualifiedName.equals(Globals.XML_ELEMENT_STATIC)) {
			StaticObject sto = new StaticObject(Globals.XML_ELEMENT_DYNAMIC,
					width, height, (int) x, (int) y);
			sto.setPositioned(true);
			sto.body.setRotation(rotation);
			abstracts.add(sto);

		}
		
		// The frog's health comes from the health attribute, or 30 if the attribute is absent.
		if (qualifiedName.equals(Globals.XML_ELEMENT_FROG)) {
			Frog f = new Frog((int) x, (int) y);
			f.setHealth(health);
			f.setPositioned(true);
			abstracts.add(f);
		}


	}

	/**
	 * Nothing to do at end tags, because each object is completed when its start tag is read.
	 */
	public void endElement(String namespaceURI, String localName,
			String qualifiedName) {
	}

	public void startPrefixMapping(String prefix, String uri) {
	}

	public void endPrefixMapping(String prefix) {
	}

	public void ignorableWhitespace(char ch[], int start, int length)
			throws SAXException {
	}

	public void processingInstruction(String target, String data) {
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void skippedEntity(String name) {
	}

}
