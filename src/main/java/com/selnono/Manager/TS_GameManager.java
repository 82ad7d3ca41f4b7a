/*
 * Runs one badminton match. The constructor builds the court art, net, ball, the human player, the
 * CPU opponent, the scoreboard and gesture input. Each frame, act advances every actor and judges
 * net contacts. The ball's floor callback judges serves, outs and in-court landings. Both paths go
 * through addScore, which updates player statistics and the scoreboard and shows a notification;
 * when that notification finishes, onShowed resets both players for the next serve. Serve state is
 * shared by floor, addScore and reset: isPlayerServe (who serves), servePoint (which box is
 * targeted) and faultNumber (consecutive faults).
 */
package com.selnono.Manager;

import com.Tian.UI2d.Actor.TA_Actor;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selnono.Actor.TS_BallActor;
import com.selnono.Actor.TS_NotificationActor;
import com.selnono.Actor.TS_PlayerActorA;
import com.selnono.Actor.TS_PlayerActorB;
import com.selnono.Actor.TS_SpriteActor;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.Enum.TS_PlayerStatus;
import com.selnono.Helper.TS_GestureDetector;
import com.selnono.Screen.TS_GameScreen;
import com.selnono.badminton.Interface.TS_IBallListener;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

public class TS_GameManager implements TS_IBallListener, 
	TS_GestureDetector.TS_GestureListener, TS_NotificationActor.TS_INotification{
	
	private TS_BallActor ballActor;
	private Polygon allRegion,leftRegion,rightRegion,backRegion[];
	private TS_PlayerActorA playerActor;
	private TS_PlayerActorB cpuActor;
	private TS_ScoreManager scoreManager;
	private TS_NotificationActor notificationActor;
	private TA_Actor netActor;
	private Rectangle netRectangle;
	private TextureRegion bgTextureRegion;
	
	private ShapeRenderer shapeRenderer;
	private InputProcessor input;
	private TS_GameScreen gameScreen;
	private int playerid,countryID,cpuid;
	/**
	 * Counts consecutive service faults that were not simply re-served; the second one concedes
	 * the point and the count returns to zero.
	 */
	private int faultNumber=0;
	/**
	 * Flipped in addScore each time a game ends.
	 */
	private boolean isPlayerServe = true;
	/**
	 * Chooses the service box: when the player serves, true requires the landing in leftRegion and
	 * false in rightRegion, mirrored for the CPU; it is forced true at the start of each game.
	 */
	protected boolean servePoint=false;
	
	public TS_GameManager(int countryid,TS_GameScreen gameScreen) {
		shapeRenderer = new ShapeRenderer();
		notificationActor = new TS_NotificationActor(this);
		this.gameScreen=gameScreen;
		playerid=TS_Context.Game_Data.getSelectPlayer();
		this.countryID=countryid;
		cpuid = TS_Context.Game_Data.getMatchCPUID(countryid);
		ballActor = new TS_BallActor(
				TS_Context.Asset_Manager.getTextureRegion("Ball-0-0"),
				TS_Context.Asset_Manager.getTextureRegion("Ball-0-1"),
				this);
		ballActor.setPosition(
				240,
				90);
		// createPolygons reads countryID, so it must come after countryID is assigned above.
		createPolygons();
		allRegion= TS_Context.findPolygon("All");
		leftRegion= TS_Context.findPolygon("Left");
		rightRegion= TS_Context.findPolygon("Right");
		playerActor = new TS_PlayerActorA(playerid);
		playerActor.setPosition(
				100, 
				100);
		// Both players are bound to the same ball instance.
		playerActor.setBindBallActor(ballActor);
		cpuActor = new TS_PlayerActorB(cpuid,countryid);
		cpuActor.setPosition(
				390,
				350);
		cpuActor.setBindBallActor(ballActor);
		
		scoreManager = new TS_ScoreManager(
				TS_Context.Game_Data.getCpuName(countryid));
		// Pins the scoreboard to the top edge; its overridden setPosition also lays out the name
		// and score texts.
		scoreManager.setPosition(0, TS_Config.HEIGHT-scoreManager.getHeight());
		input = new TS_GestureDetector(this);
		
		playerActor.setAttribute(
				TS_Config.PLAYER_SPEED[playerid], 
				TS_Config.PLAYER_FORCE[playerid], 
				TS_Config.PLAYER_ACCURACY[playerid], 
				TS_Config.PLAYER_HEIGHT[playerid]);
		TS_SpriteActor spriteActor = new TS_SpriteActor(
				TS_Context.Asset_Manager.getTextureRegion("Ball-0-0"));
		spriteActor.setPosition(400, 
				240);
		spriteActor.setScale(2);
		spriteActor.addAction(Actions.alpha(0, 5));
		
		// reset needs playerActor, cpuActor and scoreManager already built, so it comes last.
		reset();
		notificationActor.setPosition(0, 
				(TS_Config.HEIGHT-notificationActor.getHeight())/2);
	}
	
	public void createPolygons(){
		// countryID % 5 picks one of five art sets, e.g. country 7 uses Place-2-0 and Net-2-0.
		bgTextureRegion = TS_Context.Asset_Manager.getTextureRegion(
				"Place-" + countryID % 5 + "-0");
		netActor = new TA_Actor(
				TS_Context.Asset_Manager.getTextureRegion("Net-" + countryID % 5+"-0"));
		backRegion = new Polygon[0];
		netActor.setPosition(
				(TS_Config.WIDTH -netActor.getWidth()) / 2, 233);
		// Offsets use the raw id, so only countries 0 to 3 are nudged; any other id keeps the
		// centred position even when it shares their art.
		if(countryID==0){
			netActor.setY(netActor.getY()+5);
		}else if(countryID==1){
			netActor.setY(netActor.getY()+22);
			netActor.setX(netActor.getX()+2);
		}else if(countryID==2){
			netActor.setY(netActor.getY()+22);
			netActor.setX(netActor.getX()+7);
		}else if(countryID==3){
			netActor.setY(netActor.getY()+20);
		}
		// The collision rectangle is taken after the offsets so it matches the drawn net; moving
		// the net later would not move this rectangle.
		this.netRectangle = new Rectangle(netActor.getX(),netActor.getY(),
				netActor.getWidth(),netActor.getHeight());
	}
	
	public void reset(){
		playerActor.reset(isPlayerServe,servePoint);
		cpuActor.reset(!isPlayerServe,servePoint);
		scoreManager.setPlayerServe(isPlayerServe);
	}
	
	public void act(float delta){
		playerActor.act(delta);
		cpuActor.act(delta);
		ballActor.act(delta);
		notificationActor.act(delta);
		// A MoveA ball past y 350 that is low (vector z under 30) and overlaps the net rectangle
		// gives the player the point and falls.
		if(ballActor.getStatus()==TS_BallStatus.MoveA&&
				ballActor.getY()>350){
			if(ballActor.getVector().z<30){
				if(Intersector.overlaps(netRectangle, ballActor.getRectangle())){
					if(ballActor.getStatus()==TS_BallStatus.MoveA)
						addScore(true);
					else addScore(false);
					ballActor.setStatus(TS_BallStatus.Over);
					ballActor.down();
				}
			}
		}else if((ballActor.getY()+ballActor.getZ())<300&&
				ballActor.getBallPolygon().getBoundingRectangle().getY()>235&&
				ballActor.getBallPolygon().getBoundingRectangle().getY()<250){
			// Otherwise a ball whose y plus height stays under 300 and whose polygon bottom lies
			// strictly between 235 and 250, with vector z under 25, ends the rally: MoveA gives
			// the player the point, Over or MoveB gives it to the CPU.
			if(ballActor.getStatus()==TS_BallStatus.Over||
					ballActor.getStatus()==TS_BallStatus.MoveA||
					ballActor.getStatus()==TS_BallStatus.MoveB){
				if(ballActor.getVector().z<25){
					if(ballActor.getStatus()==TS_BallStatus.MoveA)
						addScore(true);
					else addScore(false);
					
					ballActor.setStatus(TS_BallStatus.Over);
					ballActor.down();
				}
			}
		}
		// While a MoveB ball is still airborne, touching any back-region polygon drops it.
		if(!ballActor.isDown()&&ballActor.getStatus()==TS_BallStatus.MoveB){
			for(int i=0;i<backRegion.length;i++){
				if(Intersector.overlapConvexPolygons(ballActor.getBallPolygon(), backRegion[i])){
					ballActor.down();
				}
			}
		}
		
		// This runs every frame while the ball is Over; addScore skips all scoring while the
		// notification is showing, so later frames cannot add points.
		if(ballActor.getStatus()==TS_BallStatus.Over){
			notificationActor.show(scoreManager.getScore(), 2, false);
		}
	}
	
	public void draw(SpriteBatch batch,float alpha){
		batch.draw(bgTextureRegion, 0, 0);//背景
		ballActor.draw(batch, 1);//阴影
		cpuActor.draw(batch, 1);//CPU
		// The ball's vector y sets depth: above 240 the net is drawn after the ball and covers it,
		// otherwise the ball is drawn over the net.
		if(ballActor.getVector().y>240){
			ballActor.draw(batch, 1);//球
			netActor.draw(batch, 1);//网
		}else {
			netActor.draw(batch, 1);
			ballActor.draw(batch, 1);
		}
		playerActor.draw(batch, 1);//拍子
		notificationActor.draw(batch, 1);//通知板
		scoreManager.draw(batch,1);//比分
	}
	
	
	/**
	 * Debug overlay that outlines the judging regions, the ball and shadow polygons, both players'
	 * shapes and the net rectangle in red. It borrows the batch's projection so the lines line up
	 * with the sprites, and it opens and closes its own ShapeRenderer pass.
	 */
	public void drawRe(SpriteBatch batch){
		shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(Color.RED);
		//场地区域
		this.drawPolygon(shapeRenderer, allRegion);
		//发球区域
		this.drawPolygon(shapeRenderer, leftRegion);
		this.drawPolygon(shapeRenderer, rightRegion);
		//球的区域
		this.drawPolygon(shapeRenderer, ballActor.getBallPolygon());
		//阴影
		this.drawPolygon(shapeRenderer, ballActor.getShadePolygon());
		//后区
		for(int i=0;i<backRegion.length;i++)
		this.drawPolygon(shapeRenderer, backRegion[i]);
		playerActor.drawRe(shapeRenderer);
		cpuActor.drawRe(shapeRenderer);
		shapeRenderer.rect(netRectangle.x, netRectangle.y, netRectangle.width, netRectangle.height);
		shapeRenderer.end();
	}
	
	public void dispose(){
		shapeRenderer.dispose();
	}
	
	/**
	 * Ball callback on reaching the floor; num is only compared with 1. Branches are tried in
	 * order: a serve still in Serveing, a served ball's landing, a rally ball outside allRegion,
	 * and a rally ball inside it.
	 */
	@Override
	public void floor(int num) {
		if(num==1&&ballActor.isFirst()&&ballActor.getStatus()==TS_BallStatus.Serveing){//发球出界
			ballActor.over();
			// If neither side has attacked twice, the serve is simply re-served; otherwise it
			// counts as a fault.
			if(playerActor.getAttackNumber()<2&&cpuActor.getAttackNumber()<2)
				reset();
			else {
				faultNumber++;
				// On the second fault the CPU gets the point if the player attacked at least
				// twice, otherwise the player does. Example: faultNumber goes from 1 to 2 with
				// player attack number 3, so addScore(false) runs.
				if(faultNumber==2){
					servePoint=!servePoint;
					if(playerActor.getAttackNumber()>=2)addScore(false);
					else addScore(true);
					faultNumber=0;
				}
				else {
					notificationActor.show("FAULT", 2, false);
				}
			}
		}else if(ballActor.isFirst()&&ballActor.getStatus()!=TS_BallStatus.Serveing){
			faultNumber=0;
			// A serve landing in the required box scores for the server, anything else scores for
			// the receiver; the CPU's serve uses the opposite boxes from the player's.
			if(isPlayerServe){
				if(servePoint){
					if(Intersector.overlapConvexPolygons(ballActor.getShadePolygon(), leftRegion)){
						addScore(true);
					}else {
						addScore(false);
					}
				}else{
					if(Intersector.overlapConvexPolygons(ballActor.getShadePolygon(), rightRegion)){
						addScore(true);
					}else {
						addScore(false);
					}
				}
			}else{
				if(servePoint){
					if(Intersector.overlapConvexPolygons(ballActor.getShadePolygon(), rightRegion)){
						addScore(false);
					}else {
						addScore(true);
					}
				}else {
					if(Intersector.overlapConvexPolygons(ballActor.getShadePolygon(), leftRegion)){
						addScore(false);
					}else {
						addScore(true);
					}
				}
			}
			ballActor.over();
			servePoint = !servePoint;
		}else if(!ballActor.isFirst()&&
				!Intersector.overlapConvexPolygons(ballActor.getShadePolygon(), allRegion)){//出界
			// Out of court: MoveA gives the player the point, any other status gives it to the
			// CPU.
			servePoint=!servePoint;
			if(ballActor.getStatus()==TS_BallStatus.MoveA)addScore(true);
			else addScore(false);
			ballActor.over();
		}else if(!ballActor.isFirst()&&
				Intersector.overlapConvexPolygons(ballActor.getShadePolygon(), allRegion)){//在场地内
			// Shadow y above 248 is the half where the CPU starts, so a MoveA landing there scores
			// for the player; a MoveB landing below 249 scores for the CPU.
			if(ballActor.getStatus()==TS_BallStatus.MoveA&&
					ballActor.getShadePolygon().getY()>248){
				addScore(true);
				ballActor.over();
			}else if(ballActor.getStatus()==TS_BallStatus.MoveB
					&&ballActor.getShadePolygon().getY()<249){
				addScore(false);
				ballActor.over();
			}else{
				// Any other in-court landing ends the rally only on bounce 1, giving the point the
				// opposite way to the two cases above.
				if(num==1){
					servePoint=!servePoint;
					faultNumber=0;
					if(ballActor.getStatus()==TS_BallStatus.MoveA)addScore(false);
					else addScore(true);
					ballActor.over();
				}
			}
		}
	}
	
	
	public void drawPolygon(ShapeRenderer shapeRenderer,Polygon polygon){
		// Vertices are x,y pairs, so n points draw n edges, the last closing back to the first;
		// only the polygon's x,y offset is added. Example: a triangle with 6 floats draws edges
		// 0-1, 1-2 and 2-0.
		for(int i=0;i<polygon.getVertices().length/2;i++){
			if(i==polygon.getVertices().length/2-1)
				shapeRenderer.line((polygon.getX()+polygon.getVertices()[i*2]), 
						(polygon.getY()+polygon.getVertices()[i*2+1]), 
						(polygon.getX()+polygon.getVertices()[0]), 
						(polygon.getY()+polygon.getVertices()[1]));
			else shapeRenderer.line((polygon.getX()+polygon.getVertices()[i*2]),
				(polygon.getY()+polygon.getVertices()[i*2+1]), 
				(polygon.getX()+polygon.getVertices()[(i+1)*2]), 
				(polygon.getY()+polygon.getVertices()[(i+1)*2+1]));
		}
	}

	@Override
	public void fling(float angle, float speed, float distance) {
		// Flings shorter than 30 count as a plain swing.
		if(distance<30){
			playerActor.attack();
		}else{
			// Angles under 90 and from 90 to 180 both become 360 minus the angle, then the result
			// is clamped to 230..310. Example: 60 becomes 300, 120 becomes 240, 10 becomes 350
			// then 310, and 200 stays 200 then rises to 230.
			if(angle<90)
				angle=360-angle;
			else if(angle>=90&&angle<=180){
				angle=270-angle+90;
			}
			if(angle>310)angle=310;
			else if(angle<230)angle=230;
			playerActor.attack(
				angle, speed, distance);
		}
	}

	@Override
	public void tap() {
		playerActor.attack();
	}

	@Override
	public void longPress() {
		playerActor.attack();
	}
	
	@Override
	public void onShowed(boolean isOver) {
		// isOver is true only for the WIN and LOSE notices shown when a game ends.
		reset();
		if(isOver){
			gameScreen.showSplashAd();
			gameScreen.showPause(true);
		}
	}
	
	private void addScore(boolean isPlayer){
		// Nothing happens while a notification is visible, which keeps one rally from scoring
		// twice.
		if(!notificationActor.isShow()){
			if(isPlayer){
				cpuActor.setStatus(TS_PlayerStatus.Lose);
				playerActor.setStatus(TS_PlayerStatus.Stand);
				playerActor.addAction(Actions.forever(Actions.sequence(
						Actions.moveBy(0, 20, 0.15f), Actions.moveBy(0, -20,0.15f))));
				playerActor.getPlayerData().addWinScore();
				cpuActor.getPlayerData().addLoseScore();
				// A point won on the ball's first flight counts as an ace for the winner; the
				// break-point check is a separate statement and runs whether or not the ace branch
				// did.
				if(ballActor.isFirst()){
					playerActor.getPlayerData().addAces();
				}if(!isPlayerServe)
					playerActor.getPlayerData().addBreakPoint();
			}else {
				cpuActor.setStatus(TS_PlayerStatus.Win);
				playerActor.setStatus(TS_PlayerStatus.Stand);
				playerActor.addAction(Actions.rotateTo(90, 0.5f));
				cpuActor.getPlayerData().addWinScore();
				playerActor.getPlayerData().addLoseScore();
				if(ballActor.isFirst()){
					cpuActor.getPlayerData().addAces();
				}if(isPlayerServe){
					cpuActor.getPlayerData().addBreakPoint();
				}
			}
			// A true result means a game ended: service passes to the other side and the next game
			// starts with servePoint true.
			if(scoreManager.addScore(isPlayer)){//一局结束
				isPlayerServe = !isPlayerServe;
				servePoint=true;
				if(scoreManager.isPlayerWin()){
					playerActor.getPlayerData().addWinners();
					notificationActor.show("WIN", 2, true);
				}else{
					cpuActor.getPlayerData().addWinners();
					notificationActor.show("LOSE", 2, true);
				}
			}else {
				notificationActor.show(scoreManager.getScore(),2, false);
			}
		}
	}

	public InputProcessor getInputProcessor() {
		return input;
	}

	public TS_ScoreManager getScoreManager() {
		return scoreManager;
	}

	public TS_PlayerActorA getPlayerActor() {
		return playerActor;
	}

	public TS_PlayerActorB getCpuActor() {
		return cpuActor;
	}

}
