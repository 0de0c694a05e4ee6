package leveleditor;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 *
 * this class is ContentHandler for the level group file, it collects the level file names
 */

public class LevelGroupLoader implements ContentHandler
{
  /**
   * The LoadLevelName of each LOADLEVEL element, in file order.
   */
  public Vector levelNames=new Vector();
  public LevelGroupLoader() {}
  public void characters(char[] parm1, int parm2, int parm3){}
  public void endDocument(){}
  public void endPrefixMapping(String parm1){}
  public void ignorableWhitespace(char[] parm1, int parm2, int parm3) throws SAXException{}
  public void processingInstruction(String parm1, String parm2){}
  public void setDocumentLocator(Locator parm1){}
  public void skippedEntity(String parm1){}
  public void startDocument(){}

  public void startElement (String namespaceURI, String localName, String qualifiedName, Attributes atts){
      if (qualifiedName.equals(Globals.XML_ELEMENT_LEVEL_LOAD))
      {
          for (int i=0; i < atts.getLength(); i++) {
              if (atts.getQName(i).equals(Globals.XML_ATTRIBUTE_LEVEL_LOAD_FILENAME))
                  levelNames.add(atts.getValue(i));
          }
      }
  }
  public void endElement(String namespaceURI, String localName, String qualifiedName) {}
  public void startPrefixMapping(String parm1, String parm2) {}
}
