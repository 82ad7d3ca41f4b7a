/*
 * Turns single-pointer touch input into three gestures for a TS_GestureListener: touchDown records
 * the start time and screen point, and touchUp reports a tap, a long press or a fling. Only the
 * first pointer to go down is followed; downPointer is -1 while none is down, and other pointers
 * are ignored until it lifts. Every input method returns false, so events also reach any later
 * processor. A nested tracker records move deltas in a ring buffer, but the reported gestures use
 * only the two end points and the elapsed time.
 */
package com.selnono.Helper;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.LibgdxTool.TA_MathUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

/**手势触摸监听器
 *  通过参数减少映射对象的创建
 */
public class TS_GestureDetector implements InputProcessor{
    private TS_GestureListener listener;
    //手势开始时间
    private long gestureStartTime;
    private final TS_VelocityTracker tracker = new TS_VelocityTracker();
    //要监听的指针触发点
    private int downPointer;
    //判断手势开始到结束多少时间才算长按时间
    private float longPressSeconds;
    //世界坐标
    private Vector3 downVector=new Vector3();
    private Vector3 upVector=new Vector3();
    //镜头
    private Camera camera;
    public TS_GestureDetector(TS_GestureListener listener) {
        this.downPointer = -1;
        // A press held longer than 1.1 s without travel counts as a long press.
        this.longPressSeconds = 1.1f;
        this.listener=listener;
        // The camera is fetched once here and reused for every unproject.
        camera= TA_Camera.getCamera();
    }
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // A second finger while one is down is ignored.
        if(this.downPointer != -1){
            return false;
        }
        this.downPointer = pointer;
        return this.touchDown((float)screenX, (float)screenY, pointer, button);
    }

    public boolean touchDown(float x, float y, int pointer, int button) {
        // getCurrentEventTime is in nanoseconds.
        gestureStartTime = Gdx.input.getCurrentEventTime();
        tracker.start(x, y, gestureStartTime);
        // Kept in screen pixels; it is turned into world coordinates only at touchUp.
        downVector.set(x,y,0);
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Only the followed pointer's release ends the gesture and frees the slot for the next
        // touch.
        if(this.downPointer != pointer){
            return false;
        }
        this.downPointer = -1;
        return this.touchUp((float)screenX, (float)screenY, pointer, button);
    }

    public boolean touchUp(float x, float y, int pointer, int button) {
        tracker.update(x, y, Gdx.input.getCurrentEventTime());
        upVector.set(x,y,0);
        // unproject overwrites both vectors with world coordinates in place; downVector is set
        // afresh on each touchDown, so it is not converted twice.
        camera.unproject(downVector);
        camera.unproject(upVector);
        // Nanoseconds to seconds: 1,500,000,000 ns gives 1.5 s.
        float seconds=(Gdx.input.getCurrentEventTime()-gestureStartTime)/1000000000f;
        // Under 20 world units of travel is a press, split by the 1.1 s threshold: 15 units held
        // 1.5 s is a long press, held 0.3 s a tap.
        if(downVector.dst(upVector)<20){
            if(longPressSeconds<seconds){
               listener.longPress();
            }else{
                listener.tap();
            }
        }else{//移动距离超过阈值则为抽动
           // Reports the angle from start to end, the mean speed as distance over seconds (100
           // units in 0.25 s gives 400 per second), and the distance.
           listener.fling(TA_MathUtil.getAngle(downVector.x,downVector.y,upVector.x,upVector.y),downVector.dst(upVector)/seconds,downVector.dst(upVector));
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return this.downPointer != pointer?false:this.touchDragged((float)screenX, (float)screenY, pointer);
    }

    public boolean touchDragged(float x, float y, int pointer) {
        tracker.update(x, y, Gdx.input.getCurrentEventTime());
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Keeps the last ten move deltas and their time gaps in fixed arrays.
     */
    private class TS_VelocityTracker {
        int sampleSize;
        float lastX;
        float lastY;
        float deltaX;
        float deltaY;
        long lastTime;
        int numSamples;
        float[] meanX;
        float[] meanY;
        long[] meanTime;

        public TS_VelocityTracker() {
            this.sampleSize = 10;
            this.meanX = new float[this.sampleSize];
            this.meanY = new float[this.sampleSize];
            this.meanTime = new long[this.sampleSize];
        }

        public void start(float x, float y, long timeStamp) {
            this.lastX = x;
            this.lastY = y;
            this.deltaX = 0.0F;
            this.deltaY = 0.0F;
            this.numSamples = 0;

            // start clears every slot and the count, so a new gesture begins empty.
            for(int i = 0; i < this.sampleSize; ++i) {
                this.meanX[i] = 0.0F;
                this.meanY[i] = 0.0F;
                this.meanTime[i] = 0L;
            }

            this.lastTime = timeStamp;
        }

        public void update(float x, float y, long timeStamp) {
            long currTime = timeStamp;
            this.deltaX = x - this.lastX;
            this.deltaY = y - this.lastY;
            this.lastX = x;
            this.lastY = y;
            long deltaTime = currTime - this.lastTime;
            this.lastTime = currTime;
            // The slot wraps by numSamples % 10, so the eleventh update overwrites slot 0.
            int index = this.numSamples % this.sampleSize;
            this.meanX[index] = this.deltaX;
            this.meanY[index] = this.deltaY;
            this.meanTime[index] = deltaTime;
            ++this.numSamples;
        }

    }

    /**
     * touchUp calls exactly one of these for each released gesture of the followed pointer.
     */
    public interface  TS_GestureListener {
        //长按
         void longPress();
        //轻点
        void tap();
        //抽动
        void fling(float angle,float velocity,float distance);
    }
}
