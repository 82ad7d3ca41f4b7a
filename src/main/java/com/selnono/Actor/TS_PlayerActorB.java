/*
 * Runs the computer-controlled player: each frame, act reads this actor's status and the bound
 * ball's status. From these it ends finished one-shot animations, strikes the ball during its own
 * serve or a rally, chases the ball's landing point, or walks back to a home box. hitBall launches
 * the ball along a parabola whose angle and speed depend on the shot: toss, serve strike, demo
 * shot or rally shot, with random misses governed by accuracy. reset places the actor for a new
 * point and, when serving, queues two delayed attack calls that start the serve.
 */
package com.selnono.Actor;

import com.Tian.LibgdxTool.TA_MathUtil;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.Enum.TS_PlayerStatus;
import com.selnono.Manager.TS_AudioName;
import com.selnono.badminton.TS_Context;

/**主机攻击方
 *  AI
 */
public class TS_PlayerActorB extends TS_PlayerActor {
    /**移动速度*/
    public float moveSpeed=2;
    /**
     * Each level adds 5 to all four attributes, e.g. country 2 gives 30 for each; the setAttribute
     * override may reduce speed further.
     */
    public TS_PlayerActorB(int headId,int country) {
        super(false,headId);
        setAttribute(country*5+20,country*5+20,country*5+20,country*5+20);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        //AI的播放结束
        if(status!=TS_PlayerStatus.Lose&&status!=TS_PlayerStatus.Win&&status!=TS_PlayerStatus.Stand&&status!=TS_PlayerStatus.MoveLeft&&status!=TS_PlayerStatus.MoveRight&&status!=TS_PlayerStatus.Move){
            if(allAnim[status.ordinal()].isAnimationFinished(animTime)){
                setStatus(TS_PlayerStatus.Stand);
            }
        }
        //对手在发球状态
        if(status==TS_PlayerStatus.Serve&&bindBallActor.getStatus()==TS_BallStatus.Serveing&&attackNumber==2){
            if(animTime>0.2f&&isHitBall()){
                hitBall(true,0,0,0);
            }
        }

        //挑球或杀球发生在不是站立和移动的状态下
        if(status!=TS_PlayerStatus.Stand&&status!=TS_PlayerStatus.MoveLeft&&status!=TS_PlayerStatus.MoveRight&&status!=TS_PlayerStatus.Move&&bindBallActor.getStatus()==TS_BallStatus.MoveB){
            if(isHitBall()&&animTime>0.05f){
                hitBall(true,0,0,0);
            }
        }
        //当前可以移动的情况--处理被动移动
        if((status==TS_PlayerStatus.Stand||status==TS_PlayerStatus.MoveLeft||status==TS_PlayerStatus.MoveRight||status==TS_PlayerStatus.Move)&&bindBallActor.getStatus()==TS_BallStatus.MoveB){
            // The target is the landing point shifted 5 down in y, and the actor keeps stepping
            // until it is within 3 on both axes. Within 50 in x the status is plain Move,
            // otherwise it faces the side of the target: centre x 300 and landing x 420 give
            // MoveRight.
            if(3f<Math.abs(getCentreX()-bindBallActor.getDownVector3().x)||3f<Math.abs(getY()-(bindBallActor.getDownVector3().y-5))){
                if(Math.abs(bindBallActor.getDownVector3().x-getCentreX())<50){
                    setStatus(TS_PlayerStatus.Move);
                }else if(getCentreX()>bindBallActor.getDownVector3().x){
                    setStatus(TS_PlayerStatus.MoveLeft);
                }else{
                    setStatus(TS_PlayerStatus.MoveRight);
                }
                // Each frame steps a fixed speed*3 along the angle from the actor's centre to the
                // target; delta is not used, so the step size depends on frame rate.
                float[] move= TA_MathUtil.angleMove(TA_MathUtil.getAngle(getCentreX(),getY(),bindBallActor.getDownVector3().x,bindBallActor.getDownVector3().y-5),speed*3);
                setX(getX()+move[0]);
                setY(getY()+move[1]);
                //设定AI的上下移动范围
                if(getY()>440){
                    setY(440);
                }
                if(getY()<240){
                    setY(240);
                }
            }else{
                setStatus(TS_PlayerStatus.Stand);
            }
        }
        //当前可以移动的情况--处理主动移动
        if((status==TS_PlayerStatus.Stand||status==TS_PlayerStatus.MoveLeft||status==TS_PlayerStatus.MoveRight||status==TS_PlayerStatus.Move)&&bindBallActor.getStatus()==TS_BallStatus.MoveA){
            /**进攻占好位置*/
            if(getX()>400&&getX()<410&&getY()>340&&getY()<390){
                setStatus(TS_PlayerStatus.Stand);
            }else{
                // Outside the home box (x between 400 and 410, y between 340 and 390) the actor
                // walks back; the Move test uses the centre while the box and side tests use getX.
                if(Math.abs(400-getCentreX())<50){
                    setStatus(TS_PlayerStatus.Move);
                }else if(getX()>400){
                    setStatus(TS_PlayerStatus.MoveLeft);
                }else{
                    setStatus(TS_PlayerStatus.MoveRight);
                }
                // Walks toward the home box's centre (405, 365). Unlike the passive move, this aims
                // from getX rather than the centre.
                float[] move= TA_MathUtil.angleMove(TA_MathUtil.getAngle(getX(),getY(),405,365),speed*3);
                setX(getX()+move[0]);
                setY(getY()+move[1]);
            }
        }
        //自己处理高球
        if(bindBallActor.getStatus()==TS_BallStatus.MoveB&&(status==TS_PlayerStatus.JumpRight||status==TS_PlayerStatus.JumpLeft)){
            //当前可以移动的情况--处理被动移动
            float[] move= TA_MathUtil.angleMove(TA_MathUtil.getAngle(getCentreX(),getY(),bindBallActor.getDownVector3().x,bindBallActor.getDownVector3().y),speed*3);
            // During a jump clip with the ball still heading here, the actor keeps drifting
            // speed*3 per frame toward the exact landing point, with no 5 offset and no y clamp.
            setX(getX()+move[0]);
            setY(getY()+move[1]);
        }
        //主动出击
        if(bindBallActor.getStatus()==TS_BallStatus.MoveB&&bindBallActor.getBallPolygon().getY()>240&&bindBallActor.getZ()<120){
            // This check runs whatever the status, after all the blocks above: whenever the ball
            // heads here with its polygon y above 240 and its height z below 120, and isHitBall
            // holds, attack is called.
            if(isHitBall()){
                attack();
            }
        }



    }

