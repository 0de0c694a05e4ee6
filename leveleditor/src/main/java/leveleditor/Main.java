/*
 * Runs a level editor that also plays the level it edits: one LWJGL window hosts a FengGUI desk of
 * menus and creation dialogs over a phys2d world. The constructor starts the sound thread and the
 * collision listener. It then calls init, which opens the display, sets up OpenGL and builds the
 * GUI, and then mainLoop, which runs until the window is closed. Each frame the loop passes
 * buffered mouse and keyboard input to the GUI, acts on function keys for loading, saving and
 * placing objects, steps the world while simulation is on, and hands the objects to gameHandler.
 * Most state is static, so listeners, level objects and the collision listener reach it through
 * Main.
 */
package leveleditor;

import com.dnsalias.java.timer.AdvancedTimer;

import java.util.Vector;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.World;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.fenggui.Button;
import org.fenggui.Display;
import org.fenggui.FengGUI;
import org.fenggui.RadioButton;
import org.fenggui.ToggableGroup;
import org.fenggui.Widget;
import org.fenggui.composites.MessageWindow;
import org.fenggui.composites.Window;
import org.fenggui.event.ButtonPressedEvent;
import org.fenggui.event.Event;
import org.fenggui.event.IButtonPressedListener;
import org.fenggui.event.IEventListener;
import org.fenggui.event.IMenuItemPressedListener;
import org.fenggui.event.Key;
import org.fenggui.event.KeyPressedEvent;
import org.fenggui.event.KeyReleasedEvent;
import org.fenggui.event.KeyTypedEvent;
import org.fenggui.event.MenuItemPressedEvent;
import org.fenggui.event.mouse.IMouseReleasedListener;
import org.fenggui.event.mouse.MouseButton;
import org.fenggui.event.mouse.MousePressedEvent;
import org.fenggui.event.mouse.MouseReleasedEvent;
import org.fenggui.layout.RowLayout;
import org.fenggui.layout.StaticLayout;
import org.fenggui.menu.Menu;
import org.fenggui.menu.MenuBar;
import org.fenggui.menu.MenuItem;
import org.fenggui.render.lwjgl.EventHelper;
import org.fenggui.render.lwjgl.LWJGLBinding;
import org.fenggui.util.Spacing;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.devil.IL;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Main { 

	// vars for main 
	public static Display desk = null;
	private DecorativeObject currentDecorativeObject = null;
	/**
	 * Raw LWJGL index of the mouse button last seen pressed, or -1 when none is held;
	 * readBufferedMouse uses it to turn a held button into drag events and to send exactly one
	 * release.
	 */
	private int lastButtonDown = -1;
	/**
	 * Object the HOME and END keys rotate; while it is null those keys do nothing.
	 */
	AbstractObject currentAbstractObject = null;
	boolean lastWasDecorative = false;
	public static boolean simulateWorld = false;
	public static ContactChecker contactChecker = new ContactChecker();
	boolean lastWasAdded = false;
	/**
	 * Template that INSERT copies at the mouse position; it is copied only when it is a
	 * StaticObject or a DynamicObject.
	 */
	AbstractObject currentDynamicObject;
	/**
	 * Set through the accessors below and read once per frame, so the hero keeps walking for as
	 * long as a flag stays true.
	 */
	private boolean moveHeroLeft = false;
	private boolean moveHeroRight = false; 
	public static Camera camera = new Camera(); 
	/**
	 * Dialog built most recently; each create...Window call overwrites it, so after buildGUI it
	 * refers to the theme dialog.
	 */
	Window listFrame = null;
	public static boolean showBoundingBoxes = true;
	public static boolean camFollowHero = false;
	private AdvancedTimer timer = new AdvancedTimer(); 
	/**
	 * sleeptime is one frame in timer ticks and ticks is the deadline of the previous frame;
	 * mainLoop sleeps until ticks + sleeptime and then advances ticks by exactly sleeptime.
	 */
	private long sleeptime;
	private long ticks = 0;
	/**
	 * Texture id of the background that init loads; -1 until then.
	 */
	public static int bgImage =  -1;
	public static ImagePair livesImage;
	public static Theme currentTheme;
	public static Hero hero;
	public static MagicWand magicWand = new MagicWand();
	public static Vector removeList = new Vector();
	/**
	 * Physics world with gravity pointing down the y axis, which matches the bottom-left origin
	 * set up in glInit2. F9 and F12 replace it with a new World built the same way, so any code
	 * still holding the old reference keeps working on the old world.
	 */
	public static World world = new World(new Vector2f(0.0f, -5.0f), 10, new QuadSpaceStrategy(20,5));
	/**
	 * Physical level objects. MainCollisionListener scans this list on every collision to find the
	 * owner of each body, and F4 saves it together with decorativeObjectVector.
	 */
	public static Vector abstractObjectVector =new Vector();
	public static Vector decorativeObjectVector = new Vector();
	public static KarmaMeter karmaMeter;
	public XMLTool xmltool;
	public static boolean debug = false;
	/**
	 * Window size in pixels, used for the display mode, the orthographic projection and the
	 * full-screen widget; glInit2 exits if no display mode of exactly this size exists.
	 */
	public static int width = 1024;
	public static int height = 768;
	public static SoundPlayer sPlayer = new SoundPlayer();
	public static LevelGroup levelGroup;
	public static Renderer renderer = new Renderer();
	public static Level currentLevel = null;
	public static GameHandler gameHandler = new GameHandler();
	public static MySoundPlayer sndPlayer = new MySoundPlayer();
	
	/**
	 * Called by main after the constructor returns, to close the LWJGL window.
	 */
	private void destroy() {
		org.lwjgl.opengl.Display.destroy();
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
	
	
	private void buildMenuBar() {
		MenuBar menuBar = new MenuBar();
		desk.addWidget(menuBar);

		buildOptions(menuBar);
		buildHelpMenu(menuBar);

		// Sizing has to follow item registration, because updateMinSize computes the height from
		// the menus added above. The bar is then pinned to the top edge, since FengGUI's y grows
		// upward: a 768 high desk and a 20 high bar give y 748.
		menuBar.updateMinSize(); 
		menuBar.setX(0);
		menuBar.setY(desk.getHeight() - menuBar.getMinHeight());
		menuBar.setSize(desk.getWidth(), menuBar.getMinHeight());
		menuBar.setShrinkable(false);
		
		
		// Receives the global events that readBufferedMouse and readBufferedKeyboard fire each
		// frame, whether or not a widget is under the pointer.
		desk.addGlobalEventListener(new EditorEventListener(this)); 
	}
	
	/**
	 * Builds the dialog for markers and items. The third argument of each radio button is the
	 * value ObjectButtonListener reads from the group to decide what to create; the array has room
	 * for 20 buttons and 9 are used.
	 */
	private void createDecorativeMenuWindow() {
		final RadioButton[] rb = new RadioButton[20];

		
		listFrame = FengGUI.createDialog(desk);
		listFrame.setX(150);
		listFrame.setY(150);
		listFrame.setSize(150, 200);
		listFrame.setTitle("Decorative objects");

		listFrame.getContentContainer().setLayoutManager(new RowLayout(false));
		final ToggableGroup group = new ToggableGroup();

		Button btn = new Button("CREATE");
		
		rb[0] = new RadioButton("SpawnPoint", group, "SPAWNPOINT");
		listFrame.getContentContainer().addWidget(rb[0]);
		rb[1] = new RadioButton("EndPoint",group, "ENDPOINT" );
		listFrame.getContentContainer().addWidget(rb[1]);
		rb[2] = new RadioButton("StartPoint", group,"STARTPOINT" );
		listFrame.getContentContainer().addWidget(rb[2]);
		rb[3] = new RadioButton("Fire", group,"FIRE" );
		listFrame.getContentContainer().addWidget(rb[3]);
		rb[4] = new RadioButton("Book", group, Globals.XML_ELEMENT_BOOK );
		listFrame.getContentContainer().addWidget(rb[4]);
		rb[5] = new RadioButton("Deadly spears", group, Globals.XML_ELEMENT_SPEARS );
		listFrame.getContentContainer().addWidget(rb[5]);
		rb[6] = new RadioButton("Volcano", group, Globals.XML_ELEMENT_VOLCANO );
		listFrame.getContentContainer().addWidget(rb[6]);
		rb[7] = new RadioButton("SecretTile", group, Globals.XML_ELEMENT_SECRETTILE );
		listFrame.getContentContainer().addWidget(rb[7]);
		rb[8] = new RadioButton("Althar of love - the end of game", group, Globals.XML_ELEMENT_ALTHAR_OF_LOVE );
		listFrame.getContentContainer().addWidget(rb[8]);

		
		btn.setSizeToMinSize();

		listFrame.getContentContainer().getAppearance().setPadding(new Spacing(10, 10));
		listFrame.getContentContainer().addWidget(btn);

		// The dialog is centred with its preset size, and pack then sizes it to the buttons it
		// contains.
		StaticLayout.center(listFrame, desk);
		
		listFrame.pack();
		
		 
		
		// The listener gets the group so that it can read the selected button's value when CREATE
		// is pressed.
		btn.addButtonPressedListener(new ObjectButtonListener(this, group));
}

	private void buildOptions(MenuBar menubar)
	{
		Menu options = new Menu();
		menubar.registerSubMenu(options,"options");
		
		MenuItem show_bbox = new MenuItem("show object actionareas");
		
		MenuItem followhero = new MenuItem("follow hero with camera");
		
		
		options.addItem(show_bbox);
		options.addItem(followhero);
		
		show_bbox.addMenuItemPressedListener( new BoundingBoxToggleListener(this)); 
		
		followhero.addMenuItemPressedListener( new CamFollowToggleListener(this)); 
	}
	
	private void buildHelpMenu(MenuBar menuBar)
	{
		Menu helpMenu = new Menu();
		menuBar.registerSubMenu(helpMenu,"Help");
		
		MenuItem about = new MenuItem("Commands");
		helpMenu.addItem(about);
		
		about.addMenuItemPressedListener(	new HelpMenuListener(this));
	}
	
	
	
	/**
	 * Dialog for fixed boxes and platforms, served by StaticObjectButtonListener. Each F5 press in
	 * mainLoop calls this again, which builds a new dialog and points listFrame at it.
	 */
	private void createMenuWindow() {
		 final RadioButton[] rb = new RadioButton[30];
		
		listFrame = FengGUI.createDialog(desk);
		listFrame.setX(150);
		listFrame.setY(150);
		listFrame.setSize(150, 200);
		listFrame.setTitle("Staattiset objektit");

		listFrame.getContentContainer().setLayoutManager(new RowLayout(false));
		final ToggableGroup group = new ToggableGroup();

		Button btn = new Button("CREATE");
		
		rb[0] = new RadioButton("SmallStaticBox", group, "SmallStaticBox");
		listFrame.getContentContainer().addWidget(rb[0]);
		rb[1] = new RadioButton("MediumStaticBox",group, "MediumStaticBox" );
		listFrame.getContentContainer().addWidget(rb[1]);
		rb[2] = new RadioButton("LargeStaticBox", group,"LargeStaticBox" );
		listFrame.getContentContainer().addWidget(rb[2]);
		rb[3] = new RadioButton("HugeStaticBox", group,"HugeStaticBox" );
		listFrame.getContentContainer().addWidget(rb[3]);
		rb[4] = new RadioButton("HorizontalStaticPlatform", group, "HorizontalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[4]);
		rb[5] = new RadioButton("WideHorizontalStaticPlatform", group, "WideHorizontalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[5]);
		rb[6] = new RadioButton("VerticalStaticPlatform", group, "VerticalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[6]);
		rb[7] = new RadioButton("LargeVerticalStaticPlatform", group, "LargeVerticalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[7]);
		rb[8] = new RadioButton("FatHorizontalStaticPlatform", group, "FatHorizontalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[8]);
		rb[9] = new RadioButton("FatLargeHorizontalStaticPlatform", group, "FatLargeHorizontalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[9]);
		rb[10] = new RadioButton("FatVerticalStaticPlatform", group, "FatVerticalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[10]);
		rb[11] = new RadioButton("FatLargeVerticalStaticPlatform", group, "FatLargeVerticalStaticPlatform" );
		listFrame.getContentContainer().addWidget(rb[11]);
		
		
		
		btn.setSizeToMinSize();

		listFrame.getContentContainer().getAppearance().setPadding(new Spacing(10, 10));
		listFrame.getContentContainer().addWidget(btn);

		StaticLayout.center(listFrame, desk);
		
		listFrame.pack();
		
		 
		
		btn.addButtonPressedListener(new StaticObjectButtonListener(this, group));

		listFrame.layout();
}
	
	/**
	 * Dialog for movable objects, potions and logs. Most values are Globals constants, so the
	 * visible strings are labels only, and what gets created depends on what
	 * DynamicObjectButtonListener does with the constant. F6 rebuilds this dialog on each press.
	 */
	private void createObjectMenuWindow() {
		 final RadioButton[] rb = new RadioButton[100];
		
		listFrame = FengGUI.createDialog(desk);
		listFrame.setX(150);
		listFrame.setY(150);
		listFrame.setSize(150, 200);
		listFrame.setTitle("Objektit");

		listFrame.getContentContainer().setLayoutManager(new RowLayout(false));
		final ToggableGroup group = new ToggableGroup();

		Button btn = new Button("CREATE");
		
		rb[0] = new RadioButton("SmallEmptyBox", group, Globals.NAME_SMALL_EMPTY_BOX);
		listFrame.getContentContainer().addWidget(rb[0]);
		rb[1] = new RadioButton("MediumEmptyBox",group, Globals.NAME_MEDIUM_EMPTY_BOX );
		listFrame.getContentContainer().addWidget(rb[1]);
		rb[2] = new RadioButton("LargeEmptyBox", group,Globals.NAME_LARGE_EMPTY_BOX );
		listFrame.getContentContainer().addWidget(rb[2]);
		rb[3] = new RadioButton("HugeEmptyBox", group,Globals.NAME_HUGE_EMPTY_BOX );
		listFrame.getContentContainer().addWidget(rb[3]);
		rb[4] = new RadioButton("Spring: jumps objects", group, Globals.NAME_SPRING);
		listFrame.getContentContainer().addWidget(rb[4]);
		rb[5] = new RadioButton("Large Rock", group, "Large Rock");
		listFrame.getContentContainer().addWidget(rb[5]);
		rb[5] = new RadioButton("Medium Rock", group, "Medium Rock");
		listFrame.getContentContainer().addWidget(rb[5]);
		rb[6] = new RadioButton("SpikeBall: ball swinging, causes damage", group, "SpikeBall");
		listFrame.getContentContainer().addWidget(rb[6]);
		rb[7] = new RadioButton("Trap Platform: falls, when hero walks on it", group, "TrapPlatform");
		listFrame.getContentContainer().addWidget(rb[7]);
		rb[8] = new RadioButton("Falling platform: falls when hero walks under", group, "FallingPlatform");
		listFrame.getContentContainer().addWidget(rb[8]);
		rb[9] = new RadioButton("Healing Potion", group, Globals.XML_ELEMENT_HEALING_POTION);
		listFrame.getContentContainer().addWidget(rb[9]);
		
		rb[10] = new RadioButton("Flying Potion", group, Globals.XML_ELEMENT_FLYING_POTION);
		listFrame.getContentContainer().addWidget(rb[10]);
		rb[11] = new RadioButton("Heart Potion", group, Globals.XML_ELEMENT_HEART_POTION);
		listFrame.getContentContainer().addWidget(rb[11]);

		rb[12] = new RadioButton("Moonshine Potion", group, Globals.XML_ELEMENT_BEER_POTION);
		listFrame.getContentContainer().addWidget(rb[12]);

		rb[13] = new RadioButton("Jumping potion", group, Globals.XML_ELEMENT_JUMPING_POTION);
		listFrame.getContentContainer().addWidget(rb[13]);

		rb[14] = new RadioButton("Log", group, Globals.XML_ELEMENT_WIDE_BOX);
		listFrame.getContentContainer().addWidget(rb[14]);

		rb[15] = new RadioButton("Big Log", group, Globals.XML_ELEMENT_LONG_POLE);
		listFrame.getContentContainer().addWidget(rb[15]);

		rb[16] = new RadioButton("Gigantic Log", group, Globals.XML_ELEMENT_GIGANTIC_POLE);
		listFrame.getContentContainer().addWidget(rb[16]);

				
		btn.setSizeToMinSize();

		listFrame.getContentContainer().getAppearance().setPadding(new Spacing(10, 10));
		listFrame.getContentContainer().addWidget(btn);

		StaticLayout.center(listFrame, desk);
		listFrame.pack();
		 
		
		btn.addButtonPressedListener(new DynamicObjectButtonListener(this, group));
		
		


		listFrame.layout();
}
	
	/**
	 * Dialog for the hero and the creatures; CharacterButtonListener receives the group and acts
	 * on the selected value.
	 */
	private void createCharacterMenuWindow() {
		 final RadioButton[] rb = new RadioButton[100];
		
		listFrame = FengGUI.createDialog(desk);
		listFrame.setX(150);
		listFrame.setY(150);
		listFrame.setSize(150, 200);
		listFrame.setTitle("Characters");

		listFrame.getContentContainer().setLayoutManager(new RowLayout(false));
		final ToggableGroup group = new ToggableGroup();

		Button btn = new Button("CREATE");
		 
		rb[0] = new RadioButton("HERO", group, "HERO");
		listFrame.getContentContainer().addWidget(rb[0]);
		rb[1] = new RadioButton("FROG",group, "FROG" );
		listFrame.getContentContainer().addWidget(rb[1]);
		rb[2] = new RadioButton("GIANT FROG", group,"GIANTFROG" );
		listFrame.getContentContainer().addWidget(rb[2]);
		rb[3] = new RadioButton("BIRD", group,"BIRD" );
		listFrame.getContentContainer().addWidget(rb[3]);
		rb[4] = new RadioButton("CANNON", group,Globals.XML_ELEMENT_CANNON);
		listFrame.getContentContainer().addWidget(rb[4]);

		rb[5] = new RadioButton("DRUNKEN MASTER", group,Globals.XML_ELEMENT_DRUNKENMASTER);
		listFrame.getContentContainer().addWidget(rb[5]);

		rb[6] = new RadioButton("SQUARREL", group,Globals.XML_ELEMENT_SQUIRREL);
		listFrame.getContentContainer().addWidget(rb[6]);
		rb[7] = new RadioButton("RAT", group,Globals.XML_ELEMENT_RAT);
		listFrame.getContentContainer().addWidget(rb[7]);
				
				
		btn.setSizeToMinSize();

		listFrame.getContentContainer().getAppearance().setPadding(new Spacing(10, 10));
		listFrame.getContentContainer().addWidget(btn);

		StaticLayout.center(listFrame, desk);
		listFrame.pack();
		 
		
		btn.addButtonPressedListener(new CharacterButtonListener(this, group));
		
		 
		
		
		listFrame.layout();
}
	
	/**
	 * Reads the theme list from the themes file, makes its first entry the current theme at once,
	 * and offers one radio button per theme, whose value is the theme's name. The list must not be
	 * empty, or get(0) throws, and it can hold at most 100 themes, the size of rb.
	 */
	private void createThemeWindow() {
		
		XMLTool t  = new XMLTool();
		t.loadFile(Globals.THEMES_FILENAME); 
		// The parsed themes come from the SAX content handler used by the XMLTool's reader, so
		// loadFile has to run first.
		SAXHandler sh = (SAXHandler)t.xmlreader.getContentHandler(); 
		final Vector themeVec = sh.themes;
		currentTheme = (Theme) themeVec.get(0);
		
		 final RadioButton[] rb = new RadioButton[100];
		
		listFrame = FengGUI.createDialog(desk);
		listFrame.setX(150);
		listFrame.setY(150);
		listFrame.setSize(150, 200);
		listFrame.setTitle("Themes");

		listFrame.getContentContainer().setLayoutManager(new RowLayout(false));
		final ToggableGroup group = new ToggableGroup();

		Button btn = new Button("SELECT");
		
		for(int i=0; i<themeVec.size(); i++) { 
			Theme theme = (Theme)themeVec.get(i);
			rb[i] = new RadioButton(theme.name, group, theme.name);
			listFrame.getContentContainer().addWidget(rb[i]);
				
		} 
		
		
		btn.setSizeToMinSize();

		listFrame.getContentContainer().getAppearance().setPadding(new Spacing(10, 10));
		listFrame.getContentContainer().addWidget(btn);

		StaticLayout.center(listFrame, desk);
		listFrame.pack();
		 
		
		// themeVec is passed along so the listener can find the Theme whose name matches the
		// selected value.
		btn.addButtonPressedListener(new ThemeButtonListener(this, group, themeVec));
		
		 
		
		
		listFrame.layout();
}
	
	/**
	 * Called from init only after the LWJGL display exists. Every dialog is built here once at
	 * start-up and stays on the desk. The order is the menu bar, then the dialogs, then the
	 * simulate button, and desk.layout runs after all of them are added.
	 */
	public void buildGUI() { 
		
		LWJGLBinding binding = new LWJGLBinding();
		desk = new Display(binding);
		
		Window bg = new Window(false, false, false);
		bg.setTitle("");
		bg.setSize(width, height);
		
		Widget w = new Widget();
		w.setWidth(width);
		w.setHeight(height);
		desk.addWidget(w);
		
		buildMenuBar();
		createDecorativeMenuWindow(); 
		createMenuWindow();
		createObjectMenuWindow();
		createCharacterMenuWindow();
		createThemeWindow();
		
		Button b = new Button("Simuloi");
		// Puts the simulate button 50 pixels in from the right edge and 50 down from the top,
		// because y counts up from the bottom.
		b.setX(width - 50);
		b.setY(height - 50);
		b.setSizeToMinSize();
		desk.addWidget(b);
		

		desk.layout();
		 
		desk.addGlobalEventListener(new NoOpEventListener(this));
		
		// mainLoop steps the world only while simulateWorld is true.
		b.addButtonPressedListener(new SimulationToggleListener(this));
		
		b.addMouseReleasedListener(new MouseReleasedNoOpListener(this));
	}
	
	/**
	 * Does the program's whole work: the constructor returns only after mainLoop ends on a close
	 * request, or after init or mainLoop throws. In that case the stack trace is printed and
	 * control goes back to main.
	 */
	public Main() {        
		
		
		// Resting detection is set on the initial world here; F9 and F12 repeat the call on each
		// world that replaces it.
		world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
		
		// A daemon thread does not keep the JVM alive; mainLoop starts a new player whenever this
		// one has stopped.
		sPlayer = new SoundPlayer();
		sPlayer.setDaemon(true);
		sPlayer.start();
		// Called again by F9 and F12 after each of them builds a new World.
		gameHandler.addWorldCollisionListener();
		
        try
        { 
            init();            
            mainLoop();
            
        } catch (Exception e) { 
            e.printStackTrace();
            
        }
    }
	
	/**
	 * Loads the native library and runs the whole editor through the constructor. It then closes
	 * the window and exits with status 0 whatever happened; System.exit also ends the daemon sound
	 * thread.
	 */
	public static void main (String[] args) 
    {        
        Runtime.getRuntime().loadLibrary("lwjgl");
        Main main = new Main();
        
        
        try
        {
            main.destroy();
           
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        System.exit(0);
    }        
    
    /**
     * Order matters here. DevIL is created before any image is loaded, the display has to exist
     * before loadTexture and the GL calls in glInit2 have a context, and the GUI is built last.
     */
    public final void init() throws LWJGLException {

    	IL.create();
    	
    	
        if(debug) { 
        System.out.println("(init) initing.."); }
        
			
        // One frame at 60 frames per second, counted in timer ticks; for example, a timer with
        // 6000 ticks per second gives 100 ticks per frame.
        sleeptime = AdvancedTimer.getTicksPerSecond() / 60;
        
        // A first mode of the requested size is set here. glInit2 later replaces it with a mode
        // picked from the available list that also has 24 or 32 bits per pixel.
        org.lwjgl.opengl.Display.setDisplayMode(new DisplayMode(width,height));
        if(debug) {System.out.println("(init) set displaymode..");}
        org.lwjgl.opengl.Display.setTitle("LevelEditor");
        org.lwjgl.opengl.Display.create();
        timer.start();
        GraphicTool g = new GraphicTool();
        bgImage  = g.loadTexture(Globals.GFXPath + "_tausta.bmp"); 
        
        
       

        System.out.println("INIT...");
        Keyboard.create();
        glInit2(width,height);
        

        if (debug) {System.out.println("(init) BUILDING GUI..");}
        buildGUI();
        
        if (debug) {System.out.println("(init) GUI built..");}
        
        } 
    
    
    /**
     * Loads the level group, the save tool, the lives image and the karma meter once, then runs
     * one frame per iteration until the window is closed. Only F9 and F12 set the local level, and
     * it persists across frames so that the start-image step can use it.
     */
    private void mainLoop(){
    if (debug) { System.out.println("(mainLoop)");}
    
		levelGroup = gameHandler.loadLevels(); 
		xmltool  = new XMLTool(); 
		livesImage = new ImagePair(Globals.GFXPath, "life.bmp");
		Level level = null;
		karmaMeter = new KarmaMeter(width-50,100);
    while(!org.lwjgl.opengl.Display.isCloseRequested()){
        
        // Replaces the sound thread whenever it has stopped, so sounds can still play after it
        // ends or fails.
        if(sPlayer.isAlive() == false) {
        	sPlayer =null; 
        	sPlayer = new SoundPlayer();
        	sPlayer.start();        	
        } 
        

        // A hero below lowestLimit ends the whole program, not only the level.
        if(hero != null)
        	if(hero.getY() < Globals.lowestLimit) {
        		System.exit(0);
        	}
        
        // wand particles
        if(hero != null) {
        	// The wand is placed on the same side of the hero as the mouse, and the hero is turned
        	// that way. The two tests split on >= and <, so exactly one of them applies. With the
        	// hero at x 400, a width of 40 and a wand shot width of 10, a mouse to the left gives
        	// 400 - 20 - 10 = 370.
        	if(hero.body.getPosition().getX() >= getMouseX())
        	{ 
        		magicWand.x = hero.body.getPosition().getX() - hero.width/2 - (Globals.wandShotWidth/2 +5);
        		hero.direction = Globals.left; 
        	}
        	if(hero.body.getPosition().getX() < getMouseX())
        	{
        		magicWand.x = hero.body.getPosition().getX() + hero.width/2 + (Globals.wandShotWidth/2 +5);
        		hero.direction = Globals.right; 
    		}
        	// The wand sits a quarter of the hero's height above the body position.
        	magicWand.y = hero.body.getPosition().getY() + hero.height/4;
        	
        	magicWand.update();
        }

        // Input is read before the frame's sleep. readBufferedKeyboard returns only the last key
        // pressed in this frame, and every key check below compares against that key.
        readBufferedMouse();
        Key k = readBufferedKeyboard();
        	try{
        		// Each deadline is the previous deadline plus a fixed sleeptime, not the current
        		// time plus sleeptime. An exception from the timer is ignored and leaves ticks
        		// unchanged.
        		timer.sleepUntil(ticks + sleeptime);
        	
        		ticks = ticks + sleeptime;
            
        	} catch(Exception e) {
        		
        	}
        	
        	
        	
        	// A jump needs the UP key event itself, so one press gives one jump, while left and
        	// right use the flags that listeners hold.
        	if(k == Key.UP && hero != null) {
        		hero.jump();
        	}
        	
        	if(moveHeroLeft && hero != null) {
        		hero.moveLeft();
        	}
          if(moveHeroRight && hero != null) {
        		hero.moveRight();
          	}
          
          // Each movement flag shifts the camera 1.5 units per frame, so a direction held down
          // scrolls 90 units per second at 60 frames per second.
          if(camera.movingDown) { 
  		  
        		camera.moveDown(1.5f);
  	  
  	  }
  	  if(camera.movingUp) { 
  		
    		camera.moveUp(1.5f);
    } 
  	  if(camera.movingLeft) { 
  		
    		camera.moveLeft(1.5f);
    }
  	  if(camera.movingRight) { 
    		camera.moveRight(1.5f);
    }
		
		
		// Loads the next level through gameHandler; the local level is not updated, so this branch
		// does not show start images.
		if( k ==  Key.F8) { 
			gameHandler.loadNextLevel();

		}
		// Reloads test.xml, the file that F4 writes, so pressing F4 and then F9 round-trips the
		// edited level. The object lists and the theme are replaced, and a new World with the same
		// settings as the field initializer receives the loaded abstract objects. The hero
		// reference is kept and moved to the level start further down.
		if( k ==  Key.F9) { 
			System.out.println("F9..");
        	level = levelGroup.reloadLevel("test.xml");
        	currentLevel = level;
        	abstractObjectVector = new Vector();
        	decorativeObjectVector = new Vector();
        	abstractObjectVector.addAll(level.abstracts);
        	decorativeObjectVector.addAll(level.decoratives); 
        	currentTheme = level.theme;
         	world = new World(new Vector2f(0.0f, -5.0f), 10, new QuadSpaceStrategy(20,5));
    		gameHandler.addWorldCollisionListener();
    		world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
    		gameHandler.addVectorToWorld(abstractObjectVector);
    		java.lang.Runtime.getRuntime().gc();
		}
		
		// Reloads the open level from its own file, or the group's default level when none is open
		// yet. Unlike F9, it drops the hero reference. A null result leaves the old lists and the
		// old world in place.
		if( k ==  Key.F12) {
			if(currentLevel != null) { 
				level = levelGroup.reloadLevel(currentLevel.filename);
				currentLevel = level;
				
			} else { 
			currentLevel = levelGroup.reloadLevel();
			level = currentLevel;
			}
			hero = null;
			if(level != null) { 
				abstractObjectVector = new Vector();
	        	decorativeObjectVector = new Vector();
	        	abstractObjectVector.addAll(level.abstracts);
	        	decorativeObjectVector.addAll(level.decoratives);
	        	currentTheme = level.theme;
	         	world = new World(new Vector2f(0.0f, -5.0f), 10, new QuadSpaceStrategy(20,5));
	    		gameHandler.addWorldCollisionListener();
	    		world.enableRestingBodyDetection(-0.5f, -0.5f, -0.5f);
	    		gameHandler.addVectorToWorld(abstractObjectVector);
	    		java.lang.Runtime.getRuntime().gc();
				
			} else {
				System.out.println("NULL LEVEL..");
			}
			if(debug) {System.out.println("done loading...");}
		}
		
		// Saves both object lists and the current theme to test.xml.
		if( k ==  Key.F4) { 
			xmltool.saveLevel("test.xml",abstractObjectVector,decorativeObjectVector, currentTheme);
		}
	
		if( k ==  Key.F5) { 
			createMenuWindow();
		}
		// This second F9 check runs after the reload above in the same frame. It moves the hero
		// onto every LevelStart in the new decorative list, so with several of them the last one
		// wins.
		if(k == Key.F9) {
			for(int i=0; i<decorativeObjectVector.size(); i++ ) { 
				DecorativeObject de = (DecorativeObject)decorativeObjectVector.get(i);
				if(de instanceof LevelStart && hero != null) {
					hero.body.setPosition(de.getX(), de.getY() );
					// The leg goes along, 26 below the body as the Hero constructor puts it.
					hero.leg.setPosition(de.getX(), de.getY() - 26);
				}
			}
		}
		
		// Fires the wand toward the mouse position in world coordinates; a hero is required.
		if( k ==  Key.DELETE && hero != null) { 
			if(debug) {System.out.println("(mainLoop) shooting wand");} 
			magicWand.setShootDirection(getMouseX(), getMouseY());
			magicWand.fire();
				
		}
		
		// HOME and END turn the selected object by 0.2 per press in opposite directions, setting
		// the body's rotation directly.
		if (k ==  Key.HOME) {
			if(currentAbstractObject != null) { 
				currentAbstractObject.body.setRotation(currentAbstractObject.body.getRotation() + 0.2f); 
			} 
		}
		
		if (k ==  Key.END) {
			if(currentAbstractObject != null) { 
				currentAbstractObject.body.setRotation(currentAbstractObject.body.getRotation() - 0.2f); 
			} 
		}
		
		
		if( k ==  Key.F6) { 
				createObjectMenuWindow();
		}
		// Stamps a copy of the template at the mouse position in world coordinates, already marked
		// positioned, into both the object list and the physics world. The position is truncated
		// to int before the copy is made.
		if(k == Key.INSERT) { 
			if(currentDynamicObject instanceof StaticObject) {
				StaticObject so = (StaticObject)currentDynamicObject;
				
				StaticObject soc  = so.copy((int) getMouseX(), (int)getMouseY());
				soc.setPositioned(true);
				System.out.println("inserting at 891..");
				abstractObjectVector.add(soc);
				world.add(soc.body);
				
				
			}
			if(currentDynamicObject instanceof DynamicObject) {
				DynamicObject so =(DynamicObject)currentDynamicObject;
				DynamicObject soc  = so.copy((int) getMouseX(), (int)getMouseY());
				soc.setPositioned(true);
				abstractObjectVector.add(soc);
				world.add(soc.body);
				}
		}

		// While simulation is on, the world takes five physics steps per displayed frame.
		if(this.simulateWorld == true) 
		for(int d =0; d<5; d++) { 
			world.step();
		}
		
		
		gameHandler.removeAllQueuedItems();
		
		// show the level's start images, each until Enter is pressed
		if(level != null) { 
		// Each start image needs its own Enter, because k is reset to UNDEFINED after each image.
		// If this frame's key was already Enter, the first image is passed without being shown.
		for(int i=0; i<level.startImages.size(); i++) {  
			int image = ((Integer)level.startImages.get(i)).intValue(); 
			// This inner loop holds the whole editor until Enter is read for the current image, or
			// the window is closed.
			while(k != Key.ENTER) {
				// Closing the window here ends the main loop, as its own close check would.
				if(org.lwjgl.opengl.Display.isCloseRequested()) return;
				k = readBufferedKeyboard();
				GL11.glClear( GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
				renderer.renderImage(image);
				org.lwjgl.opengl.Display.update(); 
			}
			k = Key.UNDEFINED;
		}
		
		// Cleared so that the start images appear only once per loaded level.
		level.startImages.clear();
		}
		// gameHandler handles all objects for this frame before Display.update swaps the buffers
		// and polls input for the next frame.
		gameHandler.loopAllObjects();
        
		org.lwjgl.opengl.Display.update(); 
	
	} 
  }
	
	/**
	 * Converts the mouse's window x to world x by subtracting the camera offset: a mouse at 300
	 * with lookAtx at -200 gives 500. This method and getMouseY are static, so they work without a
	 * Main instance.
	 */
	public static float getMouseX(){
        return Mouse.getX() - camera.lookAtx; 
	}
	   
	public static float getMouseY(){
        return Mouse.getY() - camera.lookAty; 
	}
	
	
      /**
       * Sets up a 2D orthographic view with one unit per pixel and the origin at the bottom-left,
       * the same orientation as LWJGL mouse coordinates. It then picks and applies a display mode
       * of exactly width by height. Any failure shows an alert and exits the program.
       */
      private void glInit2(int width, int height){
    	DisplayMode chosenMode = null;
    	
    	 // enable textures since we're going to use these for our sprites
        GL11.glEnable(GL11.GL_TEXTURE_2D);

		GL11.glShadeModel(GL11.GL_SMOOTH);										// Enable Smooth Shading
		GL11.glClearColor(0.0f,0.0f,0.0f,0.0f);						// Black Background
		GL11.glClearDepth(1.0);	
				 
			// Depth Buffer Setup
		GL11.glEnable(GL11.GL_DEPTH_TEST);									// Enables Depth Testing
		 
        GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// Near 0 and far 1 keep depth inside [0,1]; with LEQUAL as the depth test, anything drawn
		// later at an equal depth still passes.
		GL11.glOrtho(0.0, (double)width, 0.0, (double)height, 0.0, 1.0);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();                                  // Reset The Modelview Matrix
		GL11.glDepthFunc(GL11.GL_LEQUAL);			// The Type Of Depth Testing To Do
		
		// Texture parameters apply to whatever texture is bound at this point, not to textures
		// created later.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP); 
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);

	   
	   GL11.glHint(GL11.GL_PERSPECTIVE_CORRECTION_HINT, GL11.GL_NICEST);	
		 
	   
        try
		{
			DisplayMode[] modes = org.lwjgl.opengl.Display.getAvailableDisplayModes();
			
			
			 
			for ( int i = 0; i < modes.length; i++ )
			{
				// Only an exact width and height with 32 bits per pixel, or the 24 that X reports,
				// is accepted. Otherwise an alert is shown and the program exits.
				if ( modes[i].getWidth() == width && modes[i].getHeight() == height && (modes[i].getBitsPerPixel() == 32 || modes[i].getBitsPerPixel() == 24) )
				{
					chosenMode = modes[i];
					break;
				}

			}
			 
			
		}
		catch ( LWJGLException e )
		{
			Sys.alert( "Error", "Unable to determine display modes." );
			System.exit( 0 );
		}
		if ( chosenMode == null )
		{
			Sys.alert( "Error", "Unable to find appropriate display mode." );
			System.exit( 0 );
		}

		try
		{
			
			org.lwjgl.opengl.Display.setDisplayMode(chosenMode);
			org.lwjgl.opengl.Display.setTitle("Level Editor");
			// Vsync ties buffer swaps to the monitor refresh, on top of the timer pacing in
			// mainLoop.
			org.lwjgl.opengl.Display.setVSyncEnabled(true);
			
		}
		catch ( LWJGLException e )
			{
				Sys.alert("cannot init", "cannot init");
				System.exit( 0 );
			}
	        
        
       
        
    }
      
  
      
      /**
       * Forwards the LWJGL mouse state to the FengGUI desk once per frame. While the last pressed
       * button is still down, only a drag is sent, and queued events stay unread until the button
       * is released. Otherwise it sends a move, then any pending release, then each queued press
       * and wheel event. Every event uses the position read at the start, not the position stored
       * with the queued event.
       */
      private void readBufferedMouse() {

  		int x = Mouse.getX();
  		int y = Mouse.getY();

  		boolean hitGUI = false;

  		// checks if inside gui, sets hitgui to true
  		if (lastButtonDown != -1 && Mouse.isButtonDown(lastButtonDown)) {
  			hitGUI |= desk.fireMouseDraggedEvent(x, y, EventHelper.getMouseButton(lastButtonDown));
  		} else {
  			if (Mouse.getDX() != 0 || Mouse.getDY() != 0)
  				hitGUI |= desk.fireMouseMovedEvent(x, y);

  			
  			// A release is sent once for the held button, at the current position, and then the
  			// button is forgotten.
  			if (lastButtonDown != -1) {
  				hitGUI |= desk.fireMouseReleasedEvent(x, y, EventHelper.getMouseButton(lastButtonDown), 1);
  				lastButtonDown = -1;
  			}

  			 
  			while (Mouse.next()) {
  				if (Mouse.getEventButton() != -1 && Mouse.getEventButtonState()) {
  					// MouseDown
  					lastButtonDown = Mouse.getEventButton();

  					// A press goes to the global listeners first, whatever is under the pointer,
  					// and then to the widgets.
  					desk.fireGlobalEventListener(new MousePressedEvent(desk, x, y, EventHelper.getMouseButton(lastButtonDown), 1));

  					
  					hitGUI |= desk.fireMousePressedEvent(x, y, EventHelper.getMouseButton(lastButtonDown), 1);

  				}
  				
  				
  				int wheel = Mouse.getEventDWheel();
  				if (wheel != 0) {
  					// Only the wheel direction is passed on: any positive delta counts as up.
  					hitGUI |= desk.fireMouseWheel(x, y, wheel > 0, 1);
  				}
  				
  			}
  		}
  	}
  	/**
  	 * Drains the keyboard queue, sending pressed, typed and released events to the global
  	 * listeners. It returns the last key pressed in this frame, or UNDEFINED if there was none.
  	 * Earlier presses in the same frame reach the listeners but not mainLoop's key checks, and
  	 * releases never change the result.
  	 */
  	private Key readBufferedKeyboard() {
  		Key k = Key.UNDEFINED;
  		Keyboard.poll();

  		while (Keyboard.next()) {
  	
  			if (Keyboard.getEventKeyState()) {
  				desk.fireGlobalEventListener(new KeyPressedEvent(desk, EventHelper.mapKeyChar(), EventHelper.mapEventKey()));
  				k = EventHelper.mapEventKey();
  				
  			
  				desk.fireGlobalEventListener(new KeyTypedEvent(desk, EventHelper.mapKeyChar()));
  			
  			} else {
  				desk.fireGlobalEventListener(new KeyReleasedEvent(desk, EventHelper.mapKeyChar(), EventHelper.mapEventKey()));
  			
  			}
  		}
  		return k;
  	}

}
