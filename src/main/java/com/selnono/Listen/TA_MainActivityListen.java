/*
 * Declares callbacks with no implementation shown here, for score submission, ranking, ads,
 * achievements and back navigation; callers pass only ints such as score, level and count.
 */
package com.selnono.Listen;

public interface TA_MainActivityListen 
{
	public void onSubmitScore(int score);
	public void onRank();
	
	public void	onShowSplashAd(final int count);
	public void	onHideAd();
	public void	onShowAd();
	public void	onMoreGame();
	public void	onBack();
	
	public void	onShowSpotAd();
	public void submitPPE(final int score,final int level);
	public void unlockAchievementByPlayCount();
	public void unlockAchievementByLevel(int score);
	public void gotoAchieve();	
	public void gotoGoogleRank();
	
}
