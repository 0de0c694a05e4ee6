/*
 * Holds the game's shared tuning values and names as static fields: resource folder prefixes,
 * object sizes, physics forces and masses, and the element and attribute names used to read and
 * write level and theme XML files. Classes read these fields directly. For example, DrunkenMaster
 * and Frog take their sizes from here, and Hero starts with heroLivesAtStart lives.
 */
package lanlenia;

public class Globals {
	
	/**
	 * This force is on the same scale as the hero's jump forces of 20000 and 50000.
	 */
	public static float SPRING_FORCE = 50000F;
	
	/**
	 * Folder prefixes end in a slash because file names are appended directly, e.g. GFXPath +
	 * "box.bmp" gives GFX/box.bmp.
	 */
	public static String GFXPath = "GFX/";
	public static String ARTPath = "ART/";
	public static String SOUNDPath = "SOUNDS/";
	
	public static int springWidth = 40;
	public static int springHeight = 40; 
	
	public static int frogWidth = 40;
	public static int frogHeight = 40;
	
	public static int wandShotHeight = 10;
	
	/**
	 * Direction values that work as sign multipliers; Hero compares its direction against these.
	 */
	public static int left = -1;
	public static int right = 1;
	
	/**
	 * Side of the square body that EnemyParticle gets when it is given no size.
	 */
	public static int wandShotWidth = 10;
	
	public static int altharOfLoveSize = 200;
	
	
	public static int birdSize = 50;
	
	public static int lowestLimit = -5000;
	
	public static int cannonSize = 100;
	/**
	 * Used for both the width and the height, and three times this value is the half-width of the
	 * action area.
	 */
	public static int drunkenMasterSize = 100;
	public static int squirrelSize = 30;
	
	public static int volcanoSize = 200;
	public static int spearsSize = 60;
	public static int ratSize = 20;
	
	public static float SMALL_BOX_SIZE = 20;
	public static float MEDIUM_BOX_SIZE = 40;
	public static float LARGE_BOX_SIZE = 80;
	public static float HUGE_BOX_SIZE = 180;
	
	public static float PLATFORM_TINY_SIZE = 20;
	public static float PLATFORM_SMALL_SIZE = 60;
	public static float PLATFORM_MEDIUM_SIZE = 100; 
	public static float PLATFORM_BIG_SIZE = 200;
	public static float PLATFORM_HUGE_SIZE = 400;
	
	/**
	 * In Hero.addBooks, collecting bookLimit books gives one extra life, and then the count starts
	 * again.
	 */
	public static int bookSize = 40;
	public static int bookLimit = 3;
	
	public static int heroLivesAtStart = 3;
	
	/**
	 * Used as the width and height of a potion; the body mass is the average of the two, which is
	 * 40.
	 */
	public static int POTION_SIZE = 40;
	
	public static float LARGE_ROCK_MASS = 30F;
	public static float MEDIUM_ROCK_MASS = 15F;
	
	public static float HANGING_SPIKEBALL_SIZE = 10F;

	/**
	 * Body names for empty boxes and springs; NAME_SPRING holds the same text as
	 * XML_ELEMENT_SPRING.
	 */
	public static String NAME_SMALL_EMPTY_BOX = "SmallEmptyBox";
	public static String NAME_MEDIUM_EMPTY_BOX = "MediumEmptyBox";
	public static String NAME_LARGE_EMPTY_BOX = "LargeEmptyBox";
	public static String NAME_HUGE_EMPTY_BOX = "HugeEmptyBox";
	public static String NAME_SPRING = "Spring";
	
	//themes
	public static String THEMES_FILENAME = "themes.xml";
	/**
	 * Element and attribute names read from THEMES_FILENAME.
	 */
	public static String XML_ELEMENT_THEME = "THEME";
	public static String XML_ATTRIBUTE_THEME_NAME = "ThemeName";
	public static String XML_ATTRIBUTE_THEME_BG_IMAGE = "bgImage";
	public static String XML_ATTRIBUTE_THEME_STATIC_IMAGE = "staticImage";
	public static String XML_ATTRIBUTE_THEME_DYNAMIC_IMAGE = "dynamicImage";
	

