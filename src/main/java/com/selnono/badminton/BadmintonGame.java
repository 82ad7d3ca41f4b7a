package com.selnono.badminton;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.LibgdxTool.TA_Log;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI3d.Screen.TA_GameAnimation;
import com.badlogic.gdx.Gdx;
import com.selnono.Listen.TA_MainActivityListen;
import com.selnono.Manager.TS_DataManager;
import com.selnono.Screen.TS_StartScreen;

/**
 * The libGDX game. Each platform request (ads, rank, back, scores) goes to the host listener and
 * is skipped when no listener was given.
 */
public class BadmintonGame extends TA_GameAnimation {
	private TA_MainActivityListen listeren;
	/**
	 * A null listener leaves TS_Context.isAndorid false, and every forwarding method below then
	 * does nothing.
	 */
	public BadmintonGame(TA_MainActivityListen listeren)
	{
		this.listeren = listeren;
		if(this.listeren!=null)
		{
			TS_Context.isAndorid = true;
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
		// Makes libGDX consume the Android back key so the game handles it instead of the activity
		// closing.
		Gdx.input.setCatchBackKey(true);
		TS_Context.Data_Manager = new TS_DataManager();  
		this.setScreen(new TS_StartScreen());
		
	}
	
	/**
	 * Clears the static context. Audio_Manager, Asset_Manager and Polygons must have been set by
	 * then, or this throws.
	 */
	@Override
	public void dispose ()
	{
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
		if(listeren!=null)
		{
			listeren.onShowAd();
		}
	}

	public void hideAd() 
	{
		if(listeren!=null)
		{
			listeren.onHideAd();
		}
	}

	public void back()
	{
		if(listeren!=null)
		{
			listeren.onBack();
		}
	}
	
	public void rank()
	{
		if(listeren!=null)
		{
			listeren.onRank();
		}
	}
	
	public void moreGame()
	{
		if(listeren!=null)
		{
			listeren.onMoreGame();
		}
	}
	
	public void showSpotAd()
	{
		if(listeren!=null)
		{
			listeren.onShowSpotAd();
		}
	}
	
	public void onShowSplashAd(int n){
			if(listeren!=null)
			{
				listeren.onShowSplashAd(n);
			}
		
	}
	
	public void gogoGoogleRank(){
		if(listeren!=null){
			listeren.gogoGoogleRank();
		}
	}
	
	public void gotoAchieve(){
	    if(listeren!=null){
	    	listeren.gotoAchieve();
	    }
	}
	
	/**
	 * Score and level are passed on unchanged.
	 */
	public void submitPPE(int score,int level){
		if(listeren!=null){
			listeren.submitPPE(score,level);
		}
	}
	
	public void submitScore(int score){
		if(listeren!=null){
			listeren.onSubmitScore(score);
		}
	}


	

	

}
