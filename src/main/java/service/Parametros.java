/*
 * Keeps the application's settings in one properties file. getPropt and the three single-key
 * readers each load a fresh Properties from arquivoProp on every call. editaPropt loads the file,
 * changes one key and writes the whole file back. Nothing is cached here, so the next read sees a
 * value written by editaPropt. Callers that stored a returned value in a static field keep the old
 * one.
 */
package service;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads and rewrites one local properties file, named by the system property arquivoProp; every
 * getter reloads it from disk, so edits by editaPropt show up on the next call.
 */
public class Parametros {

		/**
		 * Read once when the class initializes. The fallback path is used when the JVM was started
		 * without -DarquivoProp.
		 */
		public final static String arquivoProp = System.getProperty("arquivoProp", "C:\\AlmConnect\\mobile\\properties\\local.properties");
		
		public Properties getPropt () throws IOException {
			
			Properties props = new Properties();
			try (FileInputStream file = new FileInputStream(arquivoProp)) {
				props.load(file);
			}
			return props;
			
		}
		
		/**
		 * The file is loaded before the output stream is opened, because FileOutputStream
		 * truncates the file when it opens. Other keys keep their values, but load discards the
		 * old file's comments, and store writes its own header and a timestamp line.
		 */
		public static void editaPropt(String chave, String valor) throws IOException {
		Properties props = new Properties();
		try (FileInputStream file = new FileInputStream(arquivoProp)) {
			props.load(file);
		}
		props.setProperty(chave, valor);
		
		try (FileOutputStream fos = new FileOutputStream(arquivoProp))
		{
		     props.store(fos, "FILE PROPERTIES:");
		} catch(IOException ex) 
			{
			 System.out.println( ex.getMessage() );
			 ex.printStackTrace();
			 throw ex;
		    }
		
		}
		/**
		 * Returns null when the file cannot be opened. If load fails, the error is only printed
		 * and the lookup runs on whatever was loaded, which gives null for a missing bancodedados
		 * key.
		 */
		public  String bancoSelecionado(){
			
			Properties props = new Properties();
			FileInputStream file = null;
			try {
				file = new FileInputStream(arquivoProp);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return null;
			}
			
			try {
				props.load(file);
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return props.getProperty("bancodedados");
			}
		
		/**
		 * Static, so importers call it without an instance. The value is used as a raw prefix, so
		 * it must end with a separator: imports/ plus grupos.txt gives imports/grupos.txt.
		 */
		public static String path_imports(){
			
			Properties props = new Properties();
			FileInputStream file = null;
			try {
				file = new FileInputStream(arquivoProp);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return null;
			}
			
			try {
				props.load(file);
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return props.getProperty("path_imports");
			}
		
		public static String path_exports(){
			
			Properties props = new Properties();
			FileInputStream file = null;
			try {
				file = new FileInputStream(arquivoProp);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return null;
			}
			
			try {
				props.load(file);
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return props.getProperty("path_exports");
			}
		
		}
