/*
 * Declares the remote contract that a server object exposes to clients over Java RMI; the client
 * calls through a stub, and each call blocks until the server answers or the transport fails.
 * logon is the only method that takes an EbusIClient, and since that type extends Remote, an
 * exported client object arrives as a stub the server can call back on. Non-remote arguments and
 * results, including File, Icon, ImageIcon, Vector and arrays, are serialized copies. Every method
 * declares throws Exception, which covers both RMI failures and implementation errors.
 */
import java.io.File;
import java.rmi.Remote;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Dieses Interface wird vom Server realisiert und
 * dem Client zur Verfuegung gestellt.<p>
 *
 * Der Client greift ueber einen RMI-Stub auf die
 * Methoden des Servers zu.
 *
 */
public interface EbusIServer extends Remote
{
	/**
	 * The client passes itself first; if that object is exported, RMI delivers a stub here, and
	 * the EbusRetcode result must be serializable or remote to come back.
	 */
	public EbusRetcode logon(EbusIClient ebusClient,int programId,String userName,String password,String locale,String applet_host) throws Exception;

	public String getServerVersion() throws Exception;
	public void writeLogDatei(String message) throws Exception;

	/**
	 * This method and the next take the same values in different orders: starte_macroSub puts
	 * windowId second and rootId sixth. Calling it with this method's order, (p, m, r, u, l, w,
	 * v), would pass m as windowId and w as rootId, and it would still compile.
	 */
	public byte[] starte_macro(int programId,int mandantId,int rootId,String userName,int logon,int windowId,Vector values) throws Exception;
	public byte[] starte_macroSub(int programId,int windowId,int mandantId,String userName,int logon,int rootId,Vector values) throws Exception;
	public void emd_zuweisung(int windowId,int fieldId,String value) throws Exception;
	public int maskeBeendet(int programId,int windowId,int feldAnzahl,int startFeld,int defaultFeldId,int rootId) throws Exception;
	public void clear_felder(int programId,int winnr,int keyIndex,String userName) throws Exception;
	public void var_zuweis(int programId,int type,int startFeld,int maxFelder,String initValue) throws Exception;
	public void var_setzen(int programId,int index,int value) throws Exception;
	public void var_setzen_string(int programId,int index, String value) throws Exception;
	public int var_holen(int programId,int index) throws Exception;
	public double var_holen_double(int programId,int index) throws Exception;
	public String var_holen_string(int programId,int index) throws Exception;
	public int logoff(int rootId,boolean ebusIdGleich0,String message,int view) throws Exception;
	public void client_exit(int rootId,int windowId,boolean neu_starten) throws Exception;
	public String getServerOnKeyMacros(int classId,int keyIndex) throws Exception;
	public void setServerOnKeyMacros(int keyNr,int classId,String onKeyData) throws Exception;
	
	/**
	 * Returns a boxed Double, so null is a possible result, and unboxing it would throw
	 * NullPointerException.
	 */
	public Double getServerDoubleArray(int classId,int rootId,int keyIndex,int outerIndex) throws Exception;
	public String[] getServerStringArray(int upd_flag,int classId,int keyIndex,int outerIndex) throws Exception;
	/**
	 * Index positions vary across these setters: classId is first here, second in
	 * setServerDoubleArray and last in setServerStringArray, so check each call against its own
	 * signature.
	 */
	public void setServerIntArray(int classId,int keyIndex,int outerIndex,int outerIndex2,long newValue) throws Exception;
	public void setServerDoubleArray(int keyIndex,int classId,int outerIndex,int outerIndex2,double newValue) throws Exception;
	public void setServerStringArray(int outerIndex2,int size,int keyIndex,String[] newValue,int classId) throws Exception;
	
	/**
	 * The Object result and parameter must be serializable or remote at runtime; the compiler
	 * cannot check this.
	 */
	public Object getServerVar(int keyIndex,int outerIndex,int classId) throws Exception;
	public void setServerVar(int keyIndex,int size,int classId,Object newValue) throws Exception;
	
