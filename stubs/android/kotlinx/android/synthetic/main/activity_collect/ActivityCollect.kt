// Stand-in for Kotlin Android Extensions (synthetic views), which exist only in the Android Gradle
// build: the views of layout activity_collect that MineCollectActivity uses, looked up by id (the
// last three lie in the layout that vs_loading inflates).
package kotlinx.android.synthetic.main.activity_collect

import android.app.Activity
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.pritedor.jwj.R

val Activity.tv_title get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.iv_back get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.rlv_collect get() = findViewById<XRecyclerView>(R.id.rlv_collect)!!
val Activity.vs_loading get() = findViewById<ViewStub>(R.id.vs_loading)!!
val Activity.iv_loading get() = findViewById<ImageView>(R.id.iv_loading)!!
val Activity.iv_show get() = findViewById<ImageView>(R.id.iv_show)!!
val Activity.tv_show get() = findViewById<TextView>(R.id.tv_show)!!
