package leveleditor;

import com.dnsalias.java.timer.AdvancedTimer;

import java.util.Vector;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.World;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.devil.IL;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Editor entry point and frame loop. Almost all editor state is held in static fields so the event
 * listeners can reach it, and they all share one physics world.
 */
public class Main {

	private DecorativeObject currentDecorativeObject = null;
	private int lastButtonDown = -1;
	public static boolean simulateWorld = true;
	public static ContactChecker contactChecker = new ContactChecker();
	
	private boolean moveHeroLeft = false;
	private boolean moveHeroRight = false;
	
	
	public static Camera camera = new Camera();
	
	
	public static boolean showBoundingBoxes = true;
	public static boolean camFollowHero     = false;

	private AdvancedTimer timer = new AdvancedTimer();
	/**
	 * Timer ticks per frame, set in init as ticks per second / 60. For example, 1,000,000 ticks/s
	 * gives 16,666 ticks per frame.
	 */
	private long sleeptime;// 60 fps
	private long ticks = 0;
	public static int bgImage =-1;
	public static ImagePair livesImage;
	
	public static Theme currentTheme;
	public static Hero hero;
	public static MagicWand magicWand = new MagicWand();
	
	public static Vector removeList = new Vector();
	/**
	 * F9 and F12 rebuild the world with these same arguments, so keep all three places equal.
	 */
	public static World world = new World(new Vector2f(0.0f, -5f), 10, 
			new QuadSpaceStrategy(20,5));   
	
	public static Vector abstractObjectVector = new Vector();
	public static Vector decorativeObjectVector = new Vector();
	public static KarmaMeter karmaMeter;
	public XMLTool xmltool;
	public static int width = 1024;
	public static int height = 768;
	public static SoundPlayer sPlayer = new SoundPlayer();
	public static LevelGroup levelGroup;
	public static Renderer renderer = new Renderer();
	public static Level currentLevel = null;
	private DisplayMode chosenMode;
	public static GameHandler gameHandler = new GameHandler();
	
	public static MySoundPlayer sndPlayer = new MySoundPlayer();
	
	private Vector test = new Vector();
	public static boolean debug = false;
	
	public Keyboard keyboard;
	public Mouse mouse;
	
	private void destroy() {
	    Display.destroy();
	}

	// Accessors used by the editor's event listeners
	void setMoveHeroLeft(boolean moveHeroLeft) {
		this.moveHeroLeft = moveHeroLeft;
	}

	void setMoveHeroRight(boolean moveHeroRight) {
		this.moveHeroRight = moveHeroRight;
	}

	DecorativeObject getCurrentDecorativeObject() {
		return currentDecorativeObject;
	}

	void setCurrentDecorativeObject(DecorativeObject currentDecorativeObject) {
		this.currentDecorativeObject = currentDecorativeObject;
	}
	
	/**
	 * Runs init and then the frame loop, so it returns only when the window is closed. Any
	 * exception from either is caught and ignored here.
	 */
	public Main(){
		world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
		 
		sPlayer = new SoundPlayer();
		sPlayer.start();
		// The listener is attached to the world that exists right now. Any code that replaces
		// world must register it again, as F9 and F12 do.
		gameHandler.addWorldCollisionListener();
		
		try{
		 init();
		 mainLoop();
		}catch(Exception e){
			
		}
	}
	public static void main(String[] args) {
		
		// Loads the LWJGL native library before any Display, Keyboard or Mouse call.
		Runtime.getRuntime().loadLibrary("lwjgl");
		
		
		Main main = new Main();
		try {
			 main.init();
		} catch (Exception e) {
		}
		
		System.exit(0);
	}
	public final void init() throws LWJGLException {
		getScreenMode();
		IL.create();
		
		if(Main.debug)
			System.out.println("(init) initing..");
		sleeptime = AdvancedTimer.getTicksPerSecond() / 60;
		Display.setDisplayMode(new DisplayMode(chosenMode.getWidth(),chosenMode.getHeight()));
		if(Main.debug)
			System.out.println("(init) set displaymode..");
		Display.setTitle("LevelEditor");
		Display.create();
		timer.start();
		GraphicTool g = new GraphicTool();
		Main.bgImage = g.loadTexture(Globals.GFXPath +"_tausta.bmp");
	
		
		
		
		System.out.println("INIT...");
		
		keyboard.create();
		mouse.create();
		glInit2(width,height);
	}
	/**
	 * Tries 1024x768, 1280x800 and 800x600, in that order, and accepts only 32 bits per pixel. On
	 * a match it also overwrites width and height. It exits with an alert if the mode list cannot
	 * be read or nothing matches.
	 */
	public void getScreenMode(){
		
		int[] scrheight = new int[10];
		int[] scrwidth = new int[10];
		scrwidth[0] = 1024; scrheight[0] = 768;
		scrwidth[1] = 1280; scrheight[1] = 800;
		scrwidth[2] = 800; scrheight[2] = 600;
		boolean found = false;
		try{
		DisplayMode[] modes = Display.getAvailableDisplayModes();
		for(int x = 0; x < 3; x++){
			
		for (int i = 0; i < modes.length; i++) {
			if (modes[i].getWidth() == scrwidth[x]
					&& modes[i].getHeight() == scrheight[x]
					&& modes[i].getBitsPerPixel() == 32) {
				chosenMode = modes[i];
				found = true;
				width = scrwidth[x];
				height = scrheight[x];
				
				break;
			} else if (found) {
									
				break;
			}
		}
		}
		} catch (LWJGLException e) {
			Sys.alert("Error", "Unable to determine display modes.");
			System.exit(0);
		}
		// Make sure we have a valid DisplayMode
		if (chosenMode == null) {
			Sys.alert("Error", "Unable to find appropriate display mode.");
			System.exit(0);
		}
	}

