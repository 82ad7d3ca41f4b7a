package com.selnono.Actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**根据比例显示核心图片精灵*/
public class TS_SpriteActor extends Actor {
    /**绑定的精灵*/
    protected Sprite bindSprite;
    public TS_SpriteActor(TextureRegion region) {
        bindSprite=new Sprite(region);
        // 注意加这一步操作-保证点击区域的大小一致
        setWidth(region.getRegionWidth());
        setHeight(region.getRegionHeight());
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // x and y are local. The box uses unscaled width and height, so scale and rotation do not
        // change the touch area.
        if (touchable && getTouchable() != Touchable.enabled) return null;
        return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight() ? this : null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The sprite is synced from the actor every frame, so actor transforms alone drive the
        // drawing.
        bindSprite.setPosition(getX(),getY());
        bindSprite.setScale(getScaleX(),getScaleY());
        bindSprite.setSize(getWidth(),getHeight());
        bindSprite.setRotation(getRotation());
        // Only the actor colour's alpha is passed; parentAlpha is not applied.
        bindSprite.draw(batch,getColor().a  );
    }
}
