/*
 * Two separate stores. getDati and salvaDati move a DatiContainer to and from one private
 * preferences file, field by field. salvaBodyFile and leggiBodyFile move the text itself to and
 * from a path on disk.
 */
package zenratra.com.ginotepad.util;

import android.content.Context;
import android.content.SharedPreferences;

import zenratra.com.ginotepad.R;
import zenratra.com.ginotepad.types.DatiContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the document in the app's private preferences, and reads and writes text files (UTF-8).
 */
public class FileHelper
{
	private static final String	PREFS="dati";
	private static final String	KEY_TESTO="testo_in_editing";
	private static final String	KEY_ORIGINALE="testo_originale";
	private static final String	KEY_PATH="path_file";
	private static final String	KEY_SALVATO="salvato";

	/**
	 * The stored document, or a new one when none is stored.
	 */
	public static DatiContainer getDati(Context ctx)
	{
		SharedPreferences pref=ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		DatiContainer dati=new DatiContainer();
		dati.TestoInEditing		=pref.getString(KEY_TESTO, dati.TestoInEditing);
		dati.TestoOriginale		=pref.getString(KEY_ORIGINALE, dati.TestoOriginale);
		dati.PathFileAssoluto	=pref.getString(KEY_PATH, dati.PathFileAssoluto);
		// Each default comes from a new DatiContainer, so a missing key gives the empty, saved
		// document. A key stored with another type makes the get throw ClassCastException instead.
		dati.Salvato			=pref.getBoolean(KEY_SALVATO, dati.Salvato);
		return dati;
	}

	public static void salvaDati(Context ctx, DatiContainer dati)
	{
		// commit writes synchronously, so a getDati right after sees the new values.
		ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
			.putString(KEY_TESTO, dati.TestoInEditing)
			.putString(KEY_ORIGINALE, dati.TestoOriginale)
			.putString(KEY_PATH, dati.PathFileAssoluto)
			.putBoolean(KEY_SALVATO, dati.Salvato)
			.commit();
	}

	public static void salvaBodyFile(Context ctx, String path, String body) throws Exception
	{
		// FileOutputStream truncates an existing file and fails when the parent folder is missing.
		try (OutputStream out=new FileOutputStream(path))
		{
			out.write(body.getBytes("UTF-8"));
		}
		catch (Exception e)
		{
			// Any failure is rewrapped with the localized message and the path, keeping the first
			// exception as cause, so the error dialog shows which file failed.
			throw new Exception(ctx.getResources().getString(R.string.mg_error_salva_file)+" ["+path+"]", e);
		}
	}

	public static String leggiBodyFile(String path) throws Exception
	{
		ByteArrayOutputStream buffer=new ByteArrayOutputStream();
		try (InputStream in=new FileInputStream(path))
		{
			byte[] blocco=new byte[8192];
			for (int letti=in.read(blocco); letti>=0; letti=in.read(blocco))
				buffer.write(blocco, 0, letti);
		}
		// Bytes are collected first and decoded once, so a multibyte character split across two
		// 8192-byte blocks still decodes whole.
		return buffer.toString("UTF-8");
	}

	/**
	 * The size of a file in B, KB or MB, as the file list shows it.
	 */
	public static String getSizeFile(File f)
	{
		long dim=f.length();
		if (dim<1024)
			return dim+" B";
		if (dim<1024*1024)
			return (dim/1024)+" KB";
		// Integer division truncates: 1536 bytes shows as 1 KB, 1048575 as 1023 KB, and exactly
		// 1048576 as 1 MB.
		return (dim/(1024*1024))+" MB";
	}
}
