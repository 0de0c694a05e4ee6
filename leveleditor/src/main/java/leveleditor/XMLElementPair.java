package leveleditor;

/**
 * class that presents xml open and
 * closing element tags.
 */

public class XMLElementPair {

	private String startElement;
	private String endELement; 
	
	/**
	 * elementName is not stored; both tag fields remain null after construction.
	 */
	public XMLElementPair(String elementName)
	{
		
	}

}