	int gcCounter = 0;
	/**
	 * Per frame: wand and hero facing, fixed-rate sleep, key polling, physics steps, queued
	 * removals, start images, object updates, display refresh.
	 */
	private void mainLoop(){
		if(Main.debug)
			System.out.println("(mainLoop)");
		levelGroup = new LevelGroup();
		
		xmltool = new XMLTool();
		
		livesImage = new ImagePair(Globals.GFXPath,"life.bmp");
		Main.karmaMeter = new KarmaMeter(width -50,100);

		Level level = null;
		Vector allLevelNames = gameHandler.getLevelNames();
			
		gameHandler.levelNames = allLevelNames;
		
		while(!Display.isCloseRequested()){
			
			// Runs on frames 1, 1001, 2001 and so on. Integer division truncates to whole
			// megabytes, e.g. 67,108,864 bytes prints 64.0.
			gcCounter++;
			if(gcCounter % 1000 == 1){
			Runtime.getRuntime().gc();
			
			System.out.println("total :" + (float)(Runtime.getRuntime().totalMemory() / (1024*1024)));
			System.out.println("TOTAL MEM " + (float)((Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory()) / (1024*1024)));
			}
			// If the sound thread has ended, a new one is created and started in its place.
			if(!sPlayer.isAlive()){
				sPlayer = null;
				sPlayer = new SoundPlayer();
				sPlayer.start();
			}
			// Puts the wand on the side of the hero that faces the mouse. The offset is half the
			// hero width plus half the shot width plus 5. Both sides of the comparison are in
			// world coordinates.
			if(hero != null){
				if(hero.body.getPosition().getX() >= Main.getMouseX()){
					magicWand.x = hero.body.getPosition().getX()-hero.width/2-(Globals.wandShotWidth/2+5);
					hero.direction = Globals.left;
					}
				if(hero.body.getPosition().getX() < Main.getMouseX()){
					magicWand.x = hero.body.getPosition().getX()+hero.width/2+(Globals.wandShotWidth/2+5);
					hero.direction = Globals.right;
					}
				magicWand.y = hero.body.getPosition().getY()  + hero.height/4;
				magicWand.update();
			}
			try{
				// The target moves by a fixed step rather than by measured time, so over many
				// frames the rate averages near 60 fps.
				timer.sleepUntil(ticks + sleeptime);
				ticks += sleeptime;
			}catch(Exception e){	
			}
			
			
			if(keyboard.isKeyDown(Keyboard.KEY_UP) && hero != null){
				hero.jump();
			}
			if(moveHeroLeft && hero != null){
				hero.moveLeft();
			}
			if(moveHeroRight && hero != null){
				hero.moveRight();
			}if(camera.movingDown){
				camera.moveDown(1.5f);
			}if(camera.movingUp){
				camera.moveUp(1.5f);
			}if(camera.movingLeft){
				camera.moveLeft(1.5f);
			}if(camera.movingRight){
				camera.moveRight(1.5f);
			}
			// isKeyDown polls the current key state, so holding F8 loads another level on every
			// frame it stays down.
			if(keyboard.isKeyDown(Keyboard.KEY_F8)){
				
				level = gameHandler.loadNextLevel();
				gameHandler.setLevel(level);
				
				}
			if(keyboard.isKeyDown(Keyboard.KEY_F9)){
				System.out.println("F9..");
				// F9 always loads "test.xml". The new world must get its listener and resting
				// detection before the objects are added.
				level = levelGroup.reloadLevel("test.xml");
				
				System.out.println("loading..");
				
				currentLevel = level;
				abstractObjectVector = new Vector();
				decorativeObjectVector = new Vector();
				abstractObjectVector.addAll(level.abstracts);
				decorativeObjectVector.addAll(level.decoratives);
				currentTheme = level.theme;
				world = new World(new Vector2f(0.0f, -5f), 10, 
						new QuadSpaceStrategy(20,5));
				gameHandler.addWorldCollisionListener();
				world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
				gameHandler.addVectorToWorld(abstractObjectVector);
				Runtime.getRuntime().gc();
				
			}
			// F12 reloads the current level's file, or the default when no level is loaded, and
			// always clears hero. A null result leaves the old lists and world in place.
			if(keyboard.isKeyDown(Keyboard.KEY_F12)){
				
				if (currentLevel != null) {
					level = levelGroup.reloadLevel(currentLevel.filename);
					currentLevel = level;
				} else {
					currentLevel = levelGroup.reloadLevel();
					level = currentLevel;
				}
				hero = null;
				if(level != null){
				abstractObjectVector = new Vector();
				decorativeObjectVector = new Vector();
				
				abstractObjectVector.addAll(level.abstracts);
				decorativeObjectVector.addAll(level.decoratives);
				
				currentTheme = level.theme;
				world = new World(new Vector2f(0.0f, -5f), 10, 
						new QuadSpaceStrategy(20,5));
				gameHandler.addWorldCollisionListener();
				world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
				gameHandler.addVectorToWorld(abstractObjectVector);
				
				Runtime.getRuntime().gc();
				}else System.out.println("NULL LEVEL..");
				if(Main.debug)
					System.out.println("done loading...");
			}
			if(keyboard.isKeyDown(Keyboard.KEY_DELETE) && hero != null){
				if(Main.debug)
					System.out.println("(mainLoop) shooting wand");
				magicWand.setShootDirection(Main.getMouseX(),Main.getMouseY());
				magicWand.fire();
			}
			// Five physics steps per frame while simulation is on. SimulationToggleListener turns
			// it on and off.
			if(simulateWorld){
				for(int i = 0 ; i < 5; i++)
					world.step();
			}
			// Queued removals run after the steps, so nothing leaves the world during a step.
			gameHandler.removeAllQueuedItems();
			
			if (level != null) {

				// Each start image stays on screen only while Return is held. The list is then
				// cleared, so the images show at most once per load.
				for (int i = 0; i < level.startImages.size(); i++) {
					int image = new Integer(((Integer) level.startImages.get(i))
							.intValue());
					while (keyboard.isKeyDown(Keyboard.KEY_RETURN)) {

						GL11.glClear(GL11.GL_COLOR_BUFFER_BIT
								| GL11.GL_DEPTH_BUFFER_BIT);
						renderer.renderImage(image);
						Display.update();
					}
				}
				level.startImages.clear();
			}
			
			gameHandler.loopAllObjects();
                     
			Display.update();
		}
	}
	
	
	
