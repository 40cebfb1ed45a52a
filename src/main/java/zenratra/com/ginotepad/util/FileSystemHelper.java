/*
 * Works on path strings only. The trailing separator alone marks a folder, so entries from
 * getFiles can be told apart and named without asking the disk again.
 */
package zenratra.com.ginotepad.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paths as the file chooser lists them: a folder entry ends with the separator, a file does not,
 * and the entry that goes up ends with "..".
 */
public class FileSystemHelper
{
	public static String addDirSep(String path)
	{
		// Adds nothing when the separator is already there, so calling it twice gives the same
		// path.
		return path.endsWith(File.separator) ? path : path+File.separator;
	}

	public static boolean isDirectory(String path)
	{
		return path.endsWith(File.separator);
	}

	/**
	 * The last name of a path: ".." for the entry that goes up, the folder's name for a folder.
	 */
	public static String getNameFile(String path)
	{
		String nome=isDirectory(path) ? path.substring(0, path.length()-1) : path;
		// For /a/b/ the trailing separator is dropped first, giving b. For /a/.. it gives .., and
		// for the root / it gives an empty string.
		return nome.substring(nome.lastIndexOf(File.separator)+1);
	}

	/**
	 * The entry that goes up, then the folder's folders and files.
	 */
	public static List<String> getFiles(String dir) throws Exception
	{
		File cartella=new File(dir);
		File[] elenco=cartella.listFiles();
		// listFiles gives null when the path is not a readable folder. The exception carries only
		// the path.
		if (elenco==null)
			throw new Exception(cartella.getPath());
		// Files sort by path name, so folders and files are mixed in name order rather than
		// grouped.
		Arrays.sort(elenco);
		List<String> buffer=new ArrayList<String>();
		// The up entry is added even for the root folder.
		buffer.add(addDirSep(cartella.getPath())+"..");
		for (File f : elenco)
			buffer.add(f.isDirectory() ? addDirSep(f.getPath()) : f.getPath());
		return buffer;
	}

	/**
	 * True when the external storage is mounted, writable when scrittura is set.
	 */
	public static boolean storageEsternoDisponibile(boolean scrittura)
	{
		String stato=Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(stato)
			|| (!scrittura && Environment.MEDIA_MOUNTED_READ_ONLY.equals(stato));
	}

	public static String getPathNameRootSD()
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * True when the folder is made.
	 */
	public static boolean createSubDir(String path)
	{
		// mkdir makes one level only. It returns false when the folder already exists or its
		// parent is missing.
		return new File(path).mkdir();
	}
}
