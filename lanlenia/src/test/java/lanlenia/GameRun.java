package lanlenia;

import java.awt.Color;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Starts the game (new Main(), as Main.main does) on its own thread against levels written for a
 * test, and plays it through the X display with java.awt.Robot: keys, mouse and screen pixels.
 * The game's System.exit is caught and recorded in exitStatus.
 */
public class GameRun {
	public static final String GROUND = "<StaticObject xPosition='1000' yPosition='-100' width='3000' height='200' rotation='0'/>\n";

	static Thread game;
	static Robot robot;
	static volatile Integer exitStatus;

	/** A start point and the hero standing on GROUND at x. */
	static String hero(int x) {
		return hero(x, 40);
	}

	static String hero(int x, int y) {
		return "<STARTPOINT xPosition='" + x + "' yPosition='" + y + "' width='40' height='40'/>\n<HERO xPosition='"
				+ x + "' yPosition='" + y + "'/>\n";
	}

	/** Writes each level body to a file, lists them in a level group and starts the game on it. */
	static void start(String... levels) throws Exception {
		File dir = Files.createTempDirectory("lanlenia").toFile();
		String group = "<LEVELGROUP>\n";
		for (int i = 0; i < levels.length; i++) {
			File f = new File(dir, "level" + i + ".xml");
			write(f, "<LEVEL>\n<THEME ThemeName='t' staticImage='textuuribox.bmp' bgImage='_tausta2.bmp'"
					+ " dynamicImage='box.bmp'/>\n" + levels[i] + "</LEVEL>\n");
			group += "<LOADLEVEL LoadLevelName='" + f.getPath() + "'/>\n";
		}
		File g = new File(dir, "LevelGroup.xml");
		write(g, group + "</LEVELGROUP>\n");
		Globals.LEVEL_GROUP_FILE = g.getPath();

		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				if (Thread.currentThread() == game) {
					exitStatus = status;
					throw new SecurityException("exit " + status);
				}
			}
		});
		robot = new Robot();
		// the keyboard goes to the window under the pointer
		robot.mouseMove(512, 384);
		Runtime.getRuntime().loadLibrary("lwjgl");
		game = new Thread() {
			public void run() {
				new Main();
			}
		};
		game.setDaemon(true);
		game.start();
		if (!waitFor(20000, () -> Main.hero != null && Main.gameHandler.levelNumber >= 0))
			throw new IllegalStateException("the game did not start");
	}

	static void write(File f, String s) throws Exception {
		FileWriter w = new FileWriter(f);
		w.write(s);
		w.close();
	}

	static boolean waitFor(long ms, BooleanSupplier c) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			if (c.getAsBoolean())
				return true;
			Thread.sleep(20);
		}
		return c.getAsBoolean();
	}

	/** Holds a key (java.awt.event.KeyEvent code) down for ms milliseconds. */
	static void key(int code, int ms) {
		robot.keyPress(code);
		robot.delay(ms);
		robot.keyRelease(code);
		robot.delay(100);
	}

	/** Holds a key down until c holds, at most ms milliseconds. */
	static boolean holdUntil(int code, long ms, BooleanSupplier c) throws InterruptedException {
		robot.keyPress(code);
		boolean done = waitFor(ms, c);
		robot.keyRelease(code);
		robot.delay(100);
		return done;
	}

	/** Holds the left mouse button down at world point (x, y) until c holds, at most ms milliseconds. */
	static boolean fireAt(float x, float y, long ms, BooleanSupplier c) throws InterruptedException {
		robot.mouseMove(screenX(x), screenY(y));
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		boolean done = waitFor(ms, c);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		return done;
	}

	static int screenX(float worldX) {
		return (int) (worldX + Main.camera.lookAtx);
	}

	static int screenY(float worldY) {
		return Main.height - (int) (worldY + Main.camera.lookAty);
	}

	/** True when the screen pixel (top-left origin) has the colour of the given image file. */
	static boolean shows(int x, int y, String image) {
		try {
			Color want = new Color(ImageIO.read(new File(image)).getRGB(0, 0));
			Color got = robot.getPixelColor(x, y);
			return Math.abs(want.getRed() - got.getRed()) < 12 && Math.abs(want.getGreen() - got.getGreen()) < 12
					&& Math.abs(want.getBlue() - got.getBlue()) < 12;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** True when the pixels at (x, y) and (x2, y) look alike, GL y counting up from the bottom. */
	static boolean alike(int x, int x2, int y) {
		Color a = robot.getPixelColor(x, Main.height - y), b = robot.getPixelColor(x2, Main.height - y);
		return Math.abs(a.getRed() - b.getRed()) + Math.abs(a.getGreen() - b.getGreen())
				+ Math.abs(a.getBlue() - b.getBlue()) < 20;
	}

	/** The level's objects of the given class. */
	static Vector of(Class c) {
		Vector v = new Vector();
		for (Object o : new Vector(Main.abstractObjectVector))
			if (c.isInstance(o))
				v.add(o);
		for (Object o : new Vector(Main.decorativeObjectVector))
			if (c.isInstance(o))
				v.add(o);
		return v;
	}
}