	/**
	 * Converts the mouse from screen to world coordinates by subtracting the camera offset.
	 * getMouseY does the same for y.
	 */
	public static float getMouseX() {
		return (Mouse.getX() - camera.lookAtx);
	}

	public static float getMouseY() {
		return (Mouse.getY() - camera.lookAty);
	}


	/**
	 * Orthographic projection with the origin at bottom left, one unit per pixel and depth 0..1.
	 * LEQUAL lets a later draw at equal depth overwrite an earlier one.
	 */
	private void glInit2(int width, int height){
		GL11.glEnable(GL11.GL_TEXTURE_2D);
					
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		
		GL11.glClearDepth(1.0);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		
		
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0.0, width, 0.0, height, 0.0, 1.0);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		
		GL11.glDepthFunc(GL11.GL_LEQUAL);
		
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S,
				GL11.GL_CLAMP);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T,
				GL11.GL_CLAMP);
		
		
		GL11.glHint(GL11.GL_PERSPECTIVE_CORRECTION_HINT, GL11.GL_NICEST);
			try {
			Display.setDisplayMode(chosenMode);
			Display.setTitle("Level Editor");
			Display.setVSyncEnabled(true);

		} catch (LWJGLException e) {
			Sys.alert("cannot init", "cannot init");
			System.exit(0);
		}
		
	}

}
