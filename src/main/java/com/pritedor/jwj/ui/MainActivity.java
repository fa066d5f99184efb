/*
 * Runs the main screen: four radio-button tabs each show one fragment, a version check may offer
 * an update, and an event can switch tabs from elsewhere. Each tab's tag is the fragment tag,
 * which showFragment also passes to Fragment.instantiate as the class name. Checking a tab runs
 * showFragment, which unchecks the previous tab so its listener call runs hideFragment. The
 * loadEdition result comes back in showEdition, and a TabEvent posted on EventBus checks the barn
 * or mall tab.
 */
package com.pritedor.jwj.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.utils.AppUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.account.presenter.EditionPresenter;
import com.pritedor.jwj.area.EditionContract;
import com.pritedor.jwj.data.entity.EditionEntity;
import com.pritedor.jwj.data.info.TabEvent;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.home.HomeFragment;
import com.pritedor.jwj.ui.mall.MallFragment;
import com.pritedor.jwj.ui.mine.MineFragment;
import com.pritedor.jwj.ui.publish.PublishActivity;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.winebarn.BarnFragment;
import com.pritedor.jwj.util.UpdateManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements EditionContract.View {


    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_mall)
    RadioButton rbMall;
    @Bind(R.id.rb_mine)
    RadioButton rbMine;
    @Bind(R.id.rb_wine_barn)
    RadioButton rbWineBarn;
    //最后一次系统返回被按下的时间
    private long lastBackPressTime = 0;
    private CompoundButton currentTab;
    private CustomAlertDialog updateDialog;

    /**
     * 显示Fragment
     */
    private void showFragment(CompoundButton compoundButton){
        //已经存在的Fragment设为不可点并隐藏
        if (currentTab != null) {
            // Unchecking fires onCheckedChanged with false, which hides the old tab's fragment
            // through hideFragment before the new one is shown.
            currentTab.setChecked(false);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String tag = (String)compoundButton.getTag();

        //当前显示界面Fragment不存在时添加新建一个显示,已经存在则显示并刷新数据
        if(fragmentManager.findFragmentByTag(tag)==null){
            // The tag doubles as the class name for Fragment.instantiate, so each tag set in
            // initView must name a Fragment class.
            fragmentTransaction.add(R.id.fl_relcontent, Fragment.instantiate(this, tag), tag);
            fragmentTransaction.commit();//必须commit一下才能生效
        }else {
            fragmentTransaction.show(fragmentManager.findFragmentByTag(tag));
            fragmentTransaction.commit();//必须commit一下才能生效
            // Hide and show do not pause or resume a fragment, so onResume is called directly
            // here, paired with onPause in hideFragment.
            fragmentManager.findFragmentByTag(tag).onResume();
        }
        // Recorded last so the next switch can uncheck this tab; example: going from home to mall
        // unchecks home, shows mall, then stores mall here.
        currentTab = compoundButton;

    }

    /**
     * 隐藏tab所关联的Fragment
     */
    private void hideFragment(CompoundButton compoundButton){
        if (compoundButton == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String tag = (String)compoundButton.getTag();
        if(fragmentManager.findFragmentByTag(tag)!=null) {
            fragmentTransaction.hide(fragmentManager.findFragmentByTag(tag));
            fragmentTransaction.commit();//必须commit一下才能生效
            fragmentManager.findFragmentByTag(tag).onPause();
        }
    }

    private void showUpdateDialog(final String appUrl) {
        // Built once and reused; the confirm listener is set again on each call, so it uses the
        // latest appUrl.
        if (updateDialog == null) {
            updateDialog = new CustomAlertDialog(this,R.style.showDialog);
        }
        updateDialog.showDialog();
        updateDialog.setCancelable(false);
        updateDialog.setContent("发现新的app版本,是否需要更新");
        updateDialog.setOnConfirmListener(() -> {
            UpdateManager manager = new UpdateManager(this);
            manager.update(appUrl);
        });
    }

    @Override
    protected void initView() {
        // Tags must be set before rbHome is checked, because that check fires onCheckedChanged and
        // showFragment reads the tag.
        rbHome.setTag(HomeFragment.TAG);
        rbMall.setTag(MallFragment.TAG);
        rbWineBarn.setTag(BarnFragment.Companion.getTAG());
        rbMine.setTag(MineFragment.TAG);
        rbHome.setChecked(true);
    }

    @Override
    protected void initPresenter() {
        initEditionPresenter();

    }

    /**
     * 创建版本检查的Presenter并请求最新版本
     */
    private void initEditionPresenter() {
        // The version result arrives through showEdition on this activity.
        presenter = new EditionPresenter(this);
        ((EditionPresenter)presenter).loadEdition(1);
    }


    @Override
    public void hideProgress() {

    }
    /**
     * 系统退出
     */
    public void exitApp(){
        // Example: with lastBackPressTime 0, a press at 5000 ms shows the toast and stores 5000; a
        // press at 5600 is 600 ms later, so the app exits; one at 6200 would toast again.
        if((System.currentTimeMillis() - lastBackPressTime)>1000){
            ToastUtil.show(App.getInstance(),"再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }else{
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not finish the
        // activity on the first press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
    @OnCheckedChanged({R.id.rb_home, R.id.rb_mall, R.id.rb_mine, R.id.rb_wine_barn})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            showFragment(button);
        } else {
            hideFragment(button);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy; switchTab gets TabEvent posts only in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        ActivityNavigator.startActivity(this, PublishActivity.class);
    }

    @Override
    public void showEdition(EditionEntity entity) {
        // Only a strictly higher server version code opens the dialog; an equal or lower code
        // leaves it closed.
        if(AppUtils.getVersionCode(this) < entity.getVersionCode()){
            showUpdateDialog(entity.getAppUrl());
        }
    }

    @Override
    public void showProgress(String tip) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(TabEvent info){
        RadioButton button;
        // Only a tab of 3 selects the barn tab. Every other value goes to the mall tab.
        if (info.tab == 3) {
            button = rbWineBarn;
        } else {
            button = rbMall;
        }
        // Checking fires onCheckedChanged and so showFragment; if the button is already checked
        // nothing changes and no switch happens.
        button.setChecked(true);
    }
}
