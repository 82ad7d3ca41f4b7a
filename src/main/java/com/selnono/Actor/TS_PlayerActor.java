/*
 * Base scene2d actor for a badminton player. It loads one animation per status from texture
 * regions named by side letter, head id and frame index, advances animTime in act, and draws the
 * current frame centred on x. Each status owns a hit box, which isHitBall places at the actor and
 * tests against the bound ball's rectangle. attack uses the ball's status and its distance from
 * the player to pick a pose or call hitBall, which subclasses override to send the ball along a
 * TA_ActionParabolic built by setActionParabolic. bindBallActor must be set before attack,
 * isHitBall or subclass act run. Per-player statistics are kept in the nested TS_PlayerData.
 */
package com.selnono.Actor;

import com.Tian.Libgdx.Imitate3d.TA_ActionParabolic;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.Enum.TS_PlayerStatus;
import com.selnono.badminton.TS_Context;

import java.util.Map;

public class TS_PlayerActor extends Actor {
    /**
     * Set by reset. attack reads it to decide whether this player tosses and serves.
     */
    protected boolean isServe;
    /**
     * Set by reset. Subclasses use it to choose serve positions and serve angle ranges.
     */
    protected boolean servePoint;
    /**
     * Counts attack calls since the last reset. The serve sequence is toss on call 1, Serve pose
     * on call 2, and subclasses watch for the value 2.
     */
    protected int attackNumber;

    /**
     * Indexes both allAnim and rectangle by ordinal. Change it through setStatus so that animTime
     * restarts.
     */
    public TS_PlayerStatus status = TS_PlayerStatus.Stand;
    /**
     * Has one slot per status ordinal. The Win and Lose slots are filled only when isPlayerA is
     * false.
     */
    public Animation[] allAnim;
    public Map<TextureRegion,Float> trPointX;

    /**
     * Set by setAttribute. The subclass moves by speed * 3 on every act call.
     */
    protected float speed;
    /**
     * Scales the lift and speed of returns in subclass hitBall.
     */
    protected float force;
    protected int accuracy;
    /**
     * Added to the scale factor when setScale resizes the hit boxes.
     */
    protected float heightRe;

    public TS_BallActor bindBallActor;
    //攻击判定区域
    protected Rectangle[] rectangle = new Rectangle[11];

    /**
     * Seconds since the status last changed. It drives both frame lookup and the
     * finished-animation checks.
     */
    public float animTime;

    /**
     * When true, the subclass aims the serve at a fixed point instead of a random angle.
     */
    protected boolean isDemo;

