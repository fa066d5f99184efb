/*
 * RecyclerView adapter that binds MineCollectEntity items from BaseRecyclerAdapter into
 * item_collect rows. Each row gets an image, a name, a favorites count, an off-shelf marker, a
 * colored sale-type badge and a price line. onCreateViewHolder inflates the row into
 * MineCollectViewHolder. onBindViewHolder casts the holder back to that type and fills every field
 * from getItem(position) through its synthetic view properties.
 */
package com.pritedor.jwj.ui.mine.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.BaseRecyclerAdapter
import com.base.lib.image.ImageLoader
import com.base.lib.util.ResourceUtils
import com.pritedor.jwj.R
import com.pritedor.jwj.data.entity.MineCollectEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_collect.*

class MineCollectAdapter(context: Context) : BaseRecyclerAdapter<MineCollectEntity>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first, then every field of the row is set again, so a recycled row
        // keeps no values from an earlier item.
        super.onBindViewHolder(holder, position)
        (holder as MineCollectViewHolder).apply {
            // bg_default_pic is handed to ImageLoader as the fallback drawable for thumbImg.
            ImageLoader.loadImage(context, getItem(position).thumbImg, iv_wine, R.drawable.bg_default_pic)
            tv_title.text = getItem(position).productName
            tv_details.text = getItem(position).favoritesCount.toString() + ""
            // The marker shows only when shelvesStatus is 0; any other status hides it with GONE,
            // so it takes no space.
            tv_shelves.visibility = if (getItem(position).shelvesStatus == 0) View.VISIBLE else View.GONE
            tv_sale_type.let {
                // saleType 0 gets the golden background, 1 gets black, and every other value gets
                // grey.
                when (getItem(position).saleType) {
                    0 -> {
                        it.text = ""
                        it.setBackgroundColor(ResourceUtils.getColor(context, R.color.theme_golden_color))
                    }
                    1 -> {
                        it.text = ""
                        it.setBackgroundColor(ResourceUtils.getColor(context, R.color.theme_black_color))
                    }
                    else -> {
                        it.text = ""
                        it.setBackgroundColor(ResourceUtils.getColor(context, R.color.theme_grey_color))
                    }
                }
            }
            // buyType 0 shows newprice followed by 元, 1 shows sellScore, and any other value shows
            // sellScore and then newprice with 元. The chosen builder is turned into text once,
            // after the when.
            tv_credit.text = when (getItem(position).buyType) {
                0 -> StringBuilder().apply {
                    append("")
                    append(getItem(position).newprice)
                    append('元')
                }
                1 -> StringBuilder().apply {
                    append("")
                    append(getItem(position).sellScore)
                    append("")
                }
                else -> StringBuilder().apply {
                    append("")
                    append(getItem(position).sellScore)
                    append("")
                    append(getItem(position).newprice)
                    append('元')
                }
            }.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MineCollectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_collect, parent, false))
    }

    // As a LayoutContainer, the synthetic properties used in onBindViewHolder are looked up in
    // containerView.
    class MineCollectViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
