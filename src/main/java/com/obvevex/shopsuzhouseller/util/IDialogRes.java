/*
 * Declares a single-method callback that hands a string to the implementer when the user confirms.
 */
package com.obvevex.shopsuzhouseller.util;

public interface IDialogRes{
    /**
     * 点击确定按钮回调函数
     */
	void Confirm(String inputStr);
	
}
