/*
 * Connects the libGDX game to its host platform. create fills the shared TS_Context statics and
 * opens the start screen, and dispose releases them and sets them to null. The remaining public
 * methods pass ad, ranking, achievement and score requests to an optional listener. Each
 * forwarding method does nothing when the listener is null, so the same game runs without a host.
 */
package com.selnono.badminton;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.LibgdxTool.TA_Log;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI3d.Screen.TA_GameAnimation;
import com.badlogic.gdx.Gdx;
import com.selnono.Listen.TA_MainActivityListen;
import com.selnono.Manager.TS_DataManager;
import com.selnono.Screen.TS_StartScreen;

public class BadmintonGame extends TA_GameAnimation {
	private TA_MainActivityListen listener;
	/**
	 * A null listener leaves TS_Context.isAndroid false, and every forwarding method below then
	 * does nothing.
	 */
	public BadmintonGame(TA_MainActivityListen listener)
	{
		this.listener = listener;
		if(this.listener!=null)
		{
			TS_Context.isAndroid = true;
		}
	}
	
	@Override
	public void create ()
	{
		
		TA_UiLayout.Debug = TS_Config.DEBUG;
		TA_Log.Deubg = TS_Config.DEBUG;
		TA_Camera.Height = TS_Config.HEIGHT;
		TA_Camera.Width = TS_Config.WIDTH;
		TS_Context.Game = this;
		// Makes the back key reach the game instead of closing the host activity, so screens must
		// handle it.
		Gdx.input.setCatchBackKey(true);
		TS_Context.Data_Manager = new TS_DataManager();  
		this.setScreen(new TS_StartScreen());
		
	}
	
	@Override
	public void dispose ()
	{
		// Audio_Manager, Asset_Manager and Polygons are dereferenced without a null check, so they
		// must have been assigned by the time dispose runs. The asset manager drops its loaded
		// assets before it is disposed.
		TS_Context.Audio_Manager.dispose();
		TS_Context.Audio_Manager = null;
		TS_Context.Asset_Manager.clear();
		TS_Context.Asset_Manager.dispose();
		TS_Context.Asset_Manager = null;
		TS_Context.Data_Manager = null;
		TS_Context.Game_Data = null;
		TS_Context.Polygons.clear();
		TS_Context.Polygons = null;
	}

	public void showAd() 
	{
		if(listener!=null)
		{
			listener.onShowAd();
		}
	}

	public void hideAd() 
	{
		if(listener!=null)
		{
			listener.onHideAd();
		}
	}

	public void back()
	{
		if(listener!=null)
		{
			listener.onBack();
		}
	}
	
	public void rank()
	{
		if(listener!=null)
		{
			listener.onRank();
		}
	}
	
	public void moreGame()
	{
		if(listener!=null)
		{
			listener.onMoreGame();
		}
	}
	
	public void showSpotAd()
	{
		if(listener!=null)
		{
			listener.onShowSpotAd();
		}
	}
	
	public void onShowSplashAd(int n){
			if(listener!=null)
			{
				listener.onShowSplashAd(n);
			}
		
	}
	
	public void gotoGoogleRank(){
		if(listener!=null){
			listener.gotoGoogleRank();
		}
	}
	
	public void gotoAchieve(){
	    if(listener!=null){
	    	listener.gotoAchieve();
	    }
	}
	
	public void submitPPE(int score,int level){
		if(listener!=null){
			listener.submitPPE(score,level);
		}
	}
	
	/**
	 * The host name differs here: MainActivity's onSubmitScore also uses this call to update
	 * achievements and the stored play count.
	 */
	public void submitScore(int score){
		if(listener!=null){
			listener.onSubmitScore(score);
		}
	}


	

	

}
