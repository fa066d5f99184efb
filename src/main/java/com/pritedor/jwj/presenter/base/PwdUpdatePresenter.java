/*
 * Each method here passes its arguments unchanged to the matching AccountPresenter method, under
 * the names the password screens call. The two check methods return that method's boolean as it
 * is. The two update methods start the request and return nothing, so results reach the screen
 * only through the PwdUpdateView.Callback the presenter was built with.
 */
package com.pritedor.jwj.presenter.base;

import com.pritedor.jwj.account.presenter.AccountPresenter;
import com.pritedor.jwj.contract.mine.PwdUpdateView;

/**
 * Presenter for the password-change screens: AccountPresenter's checks and requests under the
 * names those screens call. The view must be an RxAppCompatActivity, as for AccountPresenter.
 */
public class PwdUpdatePresenter extends AccountPresenter {

    /**
     * The callback is handed to AccountPresenter as its view.
     */
    public PwdUpdatePresenter(PwdUpdateView.Callback view) {
        super(view);
    }

    public boolean checkLoginPwd(String originPassword, String newPassword, String confirmPassword) {
        return validateNewPassword(originPassword, newPassword, confirmPassword);
    }

    public boolean checkTradePwd(String originPassword, String newPassword, String confirmPassword) {
        return validatePayPassword(originPassword, newPassword, confirmPassword);
    }

    public void updateLoginPwd(String token, String originPassword, String newPassword, String confirmPassword) {
        modifyPassword(token, originPassword, newPassword, confirmPassword);
    }

    public void updateTradePwd(String token, String originPassword, String newPassword, String confirmPassword) {
        modifyPayPassword(token, originPassword, newPassword, confirmPassword);
    }
}
