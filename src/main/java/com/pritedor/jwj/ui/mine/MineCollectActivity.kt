/*
 * Shows the user's collected goods in a paged pull-to-refresh list, and tapping a row opens that
 * product's detail screen. Refresh, load-more and the retry tap each ask CollectPresenter for page
 * startPage with the current token. The presenter answers through the CollectContract.View
 * callbacks. The state field records which kind of request is running, so those callbacks finish
 * it differently. Rows from every page build up in entities, and the whole list is handed to the
 * adapter after each non-empty page.
 */
package com.pritedor.jwj.ui.mine

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.base.lib.image.ImageLoader
import com.adapter.listener.ItemClickListener
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.pritedor.jwj.R
import com.pritedor.jwj.contract.mine.CollectContract
import com.pritedor.jwj.data.AppStorage
import com.pritedor.jwj.data.entity.MineCollectEntity
import com.pritedor.jwj.data.session.TokenManager
import com.pritedor.jwj.presenter.mine.CollectPresenter
import com.pritedor.jwj.ui.base.BaseActivity
import com.pritedor.jwj.ui.base.LoginActivity
import com.pritedor.jwj.ui.mall.GoodDetailsActivity
import com.pritedor.jwj.ui.mine.adapter.MineCollectAdapter
import kotlinx.android.synthetic.main.activity_collect.*
import org.jetbrains.anko.startActivity

/**
 * 商品收藏
 */
class MineCollectActivity : BaseActivity(), View.OnClickListener, XRecyclerView.LoadingListener, CollectContract.View {
    /**
     * modeLoadMore marks this as a load-more, so an empty page sets noMore and hideProgress ends
     * paging.
     */
    override fun onLoadMore() {
        // startPage goes up before the request, so with the first page at 1 the first load-more
        // asks for page 2.
        startPage++
        state = AppStorage.modeLoadMore
        (presenter as CollectPresenter).loadMineCollects(TokenManager.getToken().token, startPage)
    }

    override fun onRefresh() {
        // Flags, entities and the adapter are all reset, so the new page 1 replaces the old rows
        // instead of being appended to them.
        rlv_collect.setNoMore(false)
        noMore = false
        entities.clear()
        mAdapter.clear()
        startPage = 1
        state = AppStorage.modeRefresh
        (presenter as CollectPresenter).loadMineCollects(TokenManager.getToken().token, startPage)
    }

    override fun login() {
        startActivity<LoginActivity>()
    }

    override fun showPageData(mList: List<MineCollectEntity>?) {
        // The !! throws if the presenter passes null. An empty page while no rows are shown brings
        // up the empty-collection placeholder and returns early.
        if (mList!!.isEmpty() && mAdapter.itemCount == 0) {
            loadingView.visibility = View.VISIBLE
            iv_loading.visibility = View.GONE
            iv_show.visibility = View.VISIBLE
            iv_show.setBackgroundResource(R.mipmap.bg_empty_collect)
            tv_show.text = "亲,还没有任何收藏哦"
            return
        }
        loadingView.visibility = View.GONE
        // An empty page while rows are already shown only sets noMore during a load-more.
        // hideProgress then passes that flag to the list footer.
        if (!mList.isEmpty()) {
            entities.addAll(mList)
            mAdapter.setData(entities)
        } else {
            if (state == AppStorage.modeLoadMore) {
                noMore = true
            }
        }
    }

    override fun showProgress(message: String?) {
        // Only a retry draws the loading overlay; in any other state this method changes nothing.
        if (state == AppStorage.modeRetry) {
            ImageLoader.load(this, R.mipmap.ic_loading, iv_loading)
            loadingView.visibility = View.VISIBLE
            iv_show.visibility = View.GONE
            iv_loading.visibility = View.VISIBLE
            tv_show.text = message
        }
    }

    override fun hideProgress() {
        if (state == AppStorage.modeLoadMore) {
            rlv_collect.loadMoreComplete()
            rlv_collect.setNoMore(noMore)
        } else {
            rlv_collect.refreshComplete()
        }
    }

    override fun showError(message: String?) {
        rlv_collect.refreshComplete()
        // A failed load-more takes its page back, so the next one asks for it again.
        if (state == AppStorage.modeLoadMore) {
            startPage--
        }
        // The network-error placeholder appears only when the list is empty; rows already shown
        // stay in place.
        if (mAdapter.itemCount == 0) {
            loadingView.visibility = View.VISIBLE
            iv_loading.visibility = View.GONE
            iv_show.visibility = View.VISIBLE
            iv_show.setBackgroundResource(R.mipmap.bg_bad_network)
            tv_show.text = message
        }
    }

    private var startPage = 1
    private var noMore = false
    /**
     * Which of AppStorage's load modes this holds controls whether showProgress draws the
     * overlay and how hideProgress and showPageData finish a load.
     */
    private var state = -1
    private lateinit var loadingView: View
    private var entities: MutableList<MineCollectEntity> = ArrayList()
    private lateinit var mAdapter: MineCollectAdapter

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_show -> {
                // Setting retry first makes showProgress draw the overlay. loading() reuses
                // startPage, so a retry after a failed load-more asks for that same page again.
                state = AppStorage.modeRetry
                //重新加载数据
                loading()
            }
        }
    }

    private fun loading() {
        (presenter as CollectPresenter).loadMineCollects(TokenManager.getToken().token, startPage)
    }

    override fun initView() {
        tv_title.text = "商品收藏"
        iv_back.setOnClickListener(this)
        rlv_collect.layoutManager = LinearLayoutManager(this)
        mAdapter = MineCollectAdapter(this)
        rlv_collect.adapter = mAdapter
        rlv_collect.setLoadingMoreEnabled(true)
        rlv_collect.setLoadingListener(this)
        rlv_collect.setLoadingMoreProgressStyle(6)
        rlv_collect.setRefreshProgressStyle(5)
        // The tapped row's productId is passed to the detail screen as extra "id".
        mAdapter.setOnItemClickListener(ItemClickListener { _, position ->
            startActivity<GoodDetailsActivity>("id" to mAdapter.getItem(position).productId)
        })
        loadingView = vs_loading.inflate()
        iv_show.setOnClickListener(this)
    }

    override fun initPresenter() {
        presenter = CollectPresenter(this)
        // state is still -1 here and matches no mode. So this first load gets no overlay, and
        // hideProgress takes the refreshComplete branch.
        loading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect)
    }

}
