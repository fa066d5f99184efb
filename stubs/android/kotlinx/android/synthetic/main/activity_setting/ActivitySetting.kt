// Stand-in for Kotlin Android Extensions (synthetic views), which exist only in the Android Gradle
// build: the views of layout activity_setting that SetupActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.pritedor.jwj.R

val Activity.tv_title get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.tv_version get() = findViewById<TextView>(R.id.tv_version)!!
val Activity.tv_cache get() = findViewById<TextView>(R.id.tv_cache)!!
val Activity.iv_back get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.tv_security get() = findViewById<TextView>(R.id.tv_security)!!
val Activity.tv_logout get() = findViewById<TextView>(R.id.tv_logout)!!
val Activity.tvAgreement get() = findViewById<TextView>(R.id.tvAgreement)!!
