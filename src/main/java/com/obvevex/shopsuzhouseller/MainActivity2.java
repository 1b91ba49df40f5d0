package com.obvevex.shopsuzhouseller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.obvevex.shopsuzhouseller.base.activity.HomeActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.fragment.LoginFragment;

public class MainActivity2 extends HomeActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation after a configuration change the fragment manager restores the login
		// fragment, so it is added only on a first create.
		if (savedInstanceState == null)
			InitContent();
	}
	
	private void InitContent()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		
		// The login fragment fills the activity's content root, so no layout file is needed.
		ft.add(android.R.id.content, Fragment.instantiate(this, LoginFragment.class.getName()));
		
		ft.commit();
	}

	
}
