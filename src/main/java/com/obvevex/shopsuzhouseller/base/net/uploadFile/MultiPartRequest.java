/*
 * Contract for collecting named text values and files, each read back as a map keyed by parameter
 * name.
 */
package com.obvevex.shopsuzhouseller.base.net.uploadFile;

import java.io.File;
import java.util.Map;

public interface MultiPartRequest {
	void addFileUpload(String param, File file);
	void addStringUpload(String param, String content);	
	Map<String, String> getStringUploads();
	Map<String, File> getFileUploads();

}