	//Heroes	
	public static String XML_ELEMENT_FROG = "FROG";
	public static String XML_ELEMENT_HERO = "HERO";
	
	//Enemies	
	public static String XML_ELEMENT_BIRD = "BIRD";
	public static String XML_ELEMENT_CANNON = "CANNON";
	public static String XML_ELEMENT_DRUNKENMASTER = "DRUNKEN_MASTER";
	public static String XML_ELEMENT_SQUIRREL = "SQUIRREL";
	public static String XML_ELEMENT_RAT = "RAT";	
	

	//Static objects
	public static String XML_ELEMENT_STATIC = "StaticObject";
	public static String XML_ELEMENT_WIDE_BOX = "WideBox";
	public static String XML_ELEMENT_GIGANTIC_POLE = "GiganticPole";
	public static String XML_ELEMENT_LONG_POLE = "LongPole";
	
	//objects
	public static String XML_ELEMENT_HEALING_POTION = "HealingPotion";
	public static String XML_ELEMENT_FLYING_POTION = "FlyingPotion";
	public static String XML_ELEMENT_HEART_POTION = "HeartPotion";
	public static String XML_ELEMENT_BEER_POTION = "BeerPotion";
	public static String XML_ELEMENT_JUMPING_POTION = "JumpingPotion";
	
	//special objects
	public static String XML_ELEMENT_DYNAMIC = "EmptyBox";
	public static String XML_ELEMENT_SPRING = "Spring";
	public static String XML_ELEMENT_ROCK = "Rock";
	public static String XML_ELEMENT_HANGING_SPIKEBALL = "SpikeBall";
	public static String XML_ELEMENT_TRAP_PLATFORM = "TrapPlatform";
	public static String XML_ELEMENT_FALLING_PLATFORM = "FallingPlatform";

	/**
	 * The spawn, start and end points of a level are stored under these element names.
	 */
	public static String XML_ELEMENT_SPAWNPOINT = "SPAWNPOINT";
	public static String XML_ELEMENT_LEVELEND = "ENDPOINT";
	public static String XML_ELEMENT_LEVELSTART = "STARTPOINT";
	public static String XML_ELEMENT_FIRE = "FIRE";
	public static String XML_ELEMENT_BOOK = "BOOK";
	public static String XML_ELEMENT_SPEARS = "CHUCK_OF_SPEARS";
	public static String XML_ELEMENT_VOLCANO = "VOLCANO";
	public static String XML_ELEMENT_SECRETTILE = "SECRETTILE";
	public static String XML_ELEMENT_ALTHAR_OF_LOVE = "ALTHAR_OF_LOVE";
	
	//attributes
	public static String XML_ATTRIBUTE_X_POSITION = "xPosition";
	public static String XML_ATTRIBUTE_Y_POSITION = "yPosition";
	public static String XML_ATTRIBUTE_WIDTH = "width";
	public static String XML_ATTRIBUTE_HEIGHT = "height";
	public static String XML_ATTRIBUTE_SIZE = "size";
	public static String XML_ATTRIBUTE_IMAGENAME = "imageName";
	public static String XML_ATTRIBUTE_ROTATION = "rotation";
	public static String XML_ATTRIBUTE_HEALTH = "health";
	
	//Level Loading and saving
	public static String XML_ELEMENT_LEVEL_START_IMAGE = "STARTIMAGE";
	public static String XML_ELEMENT_LEVEL_END_IMAGE = "ENDIMAGE";
	public static String XML_ELEMENT_LEVEL_LOAD = "LOADLEVEL";
	public static String XML_ATTRIBUTE_LEVEL_LOAD_FILENAME= "LoadLevelName";
	public static String LEVEL_GROUP_FILE = "LevelGroup.xml";
}
