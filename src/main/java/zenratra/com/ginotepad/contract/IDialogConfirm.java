/*
 * Callback a confirm dialog invokes with its key when accepted.
 */
package zenratra.com.ginotepad.contract;

public interface IDialogConfirm
{
	void OnYes(String key);
}