    /**
     * headId % 5 keeps ids in 0..4 (for example, 7 becomes 2), though a negative id stays negative
     * under Java's remainder. Stand, serve and move animations use 0.1 s frames, while hit, jump,
     * win and lose use 0.15 s frames, so a 2-frame hit lasts 0.3 s.
     */
    public TS_PlayerActor(boolean isPlayerA,int headId){
        headId = headId % 5;
        float frameDuration = 0.1f;
        allAnim = new Animation[11];
        allAnim[TS_PlayerStatus.Stand.ordinal()] = new Animation(
                frameDuration,
                TS_Context.Asset_Manager.getTextureRegion(String.format("P%sST-%s-0", isPlayerA?"A":"P",headId))
        );
        TextureRegion[] trs = new TextureRegion[3];
        for (int i=0;i<3;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sS-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.Serve.ordinal()] = new Animation(frameDuration,trs);
        trs = new TextureRegion[4];
        for (int i=0;i<4;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sM-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.Move.ordinal()] = new Animation(frameDuration,trs);
        trs = new TextureRegion[4];
        for (int i=0;i<4;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sML-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.MoveLeft.ordinal()] = new Animation(frameDuration,trs);
        trs = new TextureRegion[4];
        for (int i=0;i<4;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sMR-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.MoveRight.ordinal()] = new Animation(frameDuration,trs);
        trs = new TextureRegion[2];
        for (int i=0;i<2;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sHL-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.HitLeft.ordinal()] = new Animation(frameDuration*1.5f,trs);
        trs = new TextureRegion[2];
        for (int i=0;i<2;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sHR-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.HitRight.ordinal()] = new Animation(frameDuration*1.5f,trs);
        trs = new TextureRegion[3];
        for (int i=0;i<3;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sJL-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.JumpLeft.ordinal()] = new Animation(frameDuration*1.5f,trs);
        trs = new TextureRegion[3];
        for (int i=0;i<3;i++){
            trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("P%sJR-%s-%s",isPlayerA?"A":"P",headId,i));
        }
        allAnim[TS_PlayerStatus.JumpRight.ordinal()] = new Animation(frameDuration*1.5f,trs);
        if (!isPlayerA) {
            trs = new TextureRegion[2];
            for (int i = 0; i < 2; i++) {
                trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("PPW-%s-%s", headId, i));
            }
            allAnim[TS_PlayerStatus.Win.ordinal()] = new Animation(frameDuration * 1.5f, trs);
            trs = new TextureRegion[4];
            for (int i = 0; i < 4; i++) {
                trs[i] = TS_Context.Asset_Manager.getTextureRegion(String.format("PPF-%s-%s", headId, i));
            }
            allAnim[TS_PlayerStatus.Lose.ordinal()] = new Animation(frameDuration * 1.5f, trs);
        }
        // Every box starts at 60x90. getX and getY are still 0 at this point, so positions are set
        // later by isHitBall and drawRe, and setScale rescales the sizes.
        rectangle[0] = new Rectangle(getX(),getY(),60,90);
        rectangle[1] = new Rectangle(getX(),getY(),60,90);
        rectangle[2] = new Rectangle(getX(),getY(),60,90);
        rectangle[3] = new Rectangle(getX(),getY(),60,90);
        rectangle[4] = new Rectangle(getX(),getY(),60,90);
        rectangle[5] = new Rectangle(getX(),getY(),60,90);
        rectangle[6] = new Rectangle(getX(),getY(),60,90);
        rectangle[7] = new Rectangle(getX(),getY(),60,90);
        rectangle[8] = new Rectangle(getX(),getY(),60,90);
        rectangle[9] = new Rectangle(getX(),getY(),60,90);
        rectangle[10] = new Rectangle(getX(),getY(),60,90);
    }

    @Override
    public void act(float delta) {
        // Calling super first lets queued actions move the actor before the clock advances.
        super.act(delta);
        animTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Frames are looked up with looping on, so one-shot poses repeat until a subclass detects
        // the end with isAnimationFinished. The x offset is half the scaled width, so getX is the
        // sprite's horizontal centre. For example, an 80-wide region at scale 1.5 is drawn from x
        // - 60.
        TextureRegion tr = (TextureRegion) allAnim[status.ordinal()].getKeyFrame(animTime,true);
        batch.draw(
                tr,
                getX() - (tr.getRegionWidth() *getScaleX())/2.0f,
                getY(),
                getOriginX(),
                getOriginY(),
                tr.getRegionWidth(),
                tr.getRegionHeight(),
                getScaleX(),
                getScaleY(),
                getRotation()
        );
    }

    public void setBindBallActor(TS_BallActor bindBallActor) {
        this.bindBallActor = bindBallActor;
    }
    //设置角色的各种属性
    public void setAttribute(int speed,int force,int accuracy,int height){
        //设置移动速度
        this.speed = 0.7f + (float)speed/300;
        //力量
        this.force = force/14.3f;
        //命中率
        this.accuracy = (int) (35 + accuracy * 0.8);
        this.heightRe = (float)height/1000;
    }

    public void setStatus(TS_PlayerStatus status) {
        // animTime resets only on a real change, so calling this every frame with the same status
        // keeps the animation running.
        if (this.status != status)
        animTime = 0;
        this.status = status;
    }
    //重置角色资料
    public void reset(boolean isServe,boolean servePoint){
        attackNumber = 0;
        this.isServe = isServe;
        this.servePoint = servePoint;

    }

    public boolean isServe() {
        return isServe;
    }

    //球是否在击球范围内
    public boolean isHitBall(){
        if (bindBallActor.getZ()>200){
            return false;
        }
        this.rectangle[status.ordinal()].setPosition(
                getX() - 30 * getScaleX(),
                getY()
        );
        return Intersector.overlaps(this.rectangle[status.ordinal()],bindBallActor.getRectangle());
    }

    public void drawRe(ShapeRenderer shapeRenderer){
        // Positions the box the same way as isHitBall so the outline matches the real test. The
        // caller must have begun the ShapeRenderer.
        this.rectangle[status.ordinal()].setPosition(
                getX() - 30 * getScaleX(),
                getY()
        );
        shapeRenderer.rect(
                this.rectangle[status.ordinal()].x,
                this.rectangle[status.ordinal()].y,
                this.rectangle[status.ordinal()].width,
                this.rectangle[status.ordinal()].height
        );
    }
    //攻击
    public void attack(){

        // The count rises before the branch, so the first attack by the server sees 1 and the
        // second sees 2.
        attackNumber++;
        //后发球
        if (bindBallActor.getStatus() == TS_BallStatus.NoServe && isServe){
            hitBall(true,0,0,0);
        }
        //如果有球等待发球 & 这个角色是发球角色
        else if (bindBallActor.getStatus() == TS_BallStatus.Serveing && isServe){
            this.setStatus(TS_PlayerStatus.Serve);
        }

        else {
            // A ball far to the side but near in y gets a jump. For example, player x 300, ball x
            // 350 and a y gap of 20 give gapX 50 > 30, so the result is JumpRight because 300 <
            // 350.
            float gapX = Math.abs(getX() - bindBallActor.getX());
            float gapY = Math.abs(getY() - bindBallActor.getY());
            if (gapX > 30 && gapY < 50){
                if (getCentreX()>bindBallActor.getX()){
                    this.setStatus(TS_PlayerStatus.JumpLeft);
                }
                else {
                    this.setStatus(TS_PlayerStatus.JumpRight);
                }
            }
            else {
                if (getCentreX()>bindBallActor.getX()){
                    this.setStatus(TS_PlayerStatus.HitLeft);
                }
                else {
                    this.setStatus(TS_PlayerStatus.HitRight);
                }
            }
        }
    }

    public float getCentreX() {
        // getX is already the sprite centre, because draw offsets by half the width.
        return getX();
    }

    //击球
    public void hitBall(boolean isAuto,float hitAngle,float hitSpeed,float hitDistance){
    }

    /**
     * The ball is set as the listener and receives the action through setAP together with
     * moveAngleA. Elasticity 0.65 and friction 0.60 are the same for every shot.
     */
    public void setActionParabolic(Vector3 source,float moveAngleA,float moveAngleB,float initSpeed,float exerciseRation){
        TA_ActionParabolic parabolic = new TA_ActionParabolic(
                source,
                moveAngleA,
                moveAngleB,
                initSpeed,
                exerciseRation
        );
        parabolic.setListener(bindBallActor);
        parabolic.setElastic(0.65f);
        parabolic.setFriction(0.60f);
        bindBallActor.setAP(parabolic,moveAngleA);
    }

    public int getAttackNumber() {
        return attackNumber;
    }

    @Override
    public void setScale(float scaleXY) {
        for (int i = 0; i < rectangle.length; i++) {
            rectangle[i].width /= getScaleX() ;
            rectangle[i].width *= (heightRe+scaleXY) ;
            rectangle[i].height /= getScaleY() ;
            rectangle[i].height *= (heightRe+scaleXY) ;
        }

        super.setScale(scaleXY);
    }
    //根据 对球的角度 计算到球网的距离
    protected float getNetLen(float angle){
        // deviation is the angle's distance from the nearer of 90 and 270 degrees. The vertical
        // gap to y = 240 is divided by its cosine to give the distance along that heading.
        // Example: y 190 and angle 300 give deviation 30, so 50 / 0.866 ≈ 57.7. Angles near 0 or
        // 180 give very large results.
        float deviation;
        if (angle>270){
            deviation = angle-270;
        }
        else if (angle>180){
            deviation = 270-angle;
        }
        else if (angle>90){
            deviation = angle-90;
        }
        else {
            deviation = 90-angle;
        }
        return (float) (Math.abs(this.getY()-240)  / Math.cos(deviation/180*Math.PI));
    }

    public TS_PlayerData getPlayerData() {
        return playerData;
    }

    /**
     * Each actor gets its own statistics object, which lives as long as the actor.
     */
    protected TS_PlayerData playerData = new TS_PlayerData();

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    /**
     * Holds counters for one player. Ratios are returned as whole-number percentages.
     */
    public class TS_PlayerData {
        //发球成功率
        private float serve,hitServe;
        //一发ACE数量
        private int aces;
        //发球最快记录
        private int fastestServe;
        private int breakPoint;
        //得分次数
        private int winners;
        //赢球与输球次数
        private float winScore,loseScore;

        public int getServe() {
            // Example: 8 successful serves out of 10 gives 80. With no serves, 0/0 is NaN and the
            // cast gives 0.
            return (int)(hitServe/serve*100);
        }
        //总发球数
        public void addServe() {
            this.serve++;
        }
        //成功一发
        public void addHitServe() {
            this.hitServe++;
        }
        // ACE
        public int getAces() {
            return aces;
        }

        public void addAces() {
            this.aces++;
        }
        //发球最快
        public int getFastestServe() {
            return fastestServe;
        }

        public void setFastestServe(int fastest) {
            // Keeps only the largest value seen, so smaller records are ignored.
            if (fastest > this.fastestServe)
            this.fastestServe = fastest;
        }

        public int getBreakPoint() {
            return breakPoint;
        }

        public void addBreakPoint() {
            this.breakPoint++;
        }
        //总得分次数
        public int getWinners() {
            return winners;
        }

        public void addWinners() {
            this.winners++;
        }
        //赢球总概率
        public int getWon() {
            // Example: 3 wins and 1 loss give 75. With no points yet, NaN casts to 0.
            return (int) (winScore/(winScore+loseScore)*100);
        }

        public void addWinScore() {
            this.winScore++;
        }

        public void addLoseScore() {
            this.loseScore++;
        }
    }
}
