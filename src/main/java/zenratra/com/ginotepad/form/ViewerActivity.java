/*
 * Reads the help asset once in onCreate, splits it into pages and keeps them in pagine.
 * mostraPagina draws the page at index pagina, and the back and forward clicks in cmd_onclick move
 * that index by one and redraw. Each redraw sets which buttons are enabled, and that is what keeps
 * the index inside the list.
 */
package zenratra.com.ginotepad.form;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import zenratra.com.ginotepad.R;
import zenratra.com.ginotepad.util.DialogForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Help viewer: shows the help text of the assets one page at a time; pages are parted by a line
 * of four dashes.
 */
public class ViewerActivity extends ActivityBase
{
	static final String FILE_HELP="leggimi.txt";

	List<String>	pagine=new ArrayList<String>();
	/**
	 * Zero-based. The label shows it plus one, so with three pages the first page reads "1 di 3".
	 */
	int				pagina=0;
	TextView		txtViewer=null;
	TextView		lblPagina=null;
	Button			cmdIndietro=null;
	Button			cmdAvanti=null;
	ScrollView		scrollText=null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leggimi);
		txtViewer	=findViewById(R.id.txtViewer);
		lblPagina	=findViewById(R.id.lblPagina);
		cmdIndietro	=findViewById(R.id.cmdIndietro);
		cmdAvanti	=findViewById(R.id.cmdAvanti);
		scrollText	=findViewById(R.id.scrollText);
		try (Scanner testo=new Scanner(getAssets().open(FILE_HELP), "UTF-8"))
		{
			// Splits on a line holding only four dashes. The text before the first divider and
			// after the last one become pages too, so two dividers give three pages.
			testo.useDelimiter("\n----\n");
			while (testo.hasNext())
				pagine.add(testo.next());
			// An asset with no text leaves pagine empty, so the get in mostraPagina throws and the
			// catch shows it as an error.
			mostraPagina();
		}
		catch (Exception e)
		{
			DialogForm.ShowError(this, e);
		}
	}

	private void mostraPagina()
	{
		txtViewer.setText(pagine.get(pagina));
		lblPagina.setText((pagina+1)+" "+getResources().getString(R.string.label_of)+" "+pagine.size());
		cmdIndietro.setEnabled(pagina>0);
		cmdAvanti.setEnabled(pagina<pagine.size()-1);
		// Resets the scroll so each page starts at its top, not at the offset left from the page
		// before.
		scrollText.scrollTo(0, 0);
	}

	public void cmd_onclick(View v)
	{
		switch (v.getId())
		{
		case R.id.cmdChiudiViewer:
			openActivity(this, MainActivity.class);
			break;
		case R.id.cmdIndietro:
			pagina--;
			mostraPagina();
			break;
		case R.id.cmdAvanti:
			pagina++;
			mostraPagina();
			break;
		}
	}
}
