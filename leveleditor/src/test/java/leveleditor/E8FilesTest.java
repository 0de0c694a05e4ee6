/*
 * Drives the file keys end to end. F12 and Enter open level1.xml, and F4 saves to test.xml, whose
 * XML is parsed and checked. F9 loads the edited file, F12 reloads it, F8 moves to the group's
 * second level, and F5 and F6 each add one dialog.
 */
package leveleditor;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.fenggui.composites.Window;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.junit.After;
import org.junit.Test;

public class E8FilesTest {
	/**
	 * Written by F4 in the working directory. It is deleted after the test so the wait on its
	 * length sees only the new save.
	 */
	static final File SAVED = new File("test.xml");

	@After
	public void removeSavedLevel() {
		SAVED.delete();
	}

	/**
	 * Counts every dialog with this title, where EditorDriver.window returns only the last one, so
	 * reopening shows as the count growing by one.
	 */
	static int windows(String title) {
		int n = 0;
		for (Object w : EditorDriver.children(Main.desk)) {
			if (w instanceof Window && title.equals(EditorDriver.get(w, "title"))) n++;
		}
		return n;
	}

	@Test
	public void f4SavesF9LoadsToTheStartF12ReloadsF8GoesOnF5F6Reopen() throws Exception {
		EditorDriver ed = new EditorDriver();
		ed.moveTo(600, 700);
		ed.key(KeyEvent.VK_F12);
		EditorDriver.waitFor("the first level", () -> Main.currentLevel != null);
		assertEquals("level1.xml", Main.currentLevel.filename);
		ed.key(KeyEvent.VK_ENTER);
		EditorDriver.waitFor("the level's objects", () -> Main.abstractObjectVector.size() > 0 && Main.hero != null);

		// The level lies out of sight while objects are made.
		ed.tile();
		Main.camera.lookAty = -3000;
		ed.create("Staattiset objektit", "SmallStaticBox");
		ed.place(500, 600);
		int objects = EditorDriver.objects();
		ed.key(KeyEvent.VK_F4);
		// The save counts as begun once the file has bytes, and the pause lets the writer finish
		// before parsing.
		EditorDriver.waitFor("test.xml", () -> SAVED.length() > 0);
		EditorDriver.pause(300);
		Element level = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(SAVED).getDocumentElement();
		NodeList all = level.getElementsByTagName("*");
		// Every element below the root is counted. That is one per non-shot object and decorative,
		// plus one more, alongside the THEME element checked next.
		assertEquals(objects + 1, all.getLength());
		assertEquals(Main.currentTheme.name, ((Element) level.getElementsByTagName("THEME").item(0)).getAttribute("ThemeName"));
		NodeList statics = level.getElementsByTagName("StaticObject");
		Element box = (Element) statics.item(statics.getLength() - 1);
		// Desk y 600 with lookAty -3000 gives world y 600 - (-3000) = 3600, with 1 of slack.
		assertEquals(600 - Main.camera.lookAty, Float.parseFloat(box.getAttribute("yPosition")), 1);
		assertEquals(Globals.SMALL_BOX_SIZE, Float.parseFloat(box.getAttribute("width")), 0);

		// Saved away from the start point, the hero comes back to it on F9.
		String text = new String(Files.readAllBytes(SAVED.toPath()), "UTF-8");
		// Moves the saved hero to x 900.0 by editing the text, so F9 must put the hero back at the
		// level start.
		Files.write(SAVED.toPath(), text.replaceFirst("<HERO xPosition='[^']*'", "<HERO xPosition='900.0'").getBytes("UTF-8"));
		ed.key(KeyEvent.VK_F9);
		EditorDriver.waitFor("test.xml loaded", () -> "test.xml".equals(Main.currentLevel.filename));
		DecorativeObject start = null;
		for (Object d : Main.decorativeObjectVector) {
			if (d instanceof LevelStart) start = (DecorativeObject) d;
		}
		assertEquals(start.getX(), Main.hero.getX(), 1);
		assertEquals(start.getY(), Main.hero.getY(), 1);
		// The hero's leg body lies 26 below the start's y.
		assertEquals(start.getY() - 26, Main.hero.leg.getPosition().getY(), 1);
		// Loading brings back the same count as before the save.
		assertEquals(objects, EditorDriver.objects());

		// Kept to tell the reloaded Level apart by identity, as both carry the filename test.xml.
		Level loaded = Main.currentLevel;
		ed.key(KeyEvent.VK_F12);
		EditorDriver.waitFor("test.xml reloaded", () -> Main.currentLevel != loaded);
		assertEquals("test.xml", Main.currentLevel.filename);

		ed.key(KeyEvent.VK_F8);
		// F8 is done when the live object vector is the very vector of the group's level 1.
		EditorDriver.waitFor("the next level", () -> Main.abstractObjectVector == Main.levelGroup.getLevel(1).abstracts);

		int staticDialogs = windows("Staattiset objektit"), dynamics = windows("Objektit");
		ed.key(KeyEvent.VK_F5);
		ed.key(KeyEvent.VK_F6);
		assertEquals(staticDialogs + 1, windows("Staattiset objektit"));
		assertEquals(dynamics + 1, windows("Objektit"));
	}
}