	public void selectBeenden(int mandantId,int rootId,int klasse) throws Exception;
	public byte[] getSelect(int keyIndex,int unterIndex,int classId,int outerIndex,String ep) throws Exception;
	public int indexFileCommand(int unterIndex,int keyIndex,int winnr,int sararr_anz,int mandantId) throws Exception;
	public void konfigurationsMaske(int programId)		throws Exception;
	public void __setAktMask(int rootId,int feldAnzahl,int typ,int anzahl) throws Exception;
	public Object __getDisplay(int programId,int feldAnzahl,int typ,int anzahl) throws Exception;
	public void __rdsel(int programId,int selectaId,boolean neue_max_waff_dff_nr) throws Exception;
	public void tabcontrolMaske(int feldAnzahl,int startFeld,int lastIndex,int typ) throws Exception;
	public void menue_beendet(int feldId) throws Exception;
	public void uprog_beenden(int rootId) throws Exception;
	public void setIndexFileValue(int gr_anv,int zei,int uenr,String std_standard) throws Exception;
	public String getIndexFileValue(int zei,int rootId,int ocb) throws Exception;
	public byte[] holePreviewDatei(int dodgr,int gdo_grin) throws Exception;
	public EbusBytes holeDateiVomServer(int anzahl_regi,String filename) throws Exception;
	public int sendMessage(int typ,String sender,String to_client,String message_head,String message_text,String filename) throws Exception;
	public String getUserlist()	throws Exception;
	/**
	 * ImageIcon is serializable, so the client receives a copy of the image object rather than a
	 * live reference.
	 */
	public ImageIcon image_holen(int id,String icon,boolean reloadFromServer) throws Exception;
	public void sendeLebenszeichen(int data_count) throws Exception;
	public String get_property(String eb_s) throws Exception;
	public void fsv_new(int rnum,String juste_un_id) throws Exception;
	
	
	/**
	 * A File is serialized as its path, so the receiving side resolves that path against its own
	 * file system.
	 */
	public File fsv_createFileObject(int dir_option,File dir,String child_name) throws Exception;
	/**
	 * Overloads the method above; the compiler selects (int, String) or (int, File, String) by
	 * argument count and types.
	 */
	public File fsv_createFileObject(int dir_option,String file_n) throws Exception;
	public File fsv_createNewFolder(int dir_option,File containingDir) throws Exception;
	public File fsv_getChild(int dir_option,File parent_f,String child_name) throws Exception;
	public EbusFsvFile fsv_getDefaultDirectory2(int dir_option) throws Exception;
	public EbusFsvFile[] fsv_getFiles2(int dir_option,EbusFsvFile dir,boolean useFileHiding) throws Exception;
	public EbusFsvFile fsv_getRootEbusFsvFile(int dir_option) throws Exception;
	public EbusFsvFile fsv_getEbusFsvFile(int dir_option,String path) throws Exception;
	public File[] fsv_getFiles(int dir_option,File dir,boolean useFileHiding) throws Exception;
	public boolean fsv_hasSubDirs(int dir_option,File dir,boolean useFileHiding) throws Exception;
	public File fsv_getHomeDirectory(int dir_option) throws Exception;
	public EbusFsvFile fsv_getParentDirectory2(int dir_option,EbusFsvFile dir) throws Exception;
	public File[] fsv_getRoots(int dir_option) throws Exception;	
	public String fsv_getSystemDisplayName(int dir_option,File f) throws Exception;
	/**
	 * Icon is an interface that does not extend Serializable, so this call succeeds only if the
	 * returned object's class is serializable.
	 */
	public Icon fsv_getSystemIcon(int dir_option,File f) throws Exception;
	public String fsv_getSystemTypeDescription(int dir_option,File f) throws Exception;
	public boolean fsv_isComputerNode(int dir_option,File dir) throws Exception;
	public boolean fsv_isDrive(int dir_option,File dir) throws Exception;
	public boolean fsv_isFileSystem(int dir_option,File f) throws Exception;
	public boolean fsv_isFileSystemRoot(int dir_option,File dir) throws Exception;
	public boolean fsv_isFloppyDrive(int dir_option,File dir) throws Exception;
	public boolean fsv_isHiddenFile(int dir_option,File f) throws Exception;
	public boolean fsv_isParent(int dir_option,File folder,File file) throws Exception;
	public boolean fsv_isRoot(int dir_option,File f) throws Exception;
	/**
	 * Unlike the neighbouring boolean methods, this returns a boxed Boolean, so null is possible
	 * and unboxing it would throw.
	 */
	public Boolean fsv_isTraversable(int dir_option,File f) throws Exception;
	public File fsv_createFileSystemRoot(int dir_option,File f) throws Exception;
	
	/**
	 * The byte array result is returned whole, and its layout is not expressed in the type.
	 */
	public byte[] getPathForFileChooser(int dir_option,int keysEnable,EbusFileChooserFile parent_dir,String dir_dir) throws Exception;
	public EbusRetcode testFile(int typ,String classname,String fileName) throws Exception;
}
