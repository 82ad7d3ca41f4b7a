/*
 * Player-A controller that runs every frame. act sends finished one-shot poses back to Stand,
 * strikes the tossed ball during a serve, and fires any pending hit once the ball comes into
 * reach. It also runs toward the ball's landing point while the ball is MoveA and back to a home
 * point at (420, 100) while it is MoveB. Both attack overloads store whether the next shot aims
 * itself or uses a given angle, speed and distance; if the ball is not yet reachable, mSave defers
 * the base attack until act sees it in range. hitBall turns the ball's status into a toss, a serve
 * or a return, builds parabola parameters from getNetLen, getBallOutLen and force, and passes them
 * to setActionParabolic.
 */
package com.selnono.Actor;

import com.Tian.LibgdxTool.TA_MathUtil;
import com.badlogic.gdx.math.MathUtils;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.Enum.TS_PlayerStatus;
import com.selnono.Manager.TS_AudioName;
import com.selnono.badminton.TS_Context;

public class TS_PlayerActorA extends TS_PlayerActor {
    /**
     * Set when attack comes before the ball is reachable. It is cleared by reset, or by act once
     * ballIsMelee holds.
     */
    private boolean mSave;//延迟 触发 击打操作
    /**
     * When true, hitBall picks its own aim. When false, it uses mAngle, mSpeed and mDistance from
     * the three-argument attack.
     */
    private boolean isAuto = true;
    private float mAngle;
    private float mSpeed;
    private float mDistance;


    public TS_PlayerActorA(int headId) {
        // Side A, so the Win and Lose animations are not loaded.
        super(true, headId);
    }
    //动画显示
    @Override
    public void act(float delta) {
        // animTime must include this delta before the finished checks below.
        super.act(delta);

        //如果 角色处于 某动画 完成时，改为站立状态 （个别动画除外）
        if (status !=TS_PlayerStatus.Lose && status !=TS_PlayerStatus.Win && status != TS_PlayerStatus.Stand
                && status != TS_PlayerStatus.MoveLeft && status != TS_PlayerStatus.MoveRight && status != TS_PlayerStatus.Move
                && allAnim[status.ordinal()].isAnimationFinished(animTime)){
            this.setStatus(TS_PlayerStatus.Stand);
        }

        //后发球
        if (this.status == TS_PlayerStatus.Serve &&
                bindBallActor.getStatus() == TS_BallStatus.Serveing &&
                attackNumber == 2 &&
                isHitBall() )
        {
            //击球
            hitBall(true,0,0,0);
        }

        //如果角色处于非 站立或者移动等造型时，等待延迟判断操作
        if (status != TS_PlayerStatus.Stand && status != TS_PlayerStatus.MoveLeft
                && status != TS_PlayerStatus.MoveRight && status != TS_PlayerStatus.Move
                && bindBallActor.getStatus() == TS_BallStatus.MoveA)
        {
           if (mSave) {
                if (isHitBall()) {
                    if (isAuto){
                        hitBall(true,0,0,0);
                    }
                    else {
                        hitBall(false,mAngle,mSpeed,mDistance);
                    }
                }
            }
           else {
               if (isHitBall()) {
                   if (isAuto){
                       hitBall(true,0,0,0);
                   }
                   else {
                       hitBall(false,mAngle,mSpeed,mDistance);
                   }
               }
            }
        }

    //跑动移动
        if ((status == TS_PlayerStatus.Stand || status == TS_PlayerStatus.MoveLeft
                || status == TS_PlayerStatus.MoveRight || status == TS_PlayerStatus.Move)
                && bindBallActor.getStatus() == TS_BallStatus.MoveA) {

            float gapX = Math.abs(getCentreX() - bindBallActor.getDownVector3().x);
            float gapY = Math.abs(getY() - (bindBallActor.getDownVector3().y-30));
            if (gapX > 3 || gapY > 3){//跑动补位
                if (Math.abs(bindBallActor.getDownVector3().x - getCentreX()) < 50){
                    this.setStatus(TS_PlayerStatus.Move);
                }
                else if (getCentreX() > bindBallActor.getDownVector3().x){
                    this.setStatus(TS_PlayerStatus.MoveLeft);
                }
                else {
                    this.setStatus(TS_PlayerStatus.MoveRight);
                }
                float[] move = TA_MathUtil.angleMove(
                        TA_MathUtil.getAngle(
                                getCentreX(),getY(),
                                bindBallActor.getDownVector3().x, bindBallActor.getDownVector3().y-30
                        ),
                        speed * 3
                );

                this.setX(this.getX() + move[0]);
                this.setY(this.getY() + move[1]);
                if (this.getY() > 240 - 10){
                    this.setY(240 - 10);
                }
                if (this.getY() < 10){
                    this.setY(10);
                }
            }
            else {
                this.setStatus(TS_PlayerStatus.Stand);
            }
    }

        if ((status == TS_PlayerStatus.Stand || status == TS_PlayerStatus.MoveLeft
                || status == TS_PlayerStatus.MoveRight || status == TS_PlayerStatus.Move)
                && bindBallActor.getStatus() == TS_BallStatus.MoveB){
            // Inside the 10x10 window around (420, 100) the player stands. Otherwise it walks
            // toward that point, with the pose chosen relative to x = 400.
            if (getX()>415 && getX()<425 && getY()>95 && getY()<105){
                this.setStatus(TS_PlayerStatus.Stand);
            }
            else {
                if (Math.abs(400 - getCentreX()) < 50){
                    this.setStatus(TS_PlayerStatus.Move);
                }
                else if (getX() > 400){
                    this.setStatus(TS_PlayerStatus.MoveLeft);
                }
                else {
                    this.setStatus(TS_PlayerStatus.MoveRight);
                }

                float[] move = TA_MathUtil.angleMove(
                        TA_MathUtil.getAngle(
                                getX(),getY(),
                                420, 100
                        ),
                        speed * 3
                );
                this.setX(this.getX() + move[0]);
                this.setY(this.getY() + move[1]);
            }
        }

        // Jump poses keep drifting toward the landing point, without the 30 px offset, so the jump
        // carries the player toward the ball.
        if (bindBallActor.getStatus() == TS_BallStatus.MoveA){
            if (status == TS_PlayerStatus.JumpRight || status==TS_PlayerStatus.JumpLeft){
                float[] move = TA_MathUtil.angleMove(
                        TA_MathUtil.getAngle(
                                getCentreX(),getY(),
                                bindBallActor.getDownVector3().x, bindBallActor.getDownVector3().y
                        ),
                        speed * 3
                );
                this.setX(this.getX() + move[0]);
                this.setY(this.getY() + move[1]);
            }
        }
        // Once the ball is reachable, the base attack sets a hit or jump pose. The pose check
        // above then strikes on a later act call.
        if (mSave){
            if (ballIsMelee()){
                mSave = false;
                super.attack();
            }
        }
    }

