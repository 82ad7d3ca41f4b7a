// Stand-in for the maker's own libGDX toolkit (served nowhere): clicks from a TA_UiLayout.
package com.Tian.UI2d;

/**
 * Each answer is returned from the layout's touchUp: true consumes the touch.
 */
public interface TA_IUiLayoutListener
{
	boolean onClickSpriteBase(TA_UiSpriteBase spriteBase);
	
	boolean onClickButton(TA_UiButton button);
	
	boolean onClickCheck(TA_UiCheck check);
}
