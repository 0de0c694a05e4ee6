/*
 * Holds the background, static and dynamic texture ids for a level, loaded through GraphicTool
 * when the theme is built. The default constructor loads a fixed background and static texture but
 * no dynamic one.
 */
package lanlenia;

public class Theme {

	public int bgImage;
	public int staticImage;
	public int dynamicImage;
	private GraphicTool g;

	/**
	 * The file names are kept next to the ids because other objects build their own images from
	 * them, as SecretTile does with staticImageName.
	 */
	public String staticImageName = "";
	public String bgImageName = "";
	public String dynamicImageName = "";

	public String name;

	public Theme() {

		 g = new GraphicTool();
		// defaultit.
		bgImage = g.loadTexture(Globals.GFXPath + "_tausta2.bmp");
		staticImage = g.loadTexture(Globals.GFXPath + "textuuribox.bmp");
	}

	public Theme(String themeName, String bgIm, String staticIm, String dynamicIm) {

		g = new GraphicTool();
		this.name = themeName;
		this.bgImageName = bgIm;
		this.dynamicImageName = dynamicIm;
		this.staticImageName = staticIm;

		bgImage = g.loadTexture(Globals.GFXPath + bgIm);
		dynamicImage = g.loadTexture(Globals.GFXPath + dynamicIm);
		staticImage = g.loadTexture(Globals.GFXPath + staticIm);
		
	}
}
