/*
 * Shows the settings menu of the mine section and opens the screen for the tapped row. Each of the
 * three rows opens its own activity when isLoggedIn reports a login, and LoginActivity otherwise.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.LoginActivity;

public class SetupFragment extends BaseFragment {

    /**
     * Holds this class's fully qualified name as text.
     */
    public static String CLASS_NAME = "com.pritedor.jwj.ui.mine.SetupFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_setup, container, false);
    }

    /**
     * initView and initData have empty bodies; all of the fragment's behaviour is in the click
     * handler.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_setting, R.id.rl_address, R.id.rl_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting:
                // Login is checked on each tap, so a login made after the fragment appears takes
                // effect on the next tap.
                if (isLoggedIn()) {
                    ActivityNavigator.startActivity(getContext(), SetupActivity.class);
                } else {
                    ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_address:
                if (isLoggedIn()) {
                    ActivityNavigator.startActivity(getContext(), AddressActivity.class);
                } else {
                    ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_bank_card:
                if (isLoggedIn()) {
                    ActivityNavigator.startActivity(getContext(), BankCardActivity.class);
                } else {
                    ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                }
                break;
        }
    }
}
