/*
 * Holds a theme's name, its image file names, and the textures loaded from GFXPath for those
 * files.
 */
package leveleditor;

public class Theme
{
    public int bgImage;
    public int staticImage;
    public int dynamicImage;
    private GraphicTool g;
    public String staticImageName = "";
    public String bgImageName = "";
    public String dynamicImageName = "";
    public String name;

    public Theme()
    {
        // The default theme loads only the background and static textures. dynamicImage stays 0,
        // the image names stay empty, and name stays null.
        g = new GraphicTool();
        bgImage = g.loadTexture(Globals.GFXPath + "_tausta2.bmp");
        staticImage = g.loadTexture(Globals.GFXPath + "textuuribox.bmp");
    }

    /**
     * Ensimmäinen parametri on teeman nimi
     */
    public Theme(String themeName, String bgIm, String staticIm, String dynamicIm)
    {
        g = new GraphicTool();
        this.name = themeName;
        this.bgImageName = bgIm;
        this.dynamicImageName = dynamicIm;
        this.staticImageName = staticIm;
        // Each texture is loaded from GFXPath plus the given file name. The names are kept as
        // well; SecretTile, for example, reads staticImageName.
        bgImage = g.loadTexture(Globals.GFXPath +bgIm);
        dynamicImage= g.loadTexture(Globals.GFXPath + dynamicIm);
        staticImage = g.loadTexture(Globals.GFXPath + staticIm);
    }
}
