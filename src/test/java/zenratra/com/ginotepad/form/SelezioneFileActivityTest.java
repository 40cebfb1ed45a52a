/*
 * Walks the file chooser from the editor's Open, Save and Save As buttons. The chooser shows a
 * roots list, then folder lists, each a new screen started by the one before and reached through
 * next. Files are made in the app's files folder, which the roots list offers as Cartella dati.
 * Picking a file fills the name field and enables OK, and OK reads into or writes from the editor
 * before starting the editor again.
 */
package zenratra.com.ginotepad.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import zenratra.com.ginotepad.R;

import java.io.File;
import java.nio.file.Files;

public class SelezioneFileActivityTest extends AppTest
{
	private File write(String name, String text) throws Exception
	{
		File f=new File(dataDir(), name);
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	private String read(File f) throws Exception
	{
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	/** From the editor's button to the chooser on the data folder. */
	private SelezioneFileActivity chooserInDataDir(MainActivity main, int button) throws Exception
	{
		click(main, button);
		SelezioneFileActivity roots=next(main);
		row(roots, "Cartella dati");
		// Picking the data folder row starts a new chooser screen listing that folder.
		return next(roots);
	}

	@Test
	public void openListsTheRootsThenReadsTheChosenFile() throws Exception
	{
		// With storage mounted, the roots list has a second row besides the data folder, hence the
		// count of 2 below. Without this call, as in the next test, the count is 1.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		write("lettera.txt", "Caro amico");
		MainActivity main=launch();
		click(main, R.id.cmdOpenFile);
		SelezioneFileActivity roots=next(main);
		assertEquals("GINotepad [Apri]", roots.getTitle().toString());
		assertEquals(2, row(roots, "Cartella dati"));
		SelezioneFileActivity dir=next(roots);
		// OK starts disabled in a folder list with no file picked.
		assertFalse(dir.findViewById(R.id.cmdOK).isEnabled());
		// Rows read name, tab, size. Caro amico is 10 bytes in UTF-8, so its size reads 10 B.
		row(dir, "lettera.txt\t10 B");
		assertEquals("lettera.txt", text(dir, R.id.txtFilename));
		assertTrue(dir.findViewById(R.id.cmdOK).isEnabled());
		click(dir, R.id.cmdOK);
		MainActivity back=next(dir);
		assertEquals("Caro amico", text(back, R.id.txtBody));
		assertEquals("GINotepad [lettera.txt]", back.getTitle().toString());
	}

	@Test
	public void upFromASubfolderThenUpAgainReachesTheRoots() throws Exception
	{
		new File(dataDir(), "sotto").mkdir();
		SelezioneFileActivity data=chooserInDataDir(launch(), R.id.cmdOpenFile);
		row(data, "sotto");
		SelezioneFileActivity sub=next(data);
		// The new subfolder is empty, so its list holds only the up row.
		assertEquals(1, row(sub, ".."));
		SelezioneFileActivity up=next(sub);
		// The data folder lists the up row and sotto. Going up from it leads to the roots list,
		// not to its parent folder.
		assertEquals(2, row(up, ".."));
		SelezioneFileActivity roots=next(up);
		assertEquals(1, row(roots, "Cartella dati"));
	}

	@Test
	public void saveWithNoPathWritesANewNameAtOnce() throws Exception
	{
		MainActivity main=launch();
		type(main, R.id.txtBody, "da salvare");
		click(main, R.id.cmdSaveFile);
		SelezioneFileActivity roots=next(main);
		assertEquals("GINotepad [Salva]", roots.getTitle().toString());
		row(roots, "Cartella dati");
		SelezioneFileActivity dir=next(roots);
		// A typed name that does not exist yet is written at OK with no prompt.
		type(dir, R.id.txtFilename, "nuovo.txt");
		click(dir, R.id.cmdOK);
		assertEquals("da salvare", read(new File(dataDir(), "nuovo.txt")));
		MainActivity back=next(dir);
		assertEquals("GINotepad [nuovo.txt]", back.getTitle().toString());
		click(back, R.id.cmdNewFile);
		// The save marked the document as saved, so New clears the editor without asking.
		assertEquals("", text(back, R.id.txtBody));
	}

	@Test
	public void saveAsAnExistingNameOverwritesAfterYes() throws Exception
	{
		File f=write("vecchio.txt", "prima");
		MainActivity main=launch();
		type(main, R.id.txtBody, "dopo");
		SelezioneFileActivity dir=chooserInDataDir(main, R.id.cmdSaveFileAs);
		type(dir, R.id.txtFilename, "vecchio.txt");
		click(dir, R.id.cmdOK);
		// OK on an existing name only asks. The file keeps its old text until Yes is pressed.
		assertEquals("Il file esiste già. Sovrascriverlo?", message());
		assertEquals("prima", read(f));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("dopo", read(f));
		assertEquals("GINotepad [vecchio.txt]", next(dir).getTitle().toString());
	}

	@Test
	public void newFolderIsMadeAndListedAndAnExistingNameIsAnError() throws Exception
	{
		SelezioneFileActivity dir=chooserInDataDir(launch(), R.id.cmdOpenFile);
		// Two rounds with the same name: the first makes the folder, and the second fails because
		// mkdir finds it already there.
		for (int time=0; time<2; time++)
		{
			click(dir, R.id.cmdNewDir);
			Dialog input=ShadowDialog.getLatestDialog();
			assertEquals("Nuova cartella", ((TextView)input.findViewById(R.id.lblTitolo)).getText().toString());
			((EditText)input.findViewById(R.id.txtInput)).setText("documenti");
			input.findViewById(R.id.cmdDlgPositive).performClick();
		}
		assertEquals("Impossibile creare la cartella ["+dataDir()+"/documenti]", message());
		assertTrue(new File(dataDir(), "documenti").isDirectory());
		// The first creation started the same folder again. next takes that intent, and its list
		// shows the new folder.
		row(next(dir), "documenti");
	}

	@Test
	public void cancelGoesBackToTheUnchangedEditor() throws Exception
	{
		MainActivity main=launch();
		type(main, R.id.txtBody, "intatto");
		click(main, R.id.cmdOpenFile);
		// Unsaved text makes Open ask first, and Yes goes on to the chooser.
		answer(DialogInterface.BUTTON_POSITIVE);
		SelezioneFileActivity roots=next(main);
		click(roots, R.id.cmdAnnulla);
		// Annulla goes back to a new editor screen that still shows the unsaved text.
		assertEquals("intatto", text(next(roots), R.id.txtBody));
	}
}
