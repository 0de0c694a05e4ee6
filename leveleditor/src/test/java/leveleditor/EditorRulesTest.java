/*
 * Checks the editor's rules directly on its classes, without the frame loop. It covers level names
 * from the group file, cursor picking of decoratives, falling platforms, collision damage, saving
 * and reloading a level, contacts with bodies of no object, bounds and copies, a trap platform's
 * fade and a sound that fails. A GL display, mouse and DevIL image library are opened once for the
 * class. Main's hero and object vectors are static and shared, so they are reset after each test.
 */
package leveleditor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.World;
import net.phys2d.raw.shapes.Box;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.devil.IL;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/** The rules the editor's jobs rest on, run without its window loop (images need a GL display). */
public class EditorRulesTest {
	/**
	 * Save target of the round-trip test, deleted after each test.
	 */
	static final File SAVED = new File("rules-test.xml");

	@BeforeClass
	public static void openDisplay() throws Exception {
		// Sized as the editor's window, so the cursor positions and the pixel read below are in
		// the same pixels as the desk.
		Display.setDisplayMode(new DisplayMode(Main.width, Main.height));
		Display.create();
		Mouse.create();
		IL.create();
	}

	@After
	public void clean() {
		SAVED.delete();
		Main.hero = null;
		// New empty vectors keep objects added by one test out of the next; the remove list is
		// renewed as well.
		Main.abstractObjectVector = new Vector();
		Main.decorativeObjectVector = new Vector();
		Main.removeList = new Vector();
	}

	@Test
	public void levelNamesAreTheLoadLevelNamesInOrderAndNothingElse() throws Exception {
		XMLTool tool = new XMLTool();
		tool.loadLevelGroup();
		// The names come from the loader that loadLevelGroup left as the reader's content handler.
		Vector names = ((LevelGroupLoader) tool.xmlreader.getContentHandler()).levelNames;
		// An independent DOM read of the same group file gives the expected names and order.
		NodeList loads = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(Globals.LEVEL_GROUP_FILE))
				.getElementsByTagName("LOADLEVEL");
		assertEquals(loads.getLength(), names.size());
		for (int i = 0; i < loads.getLength(); i++) {
			assertEquals(((Element) loads.item(i)).getAttribute("LoadLevelName"), names.get(i));
		}

