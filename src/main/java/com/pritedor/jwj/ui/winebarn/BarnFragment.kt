/*
 * Hosts a two-tab pager under a collapsible app bar and loads header data through
 * WineBarnPresenter. initView builds one child fragment per titleList entry, hands them to
 * TabPagerAdapter and links the SlidingTabLayout to the ViewPager. initData creates the presenter
 * and requests pages, with results arriving through the BarnView callbacks. Of those callbacks,
 * only showHeadData acts, by loading the header image; the progress, error and list callbacks do
 * nothing here.
 */
package com.pritedor.jwj.ui.winebarn

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.base.lib.image.ImageLoader
import com.flyco.tablayout.SlidingTabLayout
import com.pritedor.jwj.R
import com.pritedor.jwj.winebarn.WineBarnContract
import com.pritedor.jwj.data.entity.PlatformAcquireEntity
import com.pritedor.jwj.data.entity.WineBarnEntity
import com.pritedor.jwj.data.entity.WineBarnPageEntity
import com.pritedor.jwj.presenter.barn.WineBarnPresenter
import com.pritedor.jwj.ui.base.TabPagerAdapter
import com.pritedor.jwj.ui.base.BaseFragment
import com.pritedor.jwj.ui.home.SearchActivity
import kotlin.reflect.jvm.jvmName

/**
 * 酒仓页面
 */
class BarnFragment : BaseFragment(), WineBarnContract.BarnView {


    /**
     * titleList sets both the tab count and the labels; index 0 gets a StorageWineFragment and
     * every other index gets a PlatformAcquireFragment.
     */
    private val titleList: List<String> by lazy {
        listOf("仓储酒", "平台收购价")
    }
    private lateinit var fragments: MutableList<Fragment>

    private lateinit var fragmentAdapter: TabPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //获取View
        return inflater.inflate(R.layout.fragment_wine_barn, container, false)
    }

    override fun initView() {

        fragments  = mutableListOf()
        for (it in titleList.indices) {
            if(it == 0){
                fragments.add(StorageWineFragment())
            }else{
                val f = PlatformAcquireFragment()

                // When the acquisition page reports that it is empty, the app bar is expanded with
                // animation; view!! throws if this fires after the fragment's view is gone.
                f.setEmptyListener(object : PlatformAcquireFragment.OnEmptyListener{
                    override fun onEmpty() {
                        view!!.findViewById<AppBarLayout>(R.id.apl_barn).setExpanded(true,true)}

                })
                fragments.add(f )
            }
        }

        // Child fragments go through childFragmentManager because they are nested in this
        // fragment, and tab i shows fragments[i] because both lists share index order.
        fragmentAdapter = TabPagerAdapter(childFragmentManager, this.fragments, titleList)
        view!!.findViewById<ViewPager>(R.id.vp_barn_type).adapter = fragmentAdapter
        // The adapter must be set before setViewPager, since the tab layout reads its titles from
        // the pager's adapter.
        view!!.findViewById<SlidingTabLayout>(R.id.tl_barn_type).setViewPager(view!!.findViewById<ViewPager>(R.id.vp_barn_type))

        view!!.findViewById<ImageView>(R.id.iv_find).setOnClickListener {
            val intent = Intent(context, SearchActivity::class.java)
            startActivity(intent)
        }


    }

    override fun initData() {
        // The presenter is built with this fragment as its view and then cast back to call
        // loadWineBarnPages.
        presenter = WineBarnPresenter(this)
        (presenter as WineBarnPresenter).loadWineBarnPages(0, 1, null, null)
    }

    override fun showProgress(s: String?) {
    }

    override fun hideProgress() {
    }

    override fun showError(s: String?) {
    }

    override fun showHeadData(bean: WineBarnPageEntity.HeadDataBean?) {


        // Nothing loads when bean or imgUrl is null; otherwise bean.imgUrl goes into iv_head, with
        // bg_default_pic passed along.
        bean?.apply {
            imgUrl?.apply {
                ImageLoader.loadImage(context, bean.imgUrl, view!!.findViewById<ImageView>(R.id.iv_head), R.drawable.bg_default_pic)
            }

        }


    }

    override fun showBarnData(list: MutableList<WineBarnEntity>?) {
    }

    override fun showAcquireData(list: MutableList<PlatformAcquireEntity>?) {
    }

    companion object {
        /**
         * TAG holds this class's JVM name.
         */
        val TAG: String = BarnFragment::class.jvmName
    }


}
