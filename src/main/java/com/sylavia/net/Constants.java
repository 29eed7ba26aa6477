/*
 * Shared network settings: the success response code, server base addresses filled in once by the
 * static block, a debug flag and an app-store channel number.
 */
package com.sylavia.net;

/**
 * 网络访问的常量
 */
public class Constants {

	/**
	 * 访问返回码
	 */
	public static final String RESPONSE_OK = "1";

	public static String SERVER_IMAGE_ADDRESS = "";
	public static String SERVER_NEW_ADDRESS = "";
	public static String SERVER_H5_ADDRESS = "";
	static {
		// The static block runs at class load, so these addresses replace the empty initial values
		// before any other class reads them.
		SERVER_NEW_ADDRESS = "http://server.example/app/";
		SERVER_IMAGE_ADDRESS = "http://server.example/app/images";
	}

	public static boolean isDebug = false;

	public static int APPSTORE = 130;

}
