/*
 * Checks the editor against the stored document. Each test stores a document with
 * FileHelper.salvaDati or types text, launches MainActivity, and then reads the editor text, the
 * window title, the store, the written file or the dialogs shown. The title is GINotepad alone
 * when there is no path and GINotepad [name] when there is one.
 */
package zenratra.com.ginotepad.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import zenratra.com.ginotepad.R;
import zenratra.com.ginotepad.types.DatiContainer;
import zenratra.com.ginotepad.util.FileHelper;

import java.io.File;
import java.nio.file.Files;

public class MainActivityTest extends AppTest
{
	private File storeDocument(String text, String path)
	{
		DatiContainer dati=new DatiContainer();
		dati.TestoInEditing=text;
		// Equal texts with Salvato left true make the stored document a saved one, so New shows no
		// prompt for it.
		dati.TestoOriginale=text;
		dati.PathFileAssoluto=path;
		FileHelper.salvaDati(ctx(), dati);
		return new File(path);
	}

	@Test
	public void startsOnTheStoredDocumentWithItsNameInTheTitle()
	{
		storeDocument("ciao", dataDir()+"/nota.txt");
		MainActivity a=launch();
		assertEquals("ciao", text(a, R.id.txtBody));
		assertEquals("GINotepad [nota.txt]", a.getTitle().toString());
	}

	@Test
	public void typedTextStaysWhenTheScreenIsLeftAndWhenTheAppStartsAgain()
	{
		ActivityController<MainActivity> c=startFromLauncher();
		type(c.get(), R.id.txtBody, "appunti");
		// Leaving and coming back to the same screen keeps the text. The second launch builds a
		// new screen, which can only get the text from what the first screen left stored.
		c.pause().stop().start();
		assertEquals("appunti", text(c.get(), R.id.txtBody));
		assertEquals("appunti", text(launch(), R.id.txtBody));
	}

	@Test
	public void newAsksFirstWhenUnsavedAndNoKeepsTheText()
	{
		MainActivity a=launch();
		type(a, R.id.txtBody, "bozza");
		click(a, R.id.cmdNewFile);
		assertEquals("Nuovo file", title());
		assertEquals("Il documento non è stato salvato. Continuare?", message());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("bozza", text(a, R.id.txtBody));
	}

	@Test
	public void newWithYesEmptiesTheEditorAndTheTitle()
	{
		storeDocument("testo", dataDir()+"/a.txt");
		MainActivity a=launch();
		type(a, R.id.txtBody, "testo cambiato");
		click(a, R.id.cmdNewFile);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", text(a, R.id.txtBody));
		assertEquals("GINotepad", a.getTitle().toString());
		// Yes also clears the stored path, so a later Save has no file and goes to the chooser.
		assertEquals("", FileHelper.getDati(ctx()).PathFileAssoluto);
	}

	@Test
	public void saveWritesTheFileAndNewThenAsksNothing() throws Exception
	{
		File f=storeDocument("vecchio", dataDir()+"/a.txt");
		MainActivity a=launch();
		type(a, R.id.txtBody, "nuovo testo");
		click(a, R.id.cmdSaveFile);
		// With a path set, Save writes at once with no chooser. The document then counts as saved,
		// so the following New asks nothing.
		assertEquals("nuovo testo", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		click(a, R.id.cmdNewFile);
		assertNull(dialog());
		assertEquals("", text(a, R.id.txtBody));
	}

	@Test
	public void aWriteThatFailsShowsTheError()
	{
		// The folder manca is never made, so opening the file for writing fails.
		String path=dataDir()+"/manca/a.txt";
		storeDocument("x", path);
		MainActivity a=launch();
		click(a, R.id.cmdSaveFile);
		assertEquals("Errore", title());
		assertEquals("Impossibile salvare il file ["+path+"]", message());
	}

	@Test
	public void aStoreThatCannotBeReadShowsTheErrorAndAnEmptyEditor()
	{
		// A string under the boolean key salvato makes getBoolean throw while the document is
		// loaded.
		ctx().getSharedPreferences("dati", 0).edit().putString("salvato", "?").commit();
		ActivityController<MainActivity> c=startFromLauncher();
		assertEquals("Errore", title());
		assertEquals("", text(c.get(), R.id.txtBody));
		// Pausing after the failed load must not throw either.
		c.pause();
	}
}
