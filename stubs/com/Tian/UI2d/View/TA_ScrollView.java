// Stand-in for the maker's own libGDX toolkit (served nowhere): a group paging its children
// sideways by drag, by next()/last() and by item.
package com.Tian.UI2d.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Each child is a page, laid at index * getWidth() minus the scroll offset. Touches come in
 * world units: a drag moves the pages, a release without a drag reports the current page's child
 * under the point. With setAutoMin(true) a drag ends on the nearest page.
 */
public class TA_ScrollView extends Group
{
	private TA_IScrollView listener;
	private boolean autoMin, isDown, isMove;
	/** Scroll offset and animation target, in pages. */
	private float page, target;
	private float downX, lastX, moved;
	
	public TA_ScrollView(float width, float height)
	{
		setSize(width, height);
	}
	
	public void setListener(TA_IScrollView listener)
	{
		this.listener = listener;
	}
	
	public void setAutoMin(boolean autoMin)
	{
		this.autoMin = autoMin;
	}
	
	@Override
	public void act(float delta)
	{
		if (isMove)
		{
			page += (target - page) * Math.min(1, delta * 10);
			if (Math.abs(target - page) < 0.002f)
			{
				page = target;
				isMove = false;
			}
		}
		layout();
		super.act(delta);
	}
	
	private void layout()
	{
		SnapshotArray<Actor> pages = getChildren();
		for (int i = 0; i < pages.size; i++)
		{
			pages.get(i).setX((i - page) * getWidth());
		}
	}
	
	private int lastIndex()
	{
		return Math.max(0, getChildren().size - 1);
	}
	
	private void moveTo(int index)
	{
		target = Math.max(0, Math.min(lastIndex(), index));
		isMove = true;
	}
	
	/** The page shown, or the one being moved to. */
	private int current()
	{
		return Math.round(isMove ? target : page);
	}
	
	public void touchDown(float x, float y, int pointer)
	{
		isDown = true;
		isMove = false;
		downX = lastX = x;
		moved = 0;
	}
	
	public void touchDragged(float x, float y, int pointer)
	{
		if (!isDown) return;
		page = Math.max(0, Math.min(lastIndex(), page - (x - lastX) / getWidth()));
		lastX = x;
		moved = Math.max(moved, Math.abs(x - downX));
	}
	
	public void touchUp(float x, float y, int pointer)
	{
		if (!isDown) return;
		isDown = false;
		if (moved >= 10)
		{
			if (autoMin) moveTo(Math.round(page));
			return;
		}
		if (getChildren().size == 0 || listener == null) return;
		Actor p = getChildren().get(current());
		Actor hit = p.hit(x - getX() - p.getX(), y - getY() - p.getY(), true);
		if (hit != null) listener.onHitForScroll(hit, x, y);
	}
	
	/** Moves one page right. */
	public void next()
	{
		moveTo(current() + 1);
	}
	
	/** Moves one page left. */
	public void last()
	{
		moveTo(current() - 1);
	}
	
	/** Shows at once the page holding item n, counting each Group page's children as its items. */
	public void next(int n)
	{
		SnapshotArray<Actor> pages = getChildren();
		int i = 0;
		for (; i < pages.size - 1; i++)
		{
			Actor p = pages.get(i);
			int items = p instanceof Group ? ((Group) p).getChildren().size : 1;
			if (n < items) break;
			n -= items;
		}
		page = target = i;
		isMove = false;
		layout();
	}
	
	public interface TA_IScrollView
	{
		void onHitForScroll(Actor actor, float x, float y);
	}
}
