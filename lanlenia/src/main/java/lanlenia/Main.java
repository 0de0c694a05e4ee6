/*
 * Runs a 2D platform game on LWJGL, with a phys2d World for physics. The constructor sets up the
 * shared physics world, then init opens an OpenGL window in a supported screen mode, and mainLoop
 * runs until the window is asked to close or the game ends. Each frame steps physics five times
 * and checks for death and game over. It also aims the wand at the mouse, paces itself on the
 * timer, applies keyboard and mouse input, loads levels behind Enter-driven slide shows, and calls
 * gameHandler.loopAllObjects before swapping buffers. Most state lives in public static fields
 * that other classes read and write, and resetHero rebuilds the world, object vectors and render
 * groups from a reloaded level.
 */
package lanlenia;

import com.dnsalias.java.timer.AdvancedTimer;

import java.util.Vector;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.World;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.fenggui.Display;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.devil.IL;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Main {
	// fenggui
	public static Display desk = null;

	private DecorativeObject currentDecorativeObject = null;

	private int lastButtonDown = -1;

	// whether the physics world is simulated or not
	public static boolean simulateWorld = true;

	public static ContactChecker contactChecker = new ContactChecker();

	private boolean moveHeroLeft = false, moveHeroRight = false;

	public static Camera camera = new Camera();

	public static boolean showBoundingBoxes = false;

	// wheter or not camera follows hero
	public static boolean camFollowHero = true;

	// counting ticks
	private AdvancedTimer timer = new AdvancedTimer();

	/**
	 * Timer ticks per frame, set in init to one sixtieth of the timer's ticks per second. mainLoop
	 * sleeps until ticks + sleeptime each frame.
	 */
	private long sleeptime;

	// timed ticks
	private long ticks = 0;

	// current bg image
	public static int bgImage = -1;

	public static ImagePair livesImage;

	public static boolean firstTimeLoadNewLevel = false;

	// current theme of the level
	public static Theme currentTheme;

	// flag for loading next level
	public static boolean loadNextLevel = false;

	// hero object
	public static Hero hero;

	public static MagicWand magicWand = new MagicWand();

	public static Vector removeList = new Vector();

	// the world the bodies live in...
	public static World world = new World(new Vector2f(0.0f, -5.0f), 10,
			new QuadSpaceStrategy(20, 5));

	// objects that are in use at the level
	public static Vector abstractObjectVector = new Vector();

	// decos... that are in use at the level
	public static Vector decorativeObjectVector = new Vector();

	public static KarmaMeter karmaMeter;

	// loader of the world
	public XMLTool xmltool;

	/**
	 * Defaults to 1024x768. getScreenMode overwrites width and height with the chosen mode, and
	 * they then size the ortho projection, place the karma meter and center the camera.
	 */
	public static int width = 1024;

	public static int height = 768;

	public static SoundPlayer sPlayer = new SoundPlayer();

	/**
	 * When mainLoop sees this reach Globals.bookLimit, it grants one life and sets it back to
	 * zero.
	 */
	public static int books = 0;

	public static LevelGroup levelGroup;

	public static Renderer renderer = new Renderer();

	public static Level currentLevel = null;

	/**
	 * Stays null until getScreenMode finds a match, and init dereferences it, so getScreenMode
	 * must run first.
	 */
	private DisplayMode chosenMode;

	public static GameHandler gameHandler = new GameHandler();

	public static MySoundPlayer sndPlayer = new MySoundPlayer();

	private Vector test = new Vector();

	public static boolean debug = false;

	/**
	 * Created in mainLoop around the screen center, and regrouped by resetHero whenever the level
	 * is reloaded.
	 */
	public static ContactGroupHandler renderGroupHandler;

	// dietimes for level when die
	private int dietimes;

	// to listen the keyboard
	public org.lwjgl.input.Keyboard keyboard;

	public Mouse mouse;

	/**
	 * Truncated to int and passed to resetHero after each death.
	 */
	public static float respawnX = 0, respawnY = 0;

	/**
	 * Enter-key state for setKeyState and slideShow: 0 is released, 1 is a fresh press, 2 is held
	 * or already consumed.
	 */
	public int keyState = 0;

	/**
	 * Shared life count: it drops by one per death and rises by one per book limit, and a value
	 * below zero ends the game.
	 */
	public static int lives = Globals.heroLivesAtStart;

	private void destroy() {
		org.lwjgl.opengl.Display.destroy();
	}

	/**
	 * Advances the Enter detector one step per call: 0 becomes 1 when Enter is down, 1 becomes 2
	 * if it is still down, and 2 returns to 0 only after release. For example, a press gives 1,
	 * slideShow sets 2, holding keeps 2, and releasing gives 0, so the next image needs a new
	 * press.
	 */
	public void setKeyState() {
		if (keyState == 0) {
			if (keyboard.isKeyDown(Keyboard.KEY_RETURN)) {
				keyState = 1;
				return;
			}
		}

		if (keyState == 1) {
			if (keyboard.isKeyDown(Keyboard.KEY_RETURN)) {
				keyState = 2;
				return;
			}
		}

		if (keyState == 2) {
			if (!keyboard.isKeyDown(Keyboard.KEY_RETURN)) {
				keyState = 0;
				return;
			}
		}
	}

	/**
	 * Resting-body detection and the collision listener are set on the static world before init
	 * and mainLoop run. Any exception from init or mainLoop is printed here.
	 */
	public Main() {
		world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
		// Replaces the player built by the field initializer and starts its thread. mainLoop
		// starts a fresh one whenever this thread has died.
		sPlayer = new SoundPlayer();
		sPlayer.start();
		gameHandler.addWorldCollisionListener();

		// The whole game runs inside the constructor, so new Main() returns only after the window
		// is asked to close.
		try {
			init();
			mainLoop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {

		Runtime.getRuntime().loadLibrary( "lwjgl" );

		Main main = new Main();

		// init lwjgl opengl...
		try {
			// Reached once the constructor's loop has ended; it tears down the LWJGL window before
			// the process exits.
			main.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.exit(0);

	}

	public final void init() throws LWJGLException {
		getScreenMode();
		IL.create();

		if (debug)
			System.out.println("(init) initing..");
		// For example, a timer reporting 1,000,000 ticks per second gives 16,666 ticks per frame,
		// which is about 60 frames per second.
		sleeptime = timer.getTicksPerSecond() / 60;
		org.lwjgl.opengl.Display.setDisplayMode(new DisplayMode(chosenMode.getWidth(),
				chosenMode.getHeight()));
		org.lwjgl.opengl.Display.setTitle("Erk - Ele");
		org.lwjgl.opengl.Display.setVSyncEnabled(true);
		// The GL context must exist before the texture load below and before glInit2 issue any GL
		// calls.
		org.lwjgl.opengl.Display.create();

		// ticks starts at zero, so frame deadlines are counted from this start.
		timer.start();

		// loading bg image

		GraphicTool g = new GraphicTool();
		bgImage = g.loadTexture(Globals.GFXPath + "_tausta.bmp");

		keyboard.create();
		mouse.create();
		// Runs after getScreenMode, so the projection matches the chosen resolution.
		glInit2(width, height);

	}

	/**
	 * Candidates are 1024x768, 1280x800 and 800x600 at 24 or more bits per pixel. A match sets chosenMode
	 * and the static width and height. The process exits if no mode matches or the modes cannot be
	 * listed.
	 */
	public void getScreenMode() {
		int[] scrheight = new int[10];
		int[] scrwidth = new int[10];

		scrwidth[0] = 1024;
		scrheight[0] = 768;

		scrwidth[1] = 1280;
		scrheight[1] = 800;

		scrwidth[2] = 800;
		scrheight[2] = 600;

		boolean found = false;

		try {
			DisplayMode[] modes = org.lwjgl.opengl.Display.getAvailableDisplayModes();

			// Candidates are tried in preference order, so 1024x768 wins even if 1280x800 is also
			// listed. Within a candidate, the first suitable mode in LWJGL's list is taken.
			for (int x = 0; x < 3; x++) {
				for (int i = 0; i < modes.length; i++) {
					if (modes[i].getWidth() == scrwidth[x]
							&& modes[i].getHeight() == scrheight[x]
							&& modes[i].getBitsPerPixel() >= 24) {
						chosenMode = modes[i];
						found = true;
						width = scrwidth[x];
						height = scrheight[x];
						break;
					}
				}
				// Leaves the outer loop too, so a later candidate cannot overwrite the match.
				if (found)
					break;
			}

		} catch (LWJGLException e) {
			Sys.alert("Error", "Unable to determine display modes.");
			System.exit(0);
		}

		if (chosenMode == null) {
			Sys.alert("Error", "Unable to find appropriate display mode.");
			System.exit(0);
		}
	}

	/**
	 * Frame counter for mainLoop's periodic collection: gc runs at counts 1, 10001, 20001 and so
	 * on.
	 */
	int gcCounter = 0;

	private void mainLoop() {
		if (debug)
			System.out.println("(mainLoop)");

		levelGroup = new LevelGroup();
		xmltool = new XMLTool();

		livesImage = new ImagePair(Globals.GFXPath,"life.bmp");

		// At 1024 pixels wide this places the meter at x 974.
		karmaMeter = new KarmaMeter(width - 50, 100.0f);
		Level level = null;

		Vector allLevelNames = gameHandler.getLevelNames();
		gameHandler.levelNames = allLevelNames;
		currentLevel = new Level();
		currentTheme = new Theme();
		// Groups are built around the screen center, using half the width and half the height.
		renderGroupHandler = new ContactGroupHandler(width / 2, height / 2);
	
		// Forces the first frame to load the first level.
		loadNextLevel = true;

		// infinite game loop..

		boolean gameOver = false;
		while (!org.lwjgl.opengl.Display.isCloseRequested()) {

			if(books >= Globals.bookLimit){
				lives++;
				books = 0;
			}
			
			// Five physics steps per rendered frame.
			if (simulateWorld) {
				for (int step = 0; step < 5; step++) {
					world.step();
				}
			}

			if (hero != null) {

				// Falling below the level's lowest limit kills the hero.
				if (hero.getY() < Globals.lowestLimit) {
					hero.die();
				}

				// The game ends once lives go below zero: the death image waits for Enter, and
				// then the process exits, so nothing after this in the frame runs.
				if (lives < 0) {
					// game over...
					dietimes = 0;

					gameHandler.levelNumber = -1;

					gameOver = true;
					
					System.out.println("gameover");
					hero.lives = Globals.heroLivesAtStart;

					 levelGroup = new LevelGroup();

					GraphicTool gt = new GraphicTool();
					int endImage = gt.loadTexture(Globals.ARTPath + "death.bmp");
					Vector v = new Vector();
					v.add(new Integer(endImage));
					slideShow(v);

					System.out.println("End of game..");
					System.exit(0);
				}
			}

			gcCounter++;

			if (gcCounter % 10000 == 1) {
				Runtime.getRuntime().gc();
			}

			if (!sPlayer.isAlive()) {
				sPlayer = null;
				sPlayer = new SoundPlayer();
				sPlayer.start();
			}

			// Places the wand beside the hero on the side the mouse is on. For example, with the
			// hero at x 500, width 40 and wandShotWidth 20, a mouse on the left puts the wand at
			// 500 - 20 - 15 = 465.
			if (hero != null) {
				if (hero.body.getPosition().getX() >= getMouseX()) {
					magicWand.x = hero.body.getPosition().getX()
							- hero.width / 2
							- (Globals.wandShotWidth / 2 + 5);
					hero.direction = Globals.left;
				}

				if (hero.body.getPosition().getX() < getMouseX()) {
					magicWand.x = hero.body.getPosition().getX()
							+ hero.width / 2
							+ (Globals.wandShotWidth / 2 + 5);
					hero.direction = Globals.right;
				}

				// A quarter of the hero's height above the body center, since y grows upward in
				// this projection.
				magicWand.y = hero.body.getPosition().getY() + hero.height / 4;
				magicWand.update();
			}

			// ticks advances by a fixed amount, not by measured time, so after a slow frame the
			// deadline is already past and the loop catches up without sleeping. Timer exceptions
			// are ignored.
			try {
				timer.sleepUntil(ticks + sleeptime);
				ticks += sleeptime;
			} catch (Exception e) {
			}

			// Jump is requested on every frame the key is held.
			if (keyboard.isKeyDown(Keyboard.KEY_UP) && hero != null) {
				hero.jump();
			}

			// Left and right are read independently, so holding both calls both moves.
			if (org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_LEFT)) {
				moveHeroLeft = true;
			} else {
				moveHeroLeft = false;
			}

			if (org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_RIGHT)) {
				moveHeroRight = true;
			} else {
				moveHeroRight = false;
			}

			if (moveHeroLeft && hero != null) {
				hero.moveLeft();
			}

			if (moveHeroRight && hero != null) {
				hero.moveRight();
			}

			// Manual camera panning at 1.5 units per frame per direction.
			if (camera.movingDown)
				camera.moveDown(1.5f);

			if (camera.movingUp)
				camera.moveUp(1.5f);

			if (camera.movingLeft)
				camera.moveLeft(1.5f);

			if (camera.movingRight)
				camera.moveRight(1.5f);

			// simulates hero death.. for testing purposes
			if(keyboard.isKeyDown(Keyboard.KEY_F10)){
				hero.die();
			}
			// loads next level
			if (!gameOver && loadNextLevel) {
				slideShow(currentLevel.endImages);
				// The flag is true only while loadNextLevel and setLevel run, so only code they
				// call can see it set.
				firstTimeLoadNewLevel = true;

				level = gameHandler.loadNextLevel();
				gameHandler.setLevel(level);

				loadNextLevel = false;
				firstTimeLoadNewLevel = false;
			}

			// if hero dies or F4 pressed..
			if ((keyboard.isKeyDown(Keyboard.KEY_F4) || hero.died)
					&& !gameOver) {
				lives--;
				resetHero((int) respawnX, (int) respawnY);
			}

			// Fires on every frame the left button is held, aimed at the mouse in world
			// coordinates.
			if (mouse.isButtonDown(0) && hero != null) {

				if (debug)
					System.out.println("(mainLoop) shooting wand");
				
				magicWand.setShootDirection(getMouseX(), getMouseY());
				magicWand.fire();

			}

			// Queued removals are applied before the objects are looped and drawn.
			gameHandler.removeAllQueuedItems();

			// loads hero's startimages
			if (!gameOver && currentLevel != null
					&& currentLevel.startImages.size() > 0) {
				slideShow(currentLevel.startImages);
				currentLevel.startImages.clear();

			}

			gameHandler.loopAllObjects();


			// tell lwjgl to update the frame
			org.lwjgl.opengl.Display.update();
			
			
		}

	}

	/**
	 * Blocks the game while it shows each texture id in order until Enter is freshly pressed, and
	 * physics does not step meanwhile. Elements must be Integer texture ids, and an empty vector
	 * returns at once.
	 */
	public void slideShow(Vector images) {
		for (int i = 0; i < images.size(); i++) {
			
			
			final int image = ((Integer) images.get(i))
					.intValue();
			

			// Redraws the current image each pass, so the window keeps updating while it waits.
			while (keyState != 1) {
				setKeyState();
				keyboard.poll();

				
				GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
				renderer.renderImage(image);

				org.lwjgl.opengl.Display.update();

			}

			// Marks the press as consumed, so the next image waits for a release and then a new
			// press.
			if (keyState == 1) {
				keyState = 2;

			}

		}

	}

	/**
	 * Reloads the current level and replaces the shared object vectors, theme and physics world
	 * with fresh ones built from it. The render groups are then regenerated.
	 */
	public void resetHero(int x, int y) {
		
		Level level = gameHandler.loadSameLevel();
		currentLevel = level;
		abstractObjectVector = new Vector();
		decorativeObjectVector = new Vector();

		abstractObjectVector.addAll(level.abstracts);
		decorativeObjectVector.addAll(level.decoratives);
		currentTheme = level.theme;

		// Same gravity, iterations and strategy as the initial world. Any code holding the old
		// World reference no longer sees the live simulation.
		world = new World(new Vector2f(0.0f, -5.0f), 10,
				new QuadSpaceStrategy(20, 5));
		// The new World has no listeners, so the collision listener and resting-body detection are
		// registered again here.
		gameHandler.addWorldCollisionListener();
		world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
		gameHandler.addVectorToWorld(abstractObjectVector);
		Vector all = new Vector();
		all.addAll(abstractObjectVector);
		all.addAll(decorativeObjectVector);
		// Groups are generated from every object first, so that both populate calls find groups to
		// fill.
		renderGroupHandler.generateGroups(all);
		renderGroupHandler.populateGroups(abstractObjectVector);
		renderGroupHandler.populateGroups(decorativeObjectVector);

		Runtime.getRuntime().gc();
		hero.lives -= dietimes;
	}

	/**
	 * Pairs the abstract and decorative items drawn from one contact group. The no-argument form
	 * starts with empty vectors.
	 */
	public class VectorPair {
		public Vector abstracts = new Vector();
		public Vector decoratives = new Vector();

		public VectorPair() {
		}

		public VectorPair(Vector abs, Vector deco) {
			abstracts = abs;
			decoratives = deco;
		}
	}

	// --------------------------------------------------------------------------------
	public VectorPair getRenderGroupPairs(ContactGroup gc) {

		// splits the group's items into abstracts and decoratives
		Vector abv = gc.items;
		Vector decos = new Vector();
		Vector abstr = new Vector();
		// Each item lands in at most one list: AbstractObject is checked first, and items of
		// neither type are dropped.
		for (int i = 0; i < abv.size(); i++) {
			Object item = abv.get(i);

			if (item instanceof AbstractObject) {
				abstr.add((AbstractObject) item);
				continue;
			}
			if (item instanceof DecorativeObject) {
				decos.add((DecorativeObject) item);
				continue;
			}
		}

		return new VectorPair(abstr, decos);
	}

	// -------------------------------------------------------------------------------
	private void loopAllObjects() {

		// The modelview is reset each frame, so the camera translation below does not pile up
		// across frames.
		GL11.glLoadIdentity();
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT); // clear
																			// screen
		
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		
		 

		// Centers the hero on screen. For example, a hero at (800, 300) on a 1024x768 screen gives
		// lookAt (-288, 84), which moves the hero to (512, 384).
		if (camFollowHero && hero != null) {
			int w = width / 2;
			int h = height / 2;

			float x = 0;
			float y = 0;

			x = (hero.body.getPosition().getX()) - w;
			y = (hero.body.getPosition().getY()) - h;
			
			camera.lookAtx = -(x);
			camera.lookAty = -(y);

		}

		// render background
		renderer.renderBG();

		// Applied after the background is drawn, so only world objects scroll with the camera.
		GL11.glTranslatef(camera.lookAtx,camera.lookAty,0);

		boolean renderBorders = true;

		Vector abstracts = new Vector();
		Vector decoratives = new Vector();

		// Particles and the hero are always passed on, whichever group they are in.
		for (int i = 0; i < abstractObjectVector.size(); i++) {
			AbstractItem abstractItem = (AbstractItem) abstractObjectVector.get(i);

			if(	abstractItem instanceof Particle || abstractItem instanceof Hero )
					abstracts.add(abstractItem);

			if (abstractItem.updateGroups) {
				abstractItem.a_populateGroups(renderGroupHandler);
			}
		}
		VectorPair vp = new VectorPair();

		boolean found = false;
		// Finds the first group containing the hero's truncated position. Only that group and its
		// up to eight neighbours are gathered for this frame.
		for (int i = 0; i < renderGroupHandler.contactGroupVec.size(); i++) {
			ContactGroup contactGroup = (ContactGroup) renderGroupHandler.contactGroupVec
					.get(i);

			if (contactGroup.isPointInside((int) hero.getX(), (int) hero.getY())) {

				found = true;
				
				
				vp = new VectorPair();

				vp = getRenderGroupPairs(contactGroup);
				abstracts.addAll(vp.abstracts);
				decoratives.addAll(vp.decoratives);

				if (contactGroup.getDownNeighbor() != null) {
					vp = new VectorPair();

					vp = getRenderGroupPairs(contactGroup.getDownNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				if (contactGroup.getRightDownNeighbor() != null) {
					vp = new VectorPair();

					vp = getRenderGroupPairs(contactGroup
							.getRightDownNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				if (contactGroup.getLeftDownNeighbor() != null) {
					vp = new VectorPair();

					vp = getRenderGroupPairs(contactGroup.getLeftDownNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				if (contactGroup.getRightUpNeighbor() != null) {
					vp = new VectorPair();

					vp = getRenderGroupPairs(contactGroup.getRightUpNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				if (contactGroup.getLeftUpNeighbor() != null) {
					vp = new VectorPair();

					vp = getRenderGroupPairs(contactGroup.getLeftUpNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				if (contactGroup.getUpNeighbor() != null) {
					vp = new VectorPair();

					vp = getRenderGroupPairs(contactGroup.getUpNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				if (contactGroup.getLeftNeighbor() != null) {
					vp = new VectorPair();
					vp = getRenderGroupPairs(contactGroup.getLeftNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				if (contactGroup.getRightNeighbor() != null) {
					vp = new VectorPair();

					vp = getRenderGroupPairs(contactGroup.getRightNeighbor());
					abstracts.addAll(vp.abstracts);
					decoratives.addAll(vp.decoratives);
				}

				
				break;
				
			}

		}
		// If no group contains the hero, only particles and the hero are passed.
		gameHandler.loopVectorObjects(abstracts, decoratives);
	
	}

	/**
	 * Converts the mouse x from screen to world coordinates by undoing the camera shift. For
	 * example, screen x 512 with lookAtx -288 gives 800.
	 */
	public static float getMouseX() {
		return  Mouse.getX()-camera.lookAtx;
	}
	
	/**
	 * Mouse y in LWJGL counts up from the bottom, matching the projection's origin, so only the
	 * camera shift is removed.
	 */
	public static float getMouseY() {
		return  (Mouse.getY()-camera.lookAty);
	}
	
	/**
	 * Sets up 2D drawing: the ortho projection maps one unit to one pixel, with the origin at the
	 * bottom-left and depth from 0 to 1.
	 */
	private void glInit2(int width, int height) {
		// Enable Texture Mapping
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		// Enable smooth shading
		GL11.glShadeModel(GL11.GL_SMOOTH);

		// Set the background black
		GL11.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		// Depth buffer setup
		GL11.glClearDepth(1.0);

		// Enables Depth Testing
		GL11.glEnable(GL11.GL_DEPTH_TEST);

		// Select The Projection Matrix
		GL11.glMatrixMode(GL11.GL_PROJECTION);

		// Reset The Projection Matrix
		GL11.glLoadIdentity();

		// Orthographic projection matching the screen size
		GL11.glOrtho(0, width, 0, height, 0, 1);

		// Select The Modelview Matrix
		GL11.glMatrixMode(GL11.GL_MODELVIEW);

		// Reset The Modelview Matrix
		GL11.glLoadIdentity();

		// LEQUAL lets a later draw at equal depth overwrite an earlier one.
		GL11.glDepthFunc(GL11.GL_LEQUAL);

		// These wrap settings apply to whichever texture is bound at the time of the call.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);

		GL11.glHint(GL11.GL_PERSPECTIVE_CORRECTION_HINT, GL11.GL_NICEST);

	}

}
