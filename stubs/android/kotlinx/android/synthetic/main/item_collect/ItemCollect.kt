// Stand-in for Kotlin Android Extensions (synthetic views), which exist only in the Android Gradle
// build: the views of layout item_collect that MineCollectAdapter's holder uses, looked up by id
// in its container view.
package kotlinx.android.synthetic.main.item_collect

import android.widget.ImageView
import android.widget.TextView
import com.pritedor.jwj.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.iv_wine get() = containerView!!.findViewById<ImageView>(R.id.iv_wine)!!
val LayoutContainer.tv_title get() = containerView!!.findViewById<TextView>(R.id.tv_title)!!
val LayoutContainer.tv_details get() = containerView!!.findViewById<TextView>(R.id.tv_details)!!
val LayoutContainer.tv_shelves get() = containerView!!.findViewById<TextView>(R.id.tv_shelves)!!
val LayoutContainer.tv_sale_type get() = containerView!!.findViewById<TextView>(R.id.tv_sale_type)!!
val LayoutContainer.tv_credit get() = containerView!!.findViewById<TextView>(R.id.tv_credit)!!
