/*
 * Base for the Robolectric tests. Each screen is reached by clicking in the one before and then
 * building the activity named by the intent that screen started, so screen changes travel through
 * the same intents as in the app. The helpers click views, type and read text, pick chooser rows
 * and answer the latest alert dialog.
 */
package zenratra.com.ginotepad.form;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import zenratra.com.ginotepad.R;

import java.io.File;

/**
 * Starts the screens as the app does: MainActivity from the launcher intent, every other screen
 * from the intent that the screen before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected Context ctx()
	{
		return RuntimeEnvironment.getApplication();
	}

	protected File dataDir()
	{
		return ctx().getFilesDir();
	}

	protected ActivityController<MainActivity> startFromLauncher()
	{
		Intent i=ctx().getPackageManager().getLaunchIntentForPackage(ctx().getPackageName());
		// setup drives create, start and resume, so the screen is fully shown when returned.
		return Robolectric.buildActivity(MainActivity.class, i).setup();
	}

	protected MainActivity launch()
	{
		return startFromLauncher().get();
	}

	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) throws Exception
	{
		// Takes the next intent the activity started. When none was started this is null, and the
		// following line throws.
		Intent i=shadowOf(from).getNextStartedActivity();
		Class<T> c=(Class<T>)Class.forName(i.getComponent().getClassName());
		// The new activity is built with that same intent, so its extras reach it as they would in
		// the app.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	protected void click(Activity a, int id)
	{
		a.findViewById(id).performClick();
	}

	protected void type(Activity a, int id, String text)
	{
		((EditText)a.findViewById(id)).setText(text);
	}

	protected String text(Activity a, int id)
	{
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	/** Clicks the chooser's row whose label starts with the name, and returns the row count. */
	protected int row(SelezioneFileActivity a, String name)
	{
		ListView lst=a.findViewById(R.id.lstFiles);
		for (int pos=0; pos<lst.getCount(); pos++)
		{
			// Builds each row's view from the adapter to read its label. Labels look like
			// "lettera.txt\t10 B", so matching by prefix lets a test give the name alone.
			TextView lbl=lst.getAdapter().getView(pos, null, lst).findViewById(R.id.lblItem);
			if (lbl.getText().toString().startsWith(name))
			{
				lst.performItemClick(null, pos, pos);
				// The count is of the list the click was made in, not of the screen the click may
				// start.
				return lst.getCount();
			}
		}
		throw new AssertionError("no row "+name);
	}

	protected AlertDialog dialog()
	{
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks a button of the open alert dialog (BUTTON_POSITIVE, BUTTON_NEGATIVE). */
	protected void answer(int which)
	{
		dialog().getButton(which).performClick();
		// Idles the main looper so work the click posted has run before the test checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected String title()
	{
		return shadowOf(dialog()).getTitle().toString();
	}

	protected String message()
	{
		return shadowOf(dialog()).getMessage().toString();
	}
}
