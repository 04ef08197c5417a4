/*
 * Sorts files by the ending of their path and handles files on external storage. It builds output
 * paths for converted MP3s, derives the storage root from a path, sums folder sizes, and deletes
 * single files and whole trees. deleteFile and deleteDirectory call each other. deleteFile
 * measures with getFolderSize before removing, so it reports the bytes a file or folder held even
 * if removal partly fails.
 */
package com.dorrevik.cooler.cleanhelper;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.regex.Pattern;

public class FileHelper {
	/**
	 * Each pattern is anchored with $ and used with find(), so only the path's ending counts.
	 * Matching is case-sensitive, so "a.JPG" is not an image.
	 */
	private static Pattern voice = Pattern.compile("\\.mp3$|\\.mpga$|\\.wma$|\\.wav$|\\.amr$");
	private static Pattern image = Pattern.compile("\\.jpg$|\\.bmp$|\\.jpeg$|\\.png$");
	private static Pattern video = Pattern.compile("\\.mp4$|\\.avi$|\\.3gp$");
	private static Pattern apk = Pattern.compile("\\.apk$");

	private static Pattern pdf = Pattern.compile("\\.pdf$");
	private static Pattern xls = Pattern.compile("\\.xls$|\\.xlsx$");
	private static Pattern epub = Pattern.compile("\\.epub$");
	private static Pattern ppt = Pattern.compile("\\.ppt$");
	private static Pattern txt = Pattern.compile("\\.txt$");
	/**
	 * A path ending in .log.txt satisfies both isLogFile and isTxtFile.
	 */
	private static Pattern log = Pattern.compile("\\.log$|\\.log.txt$");
	private static Pattern zip = Pattern.compile("\\.zip$|\\.rar$|\\.7z$");
	/**
	 * Includes .ppt, so a .ppt path is both a doc file and a PPT file.
	 */
	private static Pattern doc = Pattern.compile("\\.doc$|\\.docx$|\\.ppt$");

	public  static boolean isVoiceFile(String destPath) {
		return voice.matcher(destPath).find();
	}
	public  static boolean isLogFile(String destPath) {
		return log.matcher(destPath).find();
	}
	public  static boolean isVideoFile(String destPath) {
		return video.matcher(destPath).find();
	}
	public static boolean isZipFile(String destPath){
		return zip.matcher(destPath).find();
	}
	public static boolean isDocFile(String destPath){
		return doc.matcher(destPath).find();
	}
	public static boolean isPPTFile(String destPath) {
		return ppt.matcher(destPath).find();
	}
	public static boolean isTxtFile(String destPath) {
		return txt.matcher(destPath).find();
	}
	public static boolean isEpubFile(String destPath) {
		return epub.matcher(destPath).find();
	}
	
	public static boolean isPDFFile(String destPath) {
		return pdf.matcher(destPath).find();
	}
	
	public static boolean isApkFile(String destPath){
		return apk.matcher(destPath).find();
	}
	/**
	 *  是否为图片
	 */
	public static boolean isImageFile(String destPath) {
		return image.matcher(destPath).find();
	}
	public static boolean isExcelFile(String destPath) {
		return xls.matcher(destPath).find();
	}
	/**
	 * 生成转换后 mp3 文件的最终路径，文件名后会自动加上 .mp3 后缀
	 */
	public static String getConvertedMp3DestDir(Context context, String savedFileName) {
		// Returns null when the app has no external cache dir or a folder cannot be made. Only the
		// folders are created, not the file, e.g. "song" gives <cache>/converted_mp3/song.mp3.
		File parent = context.getExternalCacheDir();
		if (parent == null) {
			return null;
		}

		if (!parent.exists()) {
			if (!parent.mkdir()) {
				return null;
			}
		}

		File dir = new File(parent.getAbsoluteFile() + "/converted_mp3");
		if (!dir.exists()) {
			if (!dir.mkdir()) {
				return null;
			}
		}

		return dir.getAbsoluteFile() + "/" + savedFileName + ".mp3";
	}
	public static String getConvertedMp3DestDirTemp(Context context, String savedFileName) {
		File parent = context.getExternalCacheDir();
		if (parent == null) {
			return null;
		}

		if (!parent.exists()) {
			if (!parent.mkdir()) {
				return null;
			}
		}

		File dir = new File(parent.getAbsoluteFile() + "/converted_mp3");
		if (!dir.exists()) {
			if (!dir.mkdir()) {
				return null;
			}
		}

		// Same folder as getConvertedMp3DestDir with a prefixed name, e.g. "song" gives
		// temp_song.mp3.
		return dir.getAbsoluteFile() + "/temp_" + savedFileName + ".mp3";
	}
	
