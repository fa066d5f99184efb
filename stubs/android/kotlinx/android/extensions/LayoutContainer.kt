// Stand-in for Kotlin Android Extensions, which exist only in the Android Gradle build: an object
// holding a view whose children the synthetic properties look up.
package kotlinx.android.extensions

import android.view.View

interface LayoutContainer {
    val containerView: View?
}
