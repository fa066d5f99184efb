// Stand-in for Kotlin Android Extensions (synthetic views), which exist only in the Android Gradle
// build: the views of layout activity_account_security that AccountSecurityActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_account_security

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.pritedor.jwj.R

val Activity.tv_title get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.iv_back get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.tv_login_pwd get() = findViewById<TextView>(R.id.tv_login_pwd)!!
val Activity.tv_trade_pwd get() = findViewById<TextView>(R.id.tv_trade_pwd)!!