	/**
	 * Returns the storage root that holds Android/data, e.g. cache dir
	 * /storage/emulated/0/Android/data/<pkg>/cache gives "/storage/emulated/0/". Returns null when
	 * Android/data is absent or starts the path.
	 */
	public static String getExternalStoragePrefix(Context context){
		// Without an external cache dir, falls back to the external storage root with a trailing
		// slash. The <root>/<package>/cache folder is made only when that slash had to be added.
		if(context.getExternalCacheDir() == null){
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			if(!path.endsWith("/")){
				path = path + "/";
				File file = new File(path + context.getPackageName() + "/cache/");
				if(!file.exists()){
					file.mkdir();
				}
			}
			return path;
		}
		String path = context.getExternalCacheDir().getAbsolutePath();
		int index = path.indexOf("Android/data");
		if(index > 0 && index < path.length()){
			return path.substring(0, index);
		}
		return null;
	}
	
	/**
	 * Cuts path before the first occurrence of match; returns null when match is missing or begins
	 * the path.
	 */
	public static String getParentPath(String path, String match){
		int index = path.indexOf(match);
		if(index > 0 && index < path.length()){
			return path.substring(0, index);
		}
		return null;
	}
	
	/**
	 * 取得文件夹大小
	 */
	public static long getFolderSize(File f){
	    long size = 0;
	    try {
	        // listFiles gives null for a plain file or an unreadable folder. The loop then throws,
	        // the catch logs it and the size summed so far is returned, so a file passed in counts
	        // as 0.
	        File flist[] = f.listFiles();
	        for (int i = 0; i < flist.length; i++)
	        {
	        // Recurses into subfolders; folder entries themselves add no bytes.
	        if (flist[i].isDirectory())
	        {
	            size = size + getFolderSize(flist[i]);
	        }
	        else
	        {
	            size = size + flist[i].length();

	        }

	        }
	    } catch (Exception e) {
	    e.printStackTrace();

	    }
	    return size;
	}
	
	/**
	 * 删除文件夹所有内容
	 */
	public static boolean deleteDirectory(String path) {  
        // Returns false for a missing path, a non-directory or a folder it cannot list. Files are
        // deleted first and their results are ignored. The first subdirectory that fails stops the
        // loop, leaving the remaining entries in place.
        if (!path.endsWith(File.separator)) {  
            path = path + File.separator;  
        }  
        File dirFile = new File(path);  
        if (!dirFile.exists() || !dirFile.isDirectory()) {  
            return false;  
        }  
        boolean flag = true;  
        // 删除文件夹下的所有文件(包括子目录)  
        File[] files = dirFile.listFiles();  
        if (files == null) {
            return false;
        }
        for (int i = 0; i < files.length; i++) {  
            // 删除子文件  
            if (files[i].isFile()) {  
            	// A failed file delete is not checked here, but it leaves the folder non-empty, so
            	// dirFile.delete below fails.
            	deleteFile(files[i].getAbsolutePath());
            }  
            // 删除子目录  
            else {  
                flag = deleteDirectory(files[i].getAbsolutePath());  
                if (!flag)  
                    break;  
            }  
        }  
        if (!flag)  
            return false;  
        // 删除当前目录  
        if (dirFile.delete()) {  
            return true;  
        } else {  
            return false;  
        }  
    }  
	/**
	 * 删除单个文件返回文件大小
	 */
	public static long deleteFile(String filePath) {
		long size = 0;
		if (TextUtils.isEmpty(filePath)) {
			return 0;
		}
		File file = new File(filePath);
		// Returns the size measured before deleting, even if the delete fails; a missing path
		// returns 0.
		if (file.exists()) {
			if (file.isDirectory()) {
				size = getFolderSize(file);
				deleteDirectory(filePath);
			}else{
				size = file.length();
				if (file.delete()) {
					Log.d("FileHelper", "deleteFile: success");
				}else{
					Log.d("FileHelper", "deleteFile: fail,file path: "+file.getPath());
				}
			}

		}
		return size;
	}
}
