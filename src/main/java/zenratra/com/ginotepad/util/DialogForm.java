/*
 * Builds each dialog and shows it at once. The calls return before the user answers, so results
 * reach the caller only through the IDialogConfirm and IDialogInput callbacks. The callbacks get
 * the key back, which tells the caller which request is being answered.
 */
package zenratra.com.ginotepad.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import zenratra.com.ginotepad.R;
import zenratra.com.ginotepad.contract.IDialogConfirm;
import zenratra.com.ginotepad.contract.IDialogInput;

/**
 * The app's dialogs: an error, a Yes/No confirm and a text input. Confirm and input hand back the
 * key they were opened with.
 */
public class DialogForm
{
	public static void ShowError(Activity ctx, Exception e)
	{
		// Falls back to toString when the exception has no message, so the exception's class name
		// still shows.
		String msg=e.getMessage()!=null ? e.getMessage() : e.toString();
		new AlertDialog.Builder(ctx)
			.setTitle(R.string.TitleError)
			.setMessage(msg)
			.setPositiveButton(R.string.button_ok, null)
			.show();
	}

	public static void ShowConfirm(Activity ctx, String title, String message, final int key, final IDialogConfirm obj)
	{
		new AlertDialog.Builder(ctx)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(R.string.button_Yes, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// The key reaches OnYes as its decimal string. No has no listener and just
					// closes the dialog.
					obj.OnYes(String.valueOf(key));
				}
			})
			.setNegativeButton(R.string.button_No, null)
			.show();
	}

	public static void ShowInput(Activity ctx, String title, final int key, final IDialogInput obj)
	{
		final Dialog dlg=new Dialog(ctx);
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dlg.setContentView(R.layout.dialog_input);
		((TextView)dlg.findViewById(R.id.lblTitolo)).setText(title);
		final EditText txtInput=dlg.findViewById(R.id.txtInput);
		dlg.findViewById(R.id.cmdDlgPositive).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog is closed before the callback runs, so a dialog the callback opens,
				// such as an error, is the one left on screen.
				dlg.dismiss();
				obj.onInput(key, txtInput.getText().toString());
			}
		});
		dlg.findViewById(R.id.cmdDlgNegative).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
			}
		});
		dlg.show();
	}
}
