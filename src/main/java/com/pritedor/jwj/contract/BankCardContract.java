/*
 * Links a bank-card presenter, which adds nothing to BasePresenter, to a view that receives card
 * messages, the corporate bank, the payor and the card list, plus a success callback and a login
 * redirect.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.BankCardMsgEntity;
import com.pritedor.jwj.data.entity.CorpBankEntity;
import com.pritedor.jwj.data.entity.PayorEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface BankCardContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showBankCardMsg(BankCardMsgEntity bankCardMsgEntity);

        void showCorpBank(CorpBankEntity corpBankEntity);

        void showPayor(PayorEntity payorEntity);

        void showBankCards(List<BankCardEntity> bankCardEntities);

        void onSuccess();

        void toLogin();

    }

    /**
     * Declares no members, so implementing it is the same as implementing View.
     */
    interface BankCardView extends View {}
}
