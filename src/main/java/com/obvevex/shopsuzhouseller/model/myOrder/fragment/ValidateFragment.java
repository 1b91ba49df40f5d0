/*
 * Screen where the seller types a code and opens the matching order detail. The view is inflated
 * in onCreateView, and the title, back icon and button handler are set in onViewCreated, once
 * getView() is available to the CommonFragment helpers. The button handler checks the trimmed code
 * locally and shows a toast for an empty one, so only a non-empty code leaves this screen.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.base.fragment.CommonFragment;
import com.obvevex.shopsuzhouseller.util.Constant;
import com.obvevex.shopsuzhouseller.util.UIHelper;

/**
 * 验证页面：输入验证码后打开该订单的详情
 */
public class ValidateFragment extends CommonFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_validate, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs here, not in onCreateView, because setTitleText needs getView() to be non-null.
		setTitleText(R.string.validate_order);
		setLeftHeadIcon(Constant.HEADER_TITLE_LEFT_ICON_DISPLAY_FLAG);
		final EditText code = (EditText) view.findViewById(R.id.validate_code);
		view.findViewById(R.id.validate_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes a code of only spaces count as empty.
				String ticket = code.getText().toString().trim();
				if (ticket.equals("")) {
					Toast.makeText(getActivity(), R.string.validate_empty, Toast.LENGTH_SHORT).show();
				} else {
					// The trimmed code is passed as typed; its format is not checked here.
					UIHelper.toMyOrderDetailActivity(ValidateFragment.this, ticket, true);
				}
			}
		});
	}
}
