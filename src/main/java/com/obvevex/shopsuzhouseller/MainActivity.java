package com.obvevex.shopsuzhouseller;

import com.obvevex.shopsuzhouseller.base.activity.HomeActivity;

/**
 *
 * 主界面
 *
 */
public class MainActivity extends HomeActivity {

}
