// Stand-in for the maker's own libGDX toolkit (served nowhere): console logging.
package com.Tian.LibgdxTool;

/**
 * log prints only while Deubg is set; logError always prints.
 */
public class TA_Log
{
	public static boolean Deubg;
	
	public static void log(String msg)
	{
		if (Deubg) System.out.println("TA_Log: " + msg);
	}
	
	public static void logError(String msg)
	{
		System.err.println("TA_Log: " + msg);
	}
}