    public boolean ballIsMelee(){
        return (bindBallActor.getStatus() == TS_BallStatus.MoveA && isHitBall());
    }
    //玩家A 重置
    @Override
    public void reset(boolean isServe, boolean servePoint) {
        super.reset(isServe, servePoint);
        mSave = false;
        this.setRotation(0);
        this.getActions().clear();
        if (isServe){
            if (servePoint){
                this.setPosition(430,190);
            }
            else {
                this.setPosition(380,190);
            }
        }
        else {
            if (servePoint){
                this.setPosition(510,150);
            }
            else {
                this.setPosition(300,150);
            }
        }
        this.setStatus(TS_PlayerStatus.Stand);
        if (isServe){
            bindBallActor.setStart(this);
        }
    }

    @Override
    public void setAttribute(int speed, int force, int accuracy, int height) {
        // The speed input is doubled first, so 60 becomes 120 and gives 0.7 + 0.4 = 1.1.
        super.setAttribute((int) (speed*2.0f),force,accuracy, height);
    }

    //玩家A 攻击
    @Override
    public void attack() {
        // A finished rally ignores input. A reachable MoveA ball is attacked now, an unreachable
        // one is deferred, and any other ball status goes straight to the base attack, which
        // handles the toss and serve.
        if (bindBallActor.getStatus() == TS_BallStatus.Over) {
          return;
        }
        //球不在击球范围时，等待走过去击球！
        if (bindBallActor.getStatus() == TS_BallStatus.MoveA)
        {
            if (ballIsMelee()){
                super.attack();
                isAuto = true;
            }
            else {
                this.mSave = true;//使击球延迟
                isAuto = true;
            }
        }
        else {
            super.attack();
            isAuto = true;
        }

    }

