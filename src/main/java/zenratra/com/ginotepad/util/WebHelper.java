/*
 * Hands the address to whatever app handles a VIEW intent. With none, startActivity throws
 * ActivityNotFoundException, which is not caught here.
 */
package zenratra.com.ginotepad.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an address in the browser.
 */
public class WebHelper
{
	public static void goWeb(Activity ctx, String url)
	{
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
