/*
 * Builds a dialog that lists guarantee entries, each with an icon, a title and a description,
 * under the R.layout.dialog_ensure layout. The init block walks three parallel lists by index and
 * adds one RelativeLayout row per index to ll_container, then makes tv_confirm dismiss the dialog.
 * showDialog sets the window to full width and content height, applies the animation style and
 * bottom gravity, and then shows the dialog, so callers need it rather than show() to get that
 * placement.
 */
package com.pritedor.jwj.ui.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.common.lib.util.DensityUtil
import com.base.lib.util.ResourceUtils
import com.pritedor.jwj.App
import com.pritedor.jwj.R

/**
 * @说明: 品质保证
 */
class QualityGuaranteeDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    init {
        setContentView(R.layout.dialog_ensure)

        // The loop runs over pics.indices, so textPath and intros must have at least as many
        // entries as pics or it throws IndexOutOfBoundsException; any extra entries are ignored.
        val textPath = listOf("正品保证", "24小时内发货", "公司自营", "不可退换")
        val pics = listOf(R.mipmap.ic_quality, R.mipmap.ic_seven_delivery, R.mipmap.ic_quality, R.mipmap.ic_unrefund)
        val intros = listOf(
            "茅台验酒专家坐镇 可提供溯源服务 支持专柜验货",
            "订单支付完成之后24小时之内发货",
            "示例商城平台所售商品均为示例商城贸易股份公司自营",
            "因示例商城所有商品均为酒水类商品，故所有商品不支持7天无理由退换货及其他非质量问题导致的退换货。"
        )
        // Items are built with the dialog's themed context, not the constructor argument
        for (i in pics.indices) {
            val rlItem = RelativeLayout(this.context)
            rlItem.setPadding(DensityUtil.dp2px(this.context, 28f), DensityUtil.dp2px(this.context, 20f), DensityUtil.dp2px(this.context, 70f), 0)


            val ivPic = ImageView(this.context)
            val picParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            picParams.topMargin = DensityUtil.dp2px(this.context, 2f)
            // The IDs are offset per row (100+i, 200+i, 300+i) so the RIGHT_OF and BELOW rules
            // point at siblings in the same row, for example row 2 uses 102, 202 and 302; with
            // four rows the ranges never collide.
            ivPic.id = 100 + i
            ivPic.setBackgroundResource(pics[i])
            ivPic.layoutParams = picParams

            val tvTextPath = TextView(this.context)
            val textParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            textParams.addRule(RelativeLayout.RIGHT_OF, ivPic.id)
            textParams.leftMargin = DensityUtil.dp2px(this.context, 20f)
            tvTextPath.text = textPath[i]
            tvTextPath.textSize = 14f
            tvTextPath.id = 200 + i
            tvTextPath.setTextColor(ResourceUtils.getColor(this.context, R.color.theme_black_color))
            tvTextPath.layoutParams = textParams

            val tvIntro = TextView(this.context)
            val introParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            introParams.addRule(RelativeLayout.RIGHT_OF, ivPic.id)
            // The description sits right of the icon and below the title, so the title must carry
            // its ID before this row is laid out.
            introParams.addRule(RelativeLayout.BELOW, tvTextPath.id)
            introParams.leftMargin = DensityUtil.dp2px(this.context, 20f)
            introParams.topMargin = DensityUtil.dp2px(this.context, 10f)
            tvIntro.id = 300 + i
            tvIntro.text = intros[i]
            tvIntro.textSize = 12f
            tvIntro.setTextColor(ResourceUtils.getColor(this.context, R.color.theme_grey_color))
            tvIntro.layoutParams = introParams

            val line = View(this.context)
            val linParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this.context, 0.5f))
            // The 0.5dp divider spans the full row width with a 14dp gap below the description;
            // its colour is resolved through App.getAppContext() rather than the dialog context.
            linParams.addRule(RelativeLayout.BELOW, tvIntro.id)
            linParams.topMargin = DensityUtil.dp2px(this.context, 14f)
            line.setBackgroundColor(ResourceUtils.getColor(App.getAppContext(), R.color.theme_background_color))
            line.layoutParams = linParams

            rlItem.addView(ivPic)
            rlItem.addView(tvTextPath)
            rlItem.addView(tvIntro)
            rlItem.addView(line)

            // Rows are appended in list order, and each lookup returns the container inflated by
            // setContentView above.
            this.findViewById<LinearLayout>(R.id.ll_container).addView(rlItem)
        }

        this.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }

    }

    fun showDialog() {
        // The !! throws if the dialog has no window; the edited attributes only take effect once
        // they are assigned back through window.attributes.
        val window = this.window!!
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setWindowAnimations(R.style.edit_good_dialog_anim_style)
        window.setGravity(Gravity.BOTTOM)
        this.show()
    }


}
