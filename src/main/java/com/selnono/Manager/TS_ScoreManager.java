/*
 * Scoreboard actor that holds the current game's points and draws a two-row table, with the player
 * on the upper row and the CPU on the lower. Columns at x 137, 167 and 195 hold an outer count,
 * games and points. addScore advances points, closes a game at 15, rolls games into the outer
 * count and tells the caller when a game ended. Game and outer counts live only as text in the
 * score actors and are parsed back when needed.
 */
package com.selnono.Manager;

import com.Tian.UI2d.Actor.TA_Actor;
import com.Tian.UI2d.Actor.TA_TextActor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

public class TS_ScoreManager extends TA_Actor{
	private TA_TextActor[] nameActor;
	private TA_TextActor[] scoreActor;
	private TextureRegion ballTr;
	private boolean isPlayerServe,isPlayerWin;
	/**
	 * score[0] holds CPU points and score[1] the player's.
	 */
	private int score[];

	public TS_ScoreManager(String cpuName){
		super(TS_Context.Asset_Manager.getTextureRegion("Scoreboard-0-0"));
		score = new int[2];
		nameActor = new TA_TextActor[2];
		nameActor[0] = new TA_TextActor(
				TS_Context.Asset_Manager.getBitmapFont("Score"));
		nameActor[1] = new TA_TextActor(
				TS_Context.Asset_Manager.getBitmapFont("Score"));
		// Pairs: 0/1 outer count, 2/3 games, 4/5 points; even indexes sit on the CPU row, odd on
		// the player row.
		scoreActor = new TA_TextActor[6];
		for(int i=0;i<scoreActor.length;i++){
			scoreActor[i] = new TA_TextActor(
					TS_Context.Asset_Manager.getBitmapFont("Score"));
			scoreActor[i].setValue("0");
			scoreActor[i].setAlign(Align.right);
		}
		ballTr = TS_Context.Asset_Manager.getTextureRegion("Scoreboard-0-1");
		setPlayerName("YOU",cpuName);
		isPlayerServe = true;
	}
	
	public void draw(SpriteBatch batch,float parentAlpha){
		super.draw(batch, parentAlpha);
		nameActor[0].draw(batch,1);
		nameActor[1].draw(batch,1);
		// The serve marker sits beside the player row at y+25 or the CPU row at y+3.
		if(isPlayerServe)
			batch.draw(ballTr, getX()+107, getY()+25);
		else 
			batch.draw(ballTr, getX()+107, getY()+3);
		for(int i=0;i<scoreActor.length;i++)
			scoreActor[i].draw(batch,1);
	}
	
	public void setPlayerServe(boolean isPlayerServe){
		this.isPlayerServe = isPlayerServe;
	}
	
	public void setPlayerName(String player,String cpu){
		nameActor[0].setValue(player);
		nameActor[1].setValue(cpu);
	}
	
	public boolean addScore(boolean isPlayer){
		boolean result = false;
		if(isPlayer) score[1]++;
		else score[0]++;
		// A game ends as soon as either side reaches 15, with no margin needed. Example: at 14-14
		// the player scores, score[1] becomes 15, column 3 rises and isPlayerWin is true.
		if(score[0] >= 15 || score[1] >= 15){
			if(score[0] > score[1]){
				scoreActor[2].setValue(
					String.valueOf(Integer.parseInt(scoreActor[2].getValue())+1));
				isPlayerWin = false;
			}else {
				scoreActor[3].setValue(
					String.valueOf(Integer.parseInt(scoreActor[3].getValue())+1));
				isPlayerWin = true;
			}
			// Once a side's games reach TARGET_SCORE[1], its outer count rises and its games
			// return to 0; the CPU is checked first.
			if(Integer.parseInt(scoreActor[2].getValue()) 
				>= TS_Config.TARGET_SCORE[1]){
				scoreActor[0].setValue(
					String.valueOf(Integer.parseInt(scoreActor[0].getValue())+1));
				scoreActor[2].setValue("0");
			}else if(Integer.parseInt(scoreActor[3].getValue()) 
					>= TS_Config.TARGET_SCORE[1]){
				scoreActor[1].setValue(
					String.valueOf(Integer.parseInt(scoreActor[1].getValue())+1));
				scoreActor[3].setValue("0");
			}
			result=true;
			score[0]=0;
			score[1]=0;
		}
		updateScore();
		return result;
	}
	
	private void updateScore(){
		scoreActor[4].setValue(
			String.valueOf(score[0]));
		scoreActor[5].setValue(
			String.valueOf(score[1]));
	}
	
	public String getScore(){
		// Player points come first, e.g. 3 - 1 when the player leads by two.
		return String.format("%s - %s", scoreActor[5].getValue(),
				scoreActor[4].getValue());
	}
	
	/**
	 * The child texts are placed only here, so the board must be positioned before drawing for the
	 * labels to line up.
	 */
	public void setPosition(float x, float y){
		super.setPosition(x, y);
		nameActor[0].setPosition(getX()+10,getY()+40);
		nameActor[1].setPosition(getX()+10,getY()+19);
		scoreActor[0].setPosition(getX()+137,getY()+19);
		scoreActor[1].setPosition(getX()+137,getY()+40);
		scoreActor[2].setPosition(getX()+167,getY()+19);
		scoreActor[3].setPosition(getX()+167,getY()+40);
		scoreActor[4].setPosition(getX()+195,getY()+19);
		scoreActor[5].setPosition(getX()+195,getY()+40);
	}

	public String[] getScoreSet() {
		// Order is player games, then CPU games.
		return new String[]{scoreActor[3].getValue(),
				scoreActor[2].getValue()};
	}
	
	public int isOver(){
		// Returns 0 when the CPU's outer count reaches TARGET_SCORE[0], 1 for the player, -1
		// otherwise; the CPU is checked first.
		if(Integer.parseInt(scoreActor[0].getValue())>=TS_Config.TARGET_SCORE[0])
			return 0;
		else if(Integer.parseInt(scoreActor[1].getValue())>=TS_Config.TARGET_SCORE[0])
			return 1;
		else return -1;
	}

	public boolean isPlayerWin() {
		return isPlayerWin;
	}
	
}
