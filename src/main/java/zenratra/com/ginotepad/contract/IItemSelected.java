/*
 * Lets a list adapter ask its owner which entry is selected.
 */
package zenratra.com.ginotepad.contract;

public interface IItemSelected
{
	String	getIdSelected();
}
