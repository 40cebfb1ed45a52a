/*
 * Shared base for the screens, which pass state forward through intent extras instead of returning
 * results. On creation each screen reads the directory, file, save-mode flag and stored file name
 * text from the intent that started it. openActivity writes the same values into a new intent, so
 * a started screen inherits the current values unless the caller overrides the directory or file.
 */
package zenratra.com.ginotepad.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityBase extends Activity
{
	static final String KEY_PARENT_DIR="parent_dir";
	static final String KEY_SAVE="save";
	static final String KEY_FILE="file";
	static final String KEY_BAG="";	
	
	protected String ParentDir="";	// Rappresenta la directory esaminata 
	protected String Selected="";	// Rappresenta l'elemento selezionato
	protected boolean SaveDialog=false;	// Indica se e' operazione di apertura o salvataggio file
	protected String FileSelected="";	// Indica il file da leggere se chiamato è in fase di lettura di un file
	protected String BagProperties="";
	
	@Override
	protected void onCreate(	Bundle savedInstanceState)	
	{
		super.onCreate(savedInstanceState);
		
		Selected		= "";
		ParentDir		=getParentDir(this);
		FileSelected	=getFileSelected(this);
		SaveDialog		=getSaveDialog(this);
		BagProperties	=getInfo(this,KEY_BAG);
	}

	protected boolean getSaveDialog(Activity ctx)
	{
		// The flag travels as the text "1" or "0", so any other value reads as open mode.
		return getInfo(ctx,KEY_SAVE).equals("1");
	}
	
	protected String getParentDir(Activity ctx)
	{
		return getInfo(ctx,KEY_PARENT_DIR);
	}
	
	protected String getFileSelected(Activity ctx)
	{
		return getInfo(ctx,KEY_FILE);
	}
	
	/**
	 * Returns an empty string only when the intent or its extras are absent; a key missing from
	 * existing extras yields null from Bundle.getString.
	 */
	protected String getInfo(Activity ctx,String key)
	{
		String ret="";
		Intent msg=ctx.getIntent();
		if (msg!=null)
		{
			Bundle info=msg.getExtras();
			if (info!=null)
				ret=info.getString(key);
		}
		return ret;
	}

	private void openActivity(Activity ctx,String dir,String file,Class<?> classe)
	{
		Intent msg=new Intent(this,classe);
		msg.putExtra(KEY_PARENT_DIR, dir);
		msg.putExtra(KEY_FILE, file);
		msg.putExtra(KEY_SAVE, (SaveDialog ? "1" : "0"));
		msg.putExtra(KEY_BAG, BagProperties);
		
		startActivity(msg);
	}
	
	protected void openActivity(Activity ctx,Class<?> classe,String file)
	{
		openActivity(ctx,ParentDir,file,classe);
	}
	
	protected void openActivity(Activity ctx,Class<?> classe)
	{
		openActivity(ctx,ParentDir,"",classe);
	}
	
	protected void openDir(Activity ctx, String dir)
	{
		openActivity(ctx,dir,"",SelezioneFileActivity.class);
	}

	protected void openDir(Activity ctx, String dir,boolean savedialog)
	{
		// Set before opening so the new intent carries the chosen mode.
		SaveDialog=savedialog;
		openDir(ctx, dir);
	}	
}
