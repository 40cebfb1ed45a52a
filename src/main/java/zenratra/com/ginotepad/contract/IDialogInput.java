/*
 * Callback receiving the text typed in an input dialog, with its key.
 */
package zenratra.com.ginotepad.contract;

public interface IDialogInput
{
	void onInput(int key, String input);
}
