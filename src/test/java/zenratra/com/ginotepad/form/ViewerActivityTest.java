/*
 * Drives the help viewer from the editor's help button. It checks the page label, the text on each
 * page and the button states at both ends, then that close and the web button start the expected
 * activities.
 */
package zenratra.com.ginotepad.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import zenratra.com.ginotepad.R;

public class ViewerActivityTest extends AppTest
{
	@Test
	public void helpPagesGoForwardAndBackThenCloseReturnsToTheEditor() throws Exception
	{
		MainActivity main=launch();
		click(main, R.id.cmdHelp);
		ViewerActivity v=next(main);
		// The help asset has three pages, so the label starts at 1 di 3 with back disabled.
		assertEquals("1 di 3", text(v, R.id.lblPagina));
		assertTrue(text(v, R.id.txtViewer).startsWith("L'editor"));
		assertFalse(v.findViewById(R.id.cmdIndietro).isEnabled());
		click(v, R.id.cmdAvanti);
		click(v, R.id.cmdAvanti);
		assertEquals("3 di 3", text(v, R.id.lblPagina));
		// Two forward clicks reach the last page, where forward is disabled.
		assertFalse(v.findViewById(R.id.cmdAvanti).isEnabled());
		click(v, R.id.cmdIndietro);
		assertEquals("2 di 3", text(v, R.id.lblPagina));
		assertTrue(text(v, R.id.txtViewer).startsWith("Aprire e salvare file"));
		click(v, R.id.cmdChiudiViewer);
		assertEquals(MainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void webOpensTheAddressInTheBrowser()
	{
		MainActivity main=launch();
		click(main, R.id.cmdWeb);
		Intent i=shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The intent carries the address string from the resources unchanged.
		assertEquals(main.getString(R.string.URL_IACOBELLI), i.getDataString());
	}
}
