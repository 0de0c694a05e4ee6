/*
 * Collects the level file names listed in a level group file, as a SAX content handler. Each
 * LOADLEVEL element adds the value of its LoadLevelName attribute to levelNames, so the list
 * follows the file's order. Every other callback is empty, so text, end tags and other elements
 * are ignored.
 */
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
  public void characters(char[] ch, int start, int length){}
  public void endDocument(){}
  public void endPrefixMapping(String prefix){}
  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException{}
  public void processingInstruction(String target, String data){}
  public void setDocumentLocator(Locator locator){}
  public void skippedEntity(String name){}
  public void startDocument(){}

  public void startElement (String namespaceURI, String localName, String qualifiedName, Attributes atts){
      // Matching uses the qualified name, exactly and case-sensitively.
      if (qualifiedName.equals(Globals.XML_ELEMENT_LEVEL_LOAD))
      {
          for (int i=0; i < atts.getLength(); i++) {
              // A LOADLEVEL without this attribute adds nothing, and a repeated name is added
              // again.
              if (atts.getQName(i).equals(Globals.XML_ATTRIBUTE_LEVEL_LOAD_FILENAME))
                  levelNames.add(atts.getValue(i));
          }
      }
  }
  public void endElement(String namespaceURI, String localName, String qualifiedName) {}
  public void startPrefixMapping(String prefix, String uri) {}
}