		LevelGroupLoader loader = new LevelGroupLoader();
		XMLReader reader = XMLReaderFactory.createXMLReader();
		reader.setContentHandler(loader);
		// Only LOADLEVEL elements with a LoadLevelName count. The nameless LOADLEVEL and the THEME
		// with that attribute give nothing, and an extra attribute does no harm, leaving b.xml
		// then a.xml in document order.
		reader.parse(new InputSource(new StringReader("<LEVELGROUP><LOADLEVEL/><THEME LoadLevelName='t.xml'/>"
				+ "<LOADLEVEL other='x' LoadLevelName='b.xml'/><LOADLEVEL LoadLevelName='a.xml'/></LEVELGROUP>")));
		assertEquals(2, loader.levelNames.size());
		assertEquals("b.xml", loader.levelNames.get(0));
		assertEquals("a.xml", loader.levelNames.get(1));
	}

	@Test
	public void theCursorFindsADecorativeByItsImageWhereverItWentAndNothingBeside() {
		LevelEnd end = new LevelEnd(100, 100, 100, 100);
		end.setIsPositioned(true);
		// Moved on, as while it followed the mouse: its own box went along, the base box is made anew.
		end.x = 300;
		Main.decorativeObjectVector.add(end);
		// (345, 140) lies on its image at the new x. (355, 100) lies beside it, and (100, 100) is
		// its old place, so neither point finds it.
		Mouse.setCursorPosition(345, 140);
		assertSame(end, Main.gameHandler.getCursorBodyCollision());
		Mouse.setCursorPosition(355, 100);
		assertNull(Main.gameHandler.getCursorBodyCollision());
		Mouse.setCursorPosition(100, 100);
		assertNull(Main.gameHandler.getCursorBodyCollision());
	}

	/** Runs frames as the editor does while simulating: objects updated, five world steps. */
	static void frames(int n, FallingPlatform fp) {
		for (int i = 0; i < n; i++) {
			fp.update();
			for (int s = 0; s < 5; s++) {
				Main.world.step();
			}
		}
	}

	@Test
	public void aFallingPlatformFallsOnlyWhenTheHeroIsBelowItAndResetPutsItBack() {
		// A fresh world for this test alone, with gravity -5 along y, so things fall toward lower
		// y.
		Main.world = new World(new Vector2f(0.0f, -5.0f), 10, new QuadSpaceStrategy(20, 5));
		FallingPlatform fp = new FallingPlatform("FallingPlatform", 100, 60, 300, 400);
		fp.setPositioned(true);
		Main.world.add(fp.body);
		// A hero at y 500 is above the platform at 400, so after 40 frames the platform must not
		// have moved.
		Main.hero = new Hero(300, 500);
		frames(40, fp);
		assertEquals("the hero above", 400, fp.getY(), 0.01);
		// A new hero at y 200 is below it, so the platform falls while its x stays at 300.
		Main.hero = new Hero(300, 200);
		frames(40, fp);
		assertTrue("the hero below", fp.getY() < 390);
		assertEquals(300, fp.getX(), 0.01);
		// With no hero, reset must put the platform back at its original y of 400 and keep it
		// there.
		fp.reset();
		Main.hero = null;
		frames(10, fp);
		assertEquals(400, fp.getY(), 0.01);
	}

	@Test
	public void enemyShotsAndFallingPlatformsHurtTheHeroTheyTouch() {
		Main.world = new World(new Vector2f(0.0f, -5.0f), 10, new QuadSpaceStrategy(20, 5));
		Main.gameHandler.addWorldCollisionListener();
		StaticObject ground = new StaticObject("ground", 400, 20, 300, 60);
		Main.gameHandler.addAbstractObjectToWorldAndVector(ground);
		Hero hero = new Hero(300, 100);
		Main.gameHandler.addAbstractObjectToWorldAndVector(hero);
		EnemyParticle shot = new EnemyParticle(200, new Vector2f(0, 0), 300, 128, "poop.bmp", "msk_poop.bmp");
		Main.gameHandler.addAbstractObjectToWorldAndVector(shot);
		int health = hero.getHealth();
		// Stepped until the shot dies, at most 100 steps; touching the hero must end it and take
		// exactly its damage once.
		for (int i = 0; i < 100 && shot.alive; i++) {
			Main.world.step();
		}
		assertFalse("the shot is gone", shot.alive);
		assertEquals(health - shot.getDamage(), hero.getHealth());

		// The second hit is measured from a hero with no invincibility left, applied by update.
		hero.setInvicible(0);
		hero.update();
		// At y 260 the platform is above the hero at 100, so it falls onto it; after the hit it
		// must be back at 260.
		FallingPlatform fp = new FallingPlatform("FallingPlatform", 100, 60, 300, 260);
		fp.setPositioned(true);
		Main.gameHandler.addAbstractObjectToWorldAndVector(fp);
		health = hero.getHealth();
		for (int i = 0; i < 200 && hero.getHealth() == health; i++) {
			frames(1, fp);
		}
		assertEquals(health - fp.getDamage(), hero.getHealth());
		assertEquals("put back", 260, fp.getY(), 1);
	}

	@Test
	public void savedObjectsComeBackAsTheSameKindsAndACopyKeepsImageAndTurn() {
		Main.currentTheme = new Theme("t", "_tausta.bmp", "textuuribox.bmp", "box.bmp");
		DynamicObject log = new DynamicObject("LongPole", 300, 20, 100, 50, "puu.bmp");
		// The rotation of 0.3 must survive the save and then be carried into a copy.
		log.body.setRotation(0.3f);
		Vector abstracts = new Vector();
		abstracts.add(log);
		abstracts.add(new FallingPlatform("FallingPlatform", 100, 60, 400, 300));
		abstracts.add(new TrapPlatform("TrapPlatform", 100, 60, 600, 300));
		Frog frog = new Frog(800, 40);
		frog.setHealth(25);
		abstracts.add(frog);
		Vector decoratives = new Vector();
		decoratives.add(new Fire(700, 80, 100, 100));
		// Saved through XMLTool and read back through LevelGroup.reloadLevel, so writing and
		// reading the format are checked together.
		new XMLTool().saveLevel(SAVED.getPath(), abstracts, decoratives, Main.currentTheme);

		Level level = new LevelGroup().reloadLevel(SAVED.getPath());
		assertEquals(4, level.abstracts.size());
		DynamicObject back = (DynamicObject) level.abstracts.get(0);
		// The exact class, not a subclass, shows each saved element brings back its own kind.
		assertEquals(DynamicObject.class, back.getClass());
		assertEquals("puu.bmp", back.getImageName());
		assertEquals(0.3f, back.getRotation(), 0.001f);
		assertEquals(300, back.getWidth(), 0);
		assertEquals(FallingPlatform.class, level.abstracts.get(1).getClass());
		// originalY, the height the platform is put back to, returns as its saved y of 300.
		assertEquals(300, ((FallingPlatform) level.abstracts.get(1)).originalY, 0);
		assertEquals(TrapPlatform.class, level.abstracts.get(2).getClass());
		Frog frogBack = (Frog) level.abstracts.get(3);
		// The frog keeps its saved health of 25 and comes back 40 by 40.
		assertEquals(25, frogBack.getHealth());
		assertEquals(40, frogBack.getWidth(), 0);
		assertEquals(40, frogBack.getHeight(), 0);
		Fire fire = (Fire) level.decoratives.get(0);
		assertEquals(700, fire.getX(), 0);
		assertEquals(100, fire.getWidth(), 0);
		assertTrue(fire.getIsPositioned());
		assertEquals("t", level.theme.name);

		// The copy at (500, 60) must keep the image name, whether an image was loaded, and the
		// rotation.
		DynamicObject copy = back.copy(500, 60);
		assertEquals("puu.bmp", copy.getImageName());
		assertEquals(back.getImage() != 0, copy.getImage() != 0);
		assertEquals(0.3f, copy.getRotation(), 0.001f);
		assertEquals(500, copy.getX(), 0);
	}

	@Test
	public void contactsReachTheSpikeBallWhoseRootIsTouchedAndBodiesOfNoObjectAreSkipped() {
		Main.world = new World(new Vector2f(0.0f, -5.0f), 10, new QuadSpaceStrategy(20, 5));
		Main.gameHandler.addWorldCollisionListener();
		HangingSpikeBall first = new HangingSpikeBall(100, 300, 10), last = new HangingSpikeBall(600, 300, 10);
		Main.gameHandler.addAbstractObjectToWorldAndVector(first);
		Main.gameHandler.addAbstractObjectToWorldAndVector(last);
		Spring spring = new Spring(1000, 100);
		Main.gameHandler.addAbstractObjectToWorldAndVector(spring);
		// Bodies of no object, one on a root before any hero exists, one on the spring.
		Body onRoot = new Body("BOX", new Box(10, 10), 1), onSpring = new Body("BOX", new Box(10, 10), 1);
		onRoot.setPosition(600, 320);
		onSpring.setPosition(1000, 140);
		Main.world.add(onRoot);
		Main.world.add(onSpring);
		for (int i = 0; i < 100; i++) {
			Main.world.step();
		}
		// After 100 steps, the unowned body resting on the spring must have been pushed above the
		// spring's y of 100. The unowned body on the last ball's root must not stop the steps.
		assertTrue("on the spring", onSpring.getPosition().getY() > 100);

		// The hero starts over the first ball at x 100, so the first ball's damage is the one it
		// must take.
		Hero hero = new Hero(100, 360);
		Main.gameHandler.addAbstractObjectToWorldAndVector(hero);
		int health = hero.getHealth();
		for (int i = 0; i < 200 && hero.getHealth() == health; i++) {
			Main.world.step();
		}
		assertEquals(health - first.getDamage(), hero.getHealth());
	}

	@Test
	public void movedObjectsTakeTheirBoundsAlongAndShotsLeaveTheCallersDirection() {
		Bird bird = new Bird(300, 400);
		bird.setPositioned(true);
		for (int i = 0; i < 5; i++) {
			bird.update();
		}
		// Five updates move the positioned bird off x 300, and its left bound must follow as x
		// minus half its width.
		assertNotEquals(300, bird.getX(), 1);
		assertEquals(bird.x - bird.width / 2, bird.leftx);

		HealingPotion potion = new HealingPotion(300, 400);
		potion.setPositioned(true);
		// One update must bring the potion's action area over its own place at (300, 400).
		potion.update();
		assertTrue(potion.actionArea.isPointinside(300, 400));

		BouncerObject copy = new BouncerObject("bouncer", 30, 20, 100, 200).copy(400, 300);
		assertEquals(400, copy.getX(), 0);
		assertEquals(30, copy.getWidth(), 0);

		Vector2f direction = new Vector2f(0.5f, -1);
		// Two shots share one direction vector: the caller's x of 0.5 must stay, and both shots
		// must get the same y.
		WandParticle one = new WandParticle(100, direction, 0, 0, true);
		WandParticle two = new WandParticle(100, direction, 0, 0, true);
		assertEquals(0.5f, direction.getX(), 0);
		assertEquals(one.direction.getY(), two.direction.getY(), 0);
	}

	@Test
	public void aFallingTrapPlatformFades() throws Exception {
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// An ortho projection over the editor's size makes GL units desk pixels, so the pixel read
		// at (300, 300) lies on the trap drawn there.
		GL11.glOrtho(0, Main.width, 0, Main.height, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		Main.currentTheme = new Theme("t", "_tausta.bmp", "textuuribox.bmp", "box.bmp");
		TrapPlatform trap = new TrapPlatform("TrapPlatform", 100, 60, 300, 300);
		Field falltime = TrapPlatform.class.getDeclaredField("falltime");
		falltime.setAccessible(true);
		// falltime is private, so it is set through reflection before the trap is drawn.
		falltime.setInt(trap, 150);
		Main.renderer.renderBox(trap.body, true, "TRAPPLATFORM", trap);
		ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(4);
		GL11.glReadPixels(300, 300, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
		// textuuribox.bmp is (120, 90, 60); a quarter of it is left.
		assertEquals(30, pixel.get(0) & 0xff, 3);
	}

	@Test
	public void aSoundThatCannotBePlayedIsReportedAndTheCallerGoesOn() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// System.out is swapped for an autoflushing buffer and restored in finally, even when the
		// wait fails.
		System.setOut(new PrintStream(text, true));
		try {
			MySoundPlayer player = new MySoundPlayer();
			File missing = player.makeSoundFile(Globals.SOUNDPath + "missing.wav");
			player.playSound(missing);
			// Polled for, since the report may be printed after playSound returns.
			EditorDriver.waitFor("the report", () -> text.toString().contains("error playing " + missing));
		} finally {
			System.setOut(out);
		}
		// makeSoundFile must already have reported the missing file under the path
		// SOUNDS/missing.wav.
		assertTrue(text.toString().contains("error loading SOUNDS/missing.wav : no such file"));
	}
}