    @Override
    public void hitBall(boolean isAuto, float hitAngle, float hitSpeed,float hitDistance) {
        // A finished rally ignores every hit.
        if(bindBallActor.getStatus()==TS_BallStatus.Over){
            return;
        }
        // First call of a serve: the ball is marked as tossed and sent on a fixed parabola at
        // angle 90, and one serve attempt is counted.
        if(bindBallActor.getStatus()==TS_BallStatus.NoServe){
            //发球
            bindBallActor.setStatus(TS_BallStatus.Serveing);
            setActionParabolic(bindBallActor.getVector(),90,89.9f,50,13);
            playerData.addServe();

        }else if(bindBallActor.getStatus()==TS_BallStatus.Serveing){
            bindBallActor.setStatus(TS_BallStatus.MoveA);
            float hAngle;
            // servePoint picks the serve angle band, 98 to 135.5 or 46 to 86 degrees.
            if(servePoint){
                hAngle= MathUtils.random(98f,135.5f);
            }else{
                hAngle= MathUtils.random(46,86);
            }
            float outLen =getBallOutLen(hAngle,true);
            float netLen=getNetLen(hAngle);
            // rateGain grows with the net length and force: netLen 95 and force 40 give
            // (95/190)*40 = 20.
            float rateGain= (netLen /190)*force;
            setActionParabolic(bindBallActor.getVector(),hAngle,75-netLen /10,70+outLen/10,13+rateGain);
            // Records 90 + outLen/10 + rateGain, truncated to int, as the serve speed.
            playerData.setFastestServe((int)(70+outLen/10+20+rateGain));
            playerData.addHitServe();

            TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_HitBall);

        }else {
            // Any other ball status is a rally return; the ball is set to head to the other side.
            bindBallActor.setFirst(false);
            bindBallActor.setStatus(TS_BallStatus.MoveA);
            //根据角色的状态处理
                if(isDemo){
                    // Demo shots aim at the fixed point (420, 100) with no randomness.
                    float hAngle= TA_MathUtil.getAngle(getX(),getY(),420,100);
                    float outLen =getBallOutLen(hAngle,false);
                    float netLen=getNetLen(hAngle);
                    setActionParabolic(bindBallActor.getVector(),hAngle,70-netLen /10,55+outLen/15,11);
                }else{
                    // The angle band leans away from the edge the actor stands near: at x 180 it
                    // spans 90 to 135, at x 405 it spans 67.5 to 112.5, at x 630 it spans 45 to
                    // 90.
                    float hAngle= MathUtils.random(90-(getX() -180)/10,90+(630-getX())/10);
                    float outLen =getBallOutLen(hAngle,false);
                    float netLen=getNetLen(hAngle);
                    float rateGain= (netLen /170)*force;
                    float speedGain=outLen/15;
                    // random(100) yields 0..100, so a miss happens when acc exceeds accuracy.
                    // random(4) then yields 0..4: double or halve speedGain, turn the angle by
                    // +50..70 or −50..70, or, for 4, no change.
                    int acc=MathUtils.random(100);
                    if(acc>accuracy){
                        acc=MathUtils.random(4);
                        if(acc==0){
                            speedGain*=2;
                        } else if(acc==1){
                            speedGain*=0.5f;
                        }else if(acc==2){
                            hAngle+=MathUtils.random(50,70);
                        }else if(acc==3){
                            hAngle-=MathUtils.random(50,70);
                        }
                    }
                    setActionParabolic(bindBallActor.getVector(),hAngle,70-netLen /10,55+speedGain,13+rateGain);
                }
            TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_HitBall);
        }
    }

    @Override
    public void reset(boolean isServe,boolean servePoint) {
        super.reset(isServe,servePoint);
        if(isServe){
            // The field, read after super.reset has run, picks the spot rather than the parameter
            // of the same name.
            if(this.servePoint){
                setPosition(385,300);
            }else{
                setPosition(430,300);
            }
            /**AI发球*/
            addAction(Actions.sequence(Actions.delay(0.1f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Two attack calls 0.1 s of game time apart, the first 0.1 s after reset,
                    // through the action queue.
                    attack();
                }
            }),Actions.delay(0.1f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    attack();

                }
            })));

        }else{
            if(this.servePoint){
                setPosition(320,330);
            }else{
                setPosition(500,330);
            }
        }
        // Stand is set after positioning so the act loop starts from a movable status; the queued
        // attacks run only after their delays.
        setStatus(TS_PlayerStatus.Stand);
        if(isServe){
            bindBallActor.setStart(this);

        }
    }

    /**
     * deviation is the heading's offset from the nearest vertical, 90 or 270. The result is the
     * path length to a y line: 160 when serving, 80 otherwise. With y 300, not serving, deviation 0
     * gives 220 and deviation 60 gives 440. Near deviation 90 the cosine nears 0 and the length
     * grows without bound.
     */
    public float getBallOutLen(float hAngle,boolean isServe){
        float deviation;
        // Folds any heading to its distance from the nearest vertical: 120 gives 30, 250 gives 20,
        // 300 gives 30.
        if(hAngle>270){
            deviation=hAngle-270;
        }else if(hAngle>180){
            deviation=270-hAngle;
        }else if(hAngle>90){
            deviation=hAngle-90;
        }else{
            deviation=90-hAngle;
        }
        if(isServe){
            return (float)((getY()-160)/Math.cos((deviation/180)*Math.PI));
        }else{
            return (float)((getY()-80)/Math.cos((deviation/180)*Math.PI));
        }

    }
    @Override
    public void setAttribute(int speed,int force,int accuracy,int height) {
        // Without game data the speed is scaled to 75% and truncated: 30 becomes 22.
        if(TS_Context.Game_Data==null){
            //对手的属性
            super.setAttribute((int)(speed*0.75f), force, accuracy,  height);
        }else{
            super.setAttribute(speed, force, accuracy,  height);
        }

    }
}
