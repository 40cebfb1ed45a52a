/*
 * Plain holder passed between the editor and FileHelper, which stores each field under its own
 * preference key.
 */
package zenratra.com.ginotepad.types;

/**
 * The document in the editor: the text being edited, the text last loaded or written, the file's
 * path ("" for none) and whether the two texts still match. A new one is the empty, saved document.
 */
public class DatiContainer
{
	public String	TestoInEditing="";
	public String	TestoOriginale="";
	public String	PathFileAssoluto="";
	public boolean	Salvato=true;
}
