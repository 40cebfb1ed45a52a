/*
 * Runs the text editor screen, whose state lives in a DatiContainer read and written through
 * FileHelper rather than kept between screens. The text is loaded in onStart and written back in
 * onPause and before each button action, so the file browser and this screen share the same stored
 * document. New and open act at once or, when the text differs from the last loaded or saved
 * version, ask first and resume in OnYes.
 */
package zenratra.com.ginotepad.form;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import zenratra.com.ginotepad.R;
import zenratra.com.ginotepad.contract.IDialogConfirm;
import zenratra.com.ginotepad.types.DatiContainer;
import zenratra.com.ginotepad.util.DialogForm;
import zenratra.com.ginotepad.util.FileHelper;
import zenratra.com.ginotepad.util.FileSystemHelper;
import zenratra.com.ginotepad.util.WebHelper;

public class MainActivity extends  ActivityBase	implements IDialogConfirm
{

	EditText		txtBody		=null;
	DatiContainer	dati=null;
	    
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        txtBody=findViewById(R.id.txtBody);
        txtBody.setBackgroundResource(R.drawable.sfondo_body_editor);
    }

	@Override
	protected void onStart()
	{
		super.onStart();
		try
		{
			// Reloaded on every start so changes the file browser wrote to the same store appear
			// when this screen returns.
			dati=FileHelper.getDati(this);
		}
		catch (Exception e)
		{
			DialogForm.ShowError(this,e );
			// A store that cannot be read leaves the empty document, so the screen still works.
			dati=new DatiContainer();
		}
		txtBody.setText(dati.TestoInEditing);
		// The file name joins the title only once the document has a path.
		if (dati.PathFileAssoluto.length()>0)
			setTitle(getResources().getString(R.string.app_name)+" ["+FileSystemHelper.getNameFile(dati.PathFileAssoluto) +"]" );
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		salvaModifiche();
	}
	
	private void	salvaModifiche()
	{
		dati.TestoInEditing=txtBody.getText().toString();
		// Unsaved means the editor text differs from the text last loaded or written; typing and
		// then deleting back to the original counts as saved.
		dati.Salvato=dati.TestoOriginale.equals(dati.TestoInEditing);
		try
		{
			FileHelper.salvaDati(this, dati);
		}
		catch (Exception e)
		{
			DialogForm.ShowError(this,e );
		}
	}
    
    public void cmd_onclick(View v)
    {
    	try
    	{
    		// Saving first brings the Salvato flag up to date before the checks below.
    		salvaModifiche();
    		
    		switch (v.getId())
    		{
    		case R.id.cmdNewFile:	// Nuovo documento
    			if (!dati.Salvato)
    			{
    				// The button id is the dialog key, which OnYes converts back to an int to
    				// choose the action.
    				DialogForm.ShowConfirm(this,v.getContentDescription().toString(),getResources().getString(R.string.msg_file_non_salvato),R.id.cmdNewFile, this);
    			}
    			else
    				newDocument();
      			break;
    		case R.id.cmdOpenFile:	// Apro un file
    			if (!dati.Salvato)
    			{
    				DialogForm.ShowConfirm(this,v.getContentDescription().toString(),getResources().getString(R.string.msg_file_non_salvato),R.id.cmdOpenFile, this);
    			}
    			else
    				openDocument();
      			break;
    		case R.id.cmdSaveFile: // Salva file
    			// With no path yet, salvaFile falls through to the save-as browser.
    			salvaFile(dati.PathFileAssoluto);
      			break;
    		case R.id.cmdSaveFileAs: // Salva File As
    			salvaFile("");
    			break;
    		case R.id.cmdHelp:
    			openActivity(this,ViewerActivity.class);
    			break;
    		case R.id.cmdWeb:
    			WebHelper.goWeb(this, getResources().getString(R.string.URL_IACOBELLI));
    			break;
    		}
			
    	}
    	catch (Exception e)
    	{
    		DialogForm.ShowError(this, e);
    	}
    }

    private void openDocument()
    {
    	// An empty directory opens the browser at its top-level listing, in open mode.
    	openDir(this,"",false);
    }

	private void newDocument() throws Exception
	{
		dati=new DatiContainer();
		// Storing the empty container at once keeps the next onStart from reloading the previous
		// text.
		FileHelper.salvaDati(this, dati);
		txtBody.setText("");
		setTitle(R.string.app_name);
	}

	private void salvaFile(String PathFileAssoluto) throws Exception
	{
		if (PathFileAssoluto.length()>0)
		{
			FileHelper.salvaBodyFile(this,dati.PathFileAssoluto,dati.TestoInEditing);
			dati.TestoOriginale=dati.TestoInEditing;
			dati.Salvato=true;
		}
		else
			openDir(this,"",true);
	}

	@Override
	public void OnYes(String key)
	{
		try
		{
			switch (Integer.valueOf(key))
			{
			case R.id.cmdNewFile:
				newDocument();
				break;
			case R.id.cmdOpenFile:
				openDocument();
				break;
			}
		}
		catch (Exception e)
		{
			DialogForm.ShowError(this, e);
		}
	}
	
}
