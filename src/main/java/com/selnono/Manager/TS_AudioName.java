/*
 * Asset paths for TS_AudioManager's play methods. Each must match a path loaded by
 * TS_AssetManager, since playSound quietly skips any path with no loaded Sound.
 */
package com.selnono.Manager;

public class TS_AudioName 
{
	public static final String Sound_DownBall="Audio/ballhit.mp3";
	public static final String Sound_Btn="Audio/btnsound.mp3";
	public static final String Sound_HitBall="Audio/hit.mp3";
	
	public static final String Sound_Scoread="Audio/ad.mp3";
	public static final String Sound_Score0="Audio/zero.mp3";
	public static final String Sound_Score15="Audio/15.mp3";
	public static final String Sound_Score30="Audio/30.mp3";
	public static final String Sound_Score40="Audio/40.mp3";
	

	public static final String Sound_Win="Audio/chear.mp3";
	
	public static final String Music_Background="Audio/bg.mp3";	
	
	
	
}
