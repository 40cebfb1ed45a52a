/*
 * Supplies the rows of the file list, drawing each path string from the shared list with an icon
 * and a label. The listener passed in reports which path is selected, and getView compares each
 * row against it to pick the highlight background, so the owner must redraw the list after
 * changing its selection.
 */
package zenratra.com.ginotepad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zenratra.com.ginotepad.R;
import zenratra.com.ginotepad.contract.IItemSelected;
import zenratra.com.ginotepad.util.FileHelper;
import zenratra.com.ginotepad.util.FileSystemHelper;

import java.io.File;
import java.util.List;

public class FileAdapter   extends BaseAdapter
{
	List<String>				buffer=null;
	Context						ctx=null;
	IItemSelected				obj=null;
	
	public FileAdapter(Context mContext, List<String> Dati, IItemSelected it)
	{
		ctx=mContext;

		setDati(Dati,it);
	}
	
	/**
	 * Keeps references to the given list and listener rather than copying them.
	 */
	public  void setDati(List<String> Dati, IItemSelected it)
	{
		buffer	=	Dati;
		obj=it;
	}
	
	 @Override
     public int getCount()
     {
               return buffer.size();
     }
 
     @Override
     public Object getItem(int pos)
     {
               return buffer.get(pos);
     }
 
     @Override
     public long getItemId(int pos)
     {
               // The position doubles as the row id, so ids stay stable only while the list order
               // is unchanged.
               return pos;
     }
     
  
     @Override
     public View getView(int pos, View v, ViewGroup vg)
     {
               // A recycled row view is reused as is; only a null view causes a new row to be
               // inflated.
               if (v==null)
               {
               		// Creo il layout della riga
               		v = LayoutInflater.from(ctx).inflate(R.layout.item_row, null);
               }
               // Recupero l'elemento da elaborare
               String el = (String)getItem(pos);
               // Identifico le risorse da valorizzare
                ImageView img=v.findViewById(R.id.imgItem);
                TextView txt=v.findViewById(R.id.lblItem);
                // Verifico se l'elemento e' quello selezionato
                if (el.equals(obj.getIdSelected()))
                {
                	// lo setto di un altro colore
                	v.setBackgroundResource(R.drawable.sfondo_selected);
                }
                else
                {
                	// Both branches set the background because a recycled view may still carry the
                	// highlight from a row drawn earlier.
                	v.setBackgroundResource(R.drawable.sfondo_item);
                }
		    	String msgdim="";
               // Directories get the folder icon and an entry named ".." gets the up icon;
               // anything else is treated as a file and gets a tab and its size appended.
               if (FileSystemHelper.isDirectory(el))
            	img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.dir));
               else
            	   if (FileSystemHelper.getNameFile(el).equals(".."))
            			   img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.dirup));
               else
               {
            	   img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.file));
            	   msgdim="\t"+FileHelper.getSizeFile(new File(el));
               }
               
               // The app's own data folder, compared with a trailing separator as the listing
               // stores it, is shown under a fixed label instead of its path.
               if (el.equals(FileSystemHelper.addDirSep(ctx.getFilesDir().getAbsolutePath())))
                  	txt.setText(ctx.getResources().getString(R.string.cartella_dati));
               else
            	   txt.setText(FileSystemHelper.getNameFile(el+msgdim));
               return v;
     }
	
}