    public void attack(float angle,float speed,float distance) {

        // Same flow as attack(), but it records manual aim. The values are stored after
        // super.attack, because the hit itself happens later in act.
        if (bindBallActor.getStatus() == TS_BallStatus.Over) {
            return;
        }
        //球不在击球范围时，等待走过去击球！
        if (bindBallActor.getStatus() == TS_BallStatus.MoveA)
        {
            if (ballIsMelee()){
                super.attack();
                isAuto = false;
                this.mAngle = angle;
                this.mSpeed = speed;
                this.mDistance = distance;
            }
            else {
                this.mSave = true;//使击球延迟
                isAuto = false;
                this.mAngle = angle;
                this.mSpeed = speed;
                this.mDistance = distance;
            }
        }
        else {
            super.attack();
            isAuto = false;
            this.mAngle = angle;
            this.mSpeed = speed;
            this.mDistance = distance;
        }

    }
    //击球
    @Override
    public void hitBall(boolean isAuto, float hitAngle, float hitSpeed, float hitDistance) {
        // Clamping happens before any branch, so a manual shot never uses more than speed 7000 or
        // distance 500.
        if (hitSpeed > 7000){
            hitSpeed = 7000;
        }
        if (hitDistance > 500){
            hitDistance = 500;
        }
        if (bindBallActor.getStatus() == TS_BallStatus.Over) {
            return;
        }
        // The toss sends the ball up almost vertically and counts one serve attempt.
        if (bindBallActor.getStatus() == TS_BallStatus.NoServe){//后发球
            bindBallActor.setStatus(TS_BallStatus.Serveing);
            //抛球
            setActionParabolic(bindBallActor.getVector(),90,89.9f,50,15);
            playerData.addServe();
        }
        else if (bindBallActor.getStatus() ==  TS_BallStatus.Serveing){
            // Demo serves aim at (400, 270). Otherwise MathUtils.random picks an integer angle,
            // inclusive, from 277..310 or 233..268 depending on servePoint.
            bindBallActor.setStatus(TS_BallStatus.MoveB);
            if (isDemo){
                float demoAngle = TA_MathUtil.getAngle(getX(), getY(), 400, 270);
                setActionParabolic(bindBallActor.getVector(),demoAngle,57,70,15);
            }
            else {
                float angle;
                if (this.servePoint){
                    angle = MathUtils.random(277,310);
                }
                else {
                    angle = MathUtils.random(233,268);
                }
                float outLen = this.getBallOutLen(angle,true);//点A到对方场外界线的长
                float netLen = this.getNetLen(angle);
                // Example at y = 190, angle 270: outLen 130 and netLen 50. That gives rateGain 1.75
                // and speedGain 13, so the call takes 65.8, 63 and 16.75, and the recorded speed is 72.
                float rateGain = netLen/200*7;
                float speedGain = outLen / 10;
                setActionParabolic(bindBallActor.getVector(),angle,70 - netLen/12,50+speedGain,15+rateGain);
                playerData.setFastestServe((int)(38+speedGain+20+rateGain));
                // Only non-demo serves count as successful, so getServe compares them with all
                // tosses.
                playerData.addHitServe();
            }
            TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_HitBall);
        }
        else {
            //取消首球标记
            bindBallActor.setFirst(false);
            bindBallActor.setStatus(TS_BallStatus.MoveB);
            if (isAuto){
                // Aims at (420, 340). Example at y 190 with zero deviation: outLen 180, netLen 50
                // and force 10 give speedGain ≈ 2.57, so the call takes 75, ≈ 77.57 and 17.
                float angle = TA_MathUtil.getAngle(getX(), getY(), 420, 340);
                float outLen = this.getBallOutLen(angle,false);
                float netLen = this.getNetLen(angle);
                // Lift and speed grow with force. With force 10 and netLen = 50, rateGain = 2.
                float rateGain = netLen / 250 * force;
                float speedGain = outLen / 700 * force;
                setActionParabolic(bindBallActor.getVector(),angle,80-netLen/10,57+outLen/10+speedGain,15+rateGain);
            }
            else {
                // Distance alone sets the added speed, for example 500 / 18.5 ≈ 27. Hit speed only
                // adds lift through rateGain.
                float netLen = this.getNetLen(hitAngle);
                // Full speed 7000 with force 10 adds about 5.8 to rateGain.
                float rateGain = netLen / 500 * force;
                rateGain += (hitSpeed/8000) * force/1.5f;
                float speedGain = hitDistance / 18.5f;
                if (isDemo){

                    setActionParabolic(bindBallActor.getVector(),hitAngle,80-netLen/10,70 + speedGain,15 + rateGain);
                }
                else {
                    setActionParabolic(bindBallActor.getVector(),hitAngle,80-netLen/10,70 +speedGain,15 + rateGain);
                }
            }
            TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_HitBall);
        }
    }

    /***
     * 计算角度到对方场外界线的长
     * @param angle 角度 0~360
     */
    public float getBallOutLen(float angle,boolean isServe){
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
        /* 与场外界线的距离*/
        if (isServe){
            return (float) ((320 - this.getY() ) / Math.cos(deviation/180 * Math.PI));
        }
        else {
            return (float) ((370 - this.getY() ) / Math.cos(deviation/180 * Math.PI));
        }
    }
}
