/*
 * Shows a directory listing used both to pick a file to open and to choose where to save. Each
 * move to another directory starts a new instance of this screen with that directory in its
 * intent, carrying the typed file name along in BagProperties. Confirming either reads the file
 * into the shared document store or writes the stored editor text to the chosen path, then starts
 * the editor, which picks up the result in onStart. An empty directory means the top-level listing
 * of the app folder and, when available, external storage.
 */
package zenratra.com.ginotepad.form;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import zenratra.com.ginotepad.R;
import zenratra.com.ginotepad.adapter.FileAdapter;
import zenratra.com.ginotepad.contract.IDialogConfirm;
import zenratra.com.ginotepad.contract.IDialogInput;
import zenratra.com.ginotepad.contract.IItemSelected;
import zenratra.com.ginotepad.types.DatiContainer;
import zenratra.com.ginotepad.util.DialogForm;
import zenratra.com.ginotepad.util.FileHelper;
import zenratra.com.ginotepad.util.FileSystemHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelezioneFileActivity extends ActivityBase  implements IItemSelected, IDialogInput, IDialogConfirm
{
	/**
	 * Keys passed to the input and confirm dialogs and matched again in onInput and OnYes.
	 */
	private	final int KEY_CREA_DIR			=131073;
	private	final int KEY_SALVA_FILE		=131074;

	protected Button	cmdOk=null;
	protected Button	cmdAnnulla=null;
	protected EditText	txtFilename=null;

	List<String>		dati=null;
	ListView			lstFiles=null;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState)	
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openfile); // Layout caricato
		try
		{
			inizializza();
		}
		catch(Exception e)
		{
			DialogForm.ShowError(this,e);
		}
	}

	/**
	 * Metodo lanciato quando sia ha una selezione, ma anche quando esce da un'altra maschera.
	 * In questo caso, tutti i dati, come la directory attiva; il  file; se e' un'operazione di
	 * lettura o scrittura; non devono essere modificati perche' mantengono l'ultimo dato conosciuto.
	 * @throws Exception
	 */
	private void inizializza() throws Exception
	{
		// Kept final so the click listener below can compare against it.
		final String pRoot=FileSystemHelper.addDirSep(this.getFilesDir().getAbsolutePath());
		cmdOk		=findViewById(R.id.cmdOK);
		cmdAnnulla	=findViewById(R.id.cmdAnnulla);
		txtFilename	=findViewById(R.id.txtFilename);
		// Keeps OK enabled only while a name is typed and mirrors the name into BagProperties so
		// the next screen inherits it.
		txtFilename.addTextChangedListener(new TextWatcher() {

			   @Override
			   public void onTextChanged(CharSequence s, int start, int before, int count) {
			   }

			   @Override
			   public void beforeTextChanged(CharSequence s, int start,
			      int count, int after) {
			   }

			   @Override
			   public void afterTextChanged(Editable s) {
			      cmdOk.setEnabled(txtFilename.getText().toString().length()>0);
			      BagProperties=txtFilename.getText().toString();
			   }
			   
			  });
		// Restores the name carried in from the previous screen; setting the text also runs the
		// watcher above.
		txtFilename.setText(BagProperties);
		// Selected was just cleared by the base onCreate, so this depends on the carried name.
		cmdOk.setEnabled(Selected.length()>0 || BagProperties.length()>0 );
		
		lstFiles=findViewById(R.id.lstFiles);
		dati=getContenutoDir(ParentDir);
		FileAdapter adp=new FileAdapter(this,dati,this);
		lstFiles.setAdapter(adp);
		lstFiles.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int pos, long id)
			{
				Selected=dati.get(pos);
				// Redraws the rows so the adapter moves the highlight to the new selection.
				lstFiles.invalidateViews();
				if (FileSystemHelper.isDirectory(Selected))
				{
					// The current name is stored first so the screen opened for the directory
					// keeps it.
					BagProperties=txtFilename.getText().toString();
					openDir(getParent(), Selected);
				}
				else
				{
					// The up entry of the app folder returns to the top-level listing.
					if (Selected.equals(pRoot+".."))
					{	// Metodo usato per la gestione dei file confluenti nella directory di sistema
						openDir(getParent(),"");
					}
					else
					{
						if (FileSystemHelper.getNameFile(Selected).equals(".."))
						{	// Metodo usato per la gestione di episodi di navigazione nella sottodirectory di files
							String 	dest="";
							// Drops the last two parts, the current directory and "..": for
							// "/a/b/.." the parts are "", "a", "b" and "..", and joining the first
							// two with a separator before each gives "//a". With two parts or
							// fewer, dest stays empty and the top-level listing opens.
							String ar[]=Selected.split(File.separator);
							if (ar!=null && ar.length>2)
							{
								for (int x=0;x<ar.length-2;x++)
								dest+=(File.separator+ar[x]);
							}
							BagProperties=txtFilename.getText().toString();
							openDir(getParent(), dest);
						}
						else
						{
							// E' un file.
							txtFilename.setText(FileSystemHelper.getNameFile(Selected));
							BagProperties=txtFilename.getText().toString();
							cmdOk.setEnabled(true);
							
						}
					}
				}
			}
		});
		
		// The title shows whether the screen is in save or open mode.
		if (SaveDialog)
			setTitle(getResources().getString(R.string.app_name) +" ["+getResources().getString(R.string.dialog_salva) +"]" );
		else
			setTitle(getResources().getString(R.string.app_name) +" ["+getResources().getString(R.string.dialog_apri) +"]" );
}

	private List<String> getContenutoDir(String dir) throws Exception
	{
		List<String> buffer=null;
		// A non-empty directory is listed by FileSystemHelper.getFiles; the empty one gets only
		// the fixed roots built below.
		if (dir.length()>0)
			buffer= FileSystemHelper.getFiles(dir);
		else
		{
			// Aggiungo la root dell'applicazione
			buffer= new ArrayList<String>();
			String pRoot=FileSystemHelper.addDirSep(this.getFilesDir().getAbsolutePath());
			buffer.add(FileSystemHelper.addDirSep(pRoot));
			if (FileSystemHelper.storageEsternoDisponibile(false))
			{
				String pSD=FileSystemHelper.addDirSep(FileSystemHelper.getPathNameRootSD());
				buffer.add(pSD);
			}
		}
		return buffer;
	}

	public void cmd_onclick(View v)
	{
		try
		{
			switch (v.getId())
			{
			case R.id.cmdOK:
				// Built from the current directory and the name field, so a name typed by hand
				// works the same as a picked file.
				String path= FileSystemHelper.addDirSep(ParentDir)+txtFilename.getText().toString();
				if (SaveDialog)
				{
					// Controllo se il file esiste.
					File f=new File(path);
					// An existing file is overwritten only after confirmation, handled in OnYes
					// with the same path.
					if (!f.exists())
					{
						salvaFile(path);
						// MainActivity is started rather than returned to, and loads the new state
						// from the store in onStart.
						openActivity(this,MainActivity.class);
					}
					else
						DialogForm.ShowConfirm(this,getResources().getString(R.string.title_salva_file), getResources().getString(R.string.msg_file_gia_esistente), KEY_SALVA_FILE,this);
				}
				else
				{
					leggiFile(path);
					openActivity(this,MainActivity.class);
				}
				break;
			case R.id.cmdAnnulla:
				openActivity(this,MainActivity.class);
				break;
			case R.id.cmdNewDir:
				DialogForm.ShowInput(this, v.getContentDescription().toString(), KEY_CREA_DIR, this);
				break;
			}
		}
		catch (Exception e)
		{
			DialogForm.ShowError(this, e);
		}
	}

	private void leggiFile(String path) throws Exception
	{
		String body=FileHelper.leggiBodyFile(path);
		// Salvo i dati
		DatiContainer dati=FileHelper.getDati(this);
		dati.PathFileAssoluto=path;
		// Both the original and the editing text take the file body so the editor starts with no
		// unsaved changes.
		dati.TestoOriginale=body;
		dati.TestoInEditing=body;
		dati.Salvato=true;
		FileHelper.salvaDati(this, dati);
	}

	private void salvaFile(String path) throws Exception
	{
		// Writes the text the editor last stored, not anything held by this screen.
		DatiContainer dati=FileHelper.getDati(this);
		FileHelper.salvaBodyFile(this,path,dati.TestoInEditing);
		// Salvo i dati
		dati.PathFileAssoluto=path;
		dati.TestoOriginale=dati.TestoInEditing;
		dati.Salvato=true;
		FileHelper.salvaDati(this, dati);
	}

	@Override
	public String getIdSelected()
	{
		return Selected;
	}

	@Override
	public void onInput(int key, String input)
	{
		switch (key)
		{
		case KEY_CREA_DIR:
			try
			{
				String path=FileSystemHelper.addDirSep(ParentDir)+input;
				if (!FileSystemHelper.createSubDir(path))
						throw new Exception(getResources().getString(R.string.mg_error_crea_dir)+" ["+path+"]");
				// Reopening the current directory shows the new folder in a fresh listing.
				openDir(getParent(), FileSystemHelper.addDirSep(ParentDir));
			}
			catch (Exception e)
			{
				DialogForm.ShowError(this, e);
			}
			break;
		}
	}

	@Override
	public void OnYes(String key)
	{
		switch (Integer.valueOf(key))
		{
		case KEY_SALVA_FILE:
			try
			{
				// Rebuilds the same path checked in cmd_onclick from the unchanged name field.
				String path= FileSystemHelper.addDirSep(ParentDir)+txtFilename.getText().toString();
				salvaFile(path);
				openActivity(this,MainActivity.class);
			}
			catch (Exception e)
			{
				DialogForm.ShowError(this, e);
			}
			break;
		}
	}
	
}
